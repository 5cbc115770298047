/*
 * Shows the user's package-card orders in a paged pull-to-refresh list, split into tabs whose
 * position picks the status sent to the server, and lets an order be submitted for an exam.
 * Resume, tab switch, swipe refresh and a successful submit all do the same reset: clear the
 * adapter and buffer, set page to 0, start the spinner and call getData. getData posts the page,
 * the status and the stored token, and each reply's items go into Temp_List before showData
 * appends them to the adapter. A generation counter taken at page 0 lets replies from an abandoned
 * load be dropped.
 */
package com.evnorix.guochuang.jiankangchaoshi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAMyTaoCanKaAdapter;
import com.evnorix.guochuang.gcbean.GAMyTaoCanKaOrderListM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的套餐卡
 */
public class MyTaoCanKaActivity extends BaseActivity {
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    /**
     * Holds only the page being fetched: getData clears it before each request and doWork fills
     * it, so showData appends just the new rows and onFinally can size that page alone.
     */
    private List<GAMyTaoCanKaOrderListM.ObjectBean.PackagesOrderListBean> Temp_List = new ArrayList<>();
    private GAMyTaoCanKaAdapter adapter;
    /**
     * Last page number requested; 0 means the next getData starts a fresh list, and getData
     * increments before sending, so the first request sends page 1.
     */
    private int page = 0;
    /**
     * Sent with every list request; the first tab sets "1" and any other tab sets "0".
     */
    private String status = "1";
    /**
     * Raised once per fresh load; each request captures its value, and a reply whose captured
     * value no longer matches belongs to an abandoned list and is ignored.
     */
    private int listGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tao_can_ka);
        ButterKnife.bind(this);
        changTitle("套餐卡");
        init();
    }

    /**
     * Reloads from page 1 on every resume, including the first one after onCreate, so the initial
     * fetch happens here; init must already have built the adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        Temp_List.clear();
        page = 0;
        swipeCon.setRefreshing(true);
        getData();
    }

    private void init() {
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    status = "1";
                } else {
                    status = "0";
                }
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                page = 0;
                swipeCon.setRefreshing(true);
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Kept in a field because showData scrolls it back to the top when a fresh first page
        // arrives.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAMyTaoCanKaAdapter(this);
        lvProduct.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // 设置加载更多监听
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // Load-more calls getData without resetting page, so it asks for the next page
                // number under the current generation.
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                page = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    private void getData() {
        // Example: a tab switch while page 2 is loading sets page to 0, so this raises the
        // generation from 1 to 2; the page-2 reply still carries 1 and is dropped in doWork and
        // onFinally.
        if (page == 0) {
            listGeneration++;
        }
        final int gen = listGeneration;
        page++;
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.MyTaoCanKaList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", page);
        mRequest.add("status", status);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAMyTaoCanKaOrderListM>(this, true, GAMyTaoCanKaOrderListM.class) {

            @Override
            public void doWork(GAMyTaoCanKaOrderListM data, String Code, String Msg) {
                if (gen != listGeneration) {
                    return;
                }
                try {
                    // If the reply has no object or list, this throws before anything is added,
                    // the catch skips showData, and no rows appear for this page.
                    Temp_List.addAll(data.getObject().getPackagesOrderList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String Code, boolean isRight) {
                super.onFinally(jo, Code, isRight);
                isfirst = false;
                // A stale reply must not stop the spinner or mark the end of the list, because the
                // newer load still owns both.
                if (gen != listGeneration) {
                    return;
                }
                swipeCon.setRefreshing(false);
                try {
                    // Fewer than 15 items in the latest page ends paging: 15 leaves load-more
                    // active, 9 shows no more, and an empty or unreadable reply leaves size 0 and
                    // also ends it.
                    if (Temp_List.size() < 15) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }

    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // page was already incremented before the request, so 1 here means the first page of a
            // fresh list.
            if (page == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 提交体检
     */
    public void save(String hospitalId, String packagesOrderId) {
        // Submits the chosen hospital for one package order; on success it shows the server's info
        // text and reloads the list from page 1 under the current status, and onFinally sets
        // isfirst back to false.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.TiJiaoTiJianSubmit, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("hospitalId", hospitalId);
        mRequest.add("packagesOrderId", packagesOrderId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {

            @Override
            public void doWork(ReturnM data, String Code, String Msg) {
                try {
                    Utils.showToast(MyTaoCanKaActivity.this, data.getInfo());
                    if (adapter != null) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                    }
                    Temp_List.clear();
                    page = 0;
                    swipeCon.setRefreshing(true);
                    getData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String Code, boolean isRight) {
                super.onFinally(jo, Code, isRight);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }
}
