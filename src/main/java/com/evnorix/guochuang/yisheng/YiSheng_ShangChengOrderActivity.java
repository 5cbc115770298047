/*
 * Shows a paged, pull-to-refresh list whose items come from getDrugOrderList() in the response,
 * filtered by one of five tab-selected status strings. Swipe refresh, tab selection, onResume and
 * regetData all clear the adapter and Temp_List, set pageNo to 0 and call getData. The load-more
 * action calls getData alone to append the next page. getData cancels any unfinished request,
 * raises pageNo and posts status, page and token under a cache key built from both. showData
 * appends the latest page, and onFinally ends the refresh and flags the end of data when fewer
 * than 15 items arrived.
 */
package com.evnorix.guochuang.yisheng;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.YiSheng_YaoPinOrderAdapter;
import com.evnorix.guochuang.gcbean.YaoPinOrderListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YiSheng_ShangChengOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    /**
     * The adapter accumulates every loaded page, while Temp_List only carries the page just
     * received.
     */
    private YiSheng_YaoPinOrderAdapter adapter;
    // order status filter sent with the request, set by the selected tab
    private String status = "";
    /**
     * 0 means nothing requested yet. getData increments before use, so a reset leads to a request
     * for page 1.
     */
    private int pageNo = 0;
    /**
     * Emptied each time getData starts, so its size in onFinally is the size of the latest page
     * only.
     */
    private List<YaoPinOrderListM.ObjectBean.DrugOrderListBean> Temp_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_cheng_order);
        // Must come after setContentView and before init, because init uses the bound tab layout,
        // list and refresh view.
        ButterKnife.bind(this);
        changTitle("药品订单");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen resumes, including its first appearance.
        // Exceptions are ignored.
        try {
            Temp_List.clear();
            pageNo = 0;
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            getData();
            swipeCon.setRefreshing(true);
        } catch (Exception e) {
        }
    }

    private void init() {
        // The inherited linearLayoutManager is stored so showData can scroll to the top on page 1.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new YiSheng_YaoPinOrderAdapter(this);
        lvList.setSwipeRefreshColors(0xFF437845,
                0xFFE44F98,
                0xFF2FAC21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Load-more skips the reset, so pageNo advances and the next page is appended to the
        // adapter.
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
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
                pageNo = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions map to status strings as 0 → "", 1 → "0", 2 → "1", 3 → "2" and 4 →
                // "20". Other positions keep the last status.
                switch (tab.getPosition()) {
                    case 0:
                        status = "";
                        break;
                    case 1:
                        status = "0";
                        break;
                    case 2:
                        status = "1";
                        break;
                    case 3:
                        status = "2";
                        break;
                    case 4:
                        status = "20";
                        break;
                }
                Temp_List.clear();
                pageNo = 0;
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }

                // Stops the previous tab's request so its reply cannot land in the list just
                // cleared.
                mRequest.cancel();
                getData();
                swipeCon.setRefreshing(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    private void getData() {
        Temp_List.clear();
        if (mRequest != null && !mRequest.isFinished()) {
            mRequest.cancel();
        }
        pageNo++;
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_YaoPinOrderList, HttpIp.POST);
        // The key joins the URL, status and page with underscores. For example, status "20" on
        // page 2 ends in "_20_2", so each tab and page keeps its own cached reply.
        mRequest.setCacheKey(HttpIp.YiSheng_YaoPinOrderList + "_" + status + "_" + pageNo);
        // The network is tried first, and the cached reply stored under the key above is read only
        // if that request fails.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Token from the inherited preferences, or an empty string when none is saved.
        mRequest.setHeader("token",  sp.getString("token", ""));
        mRequest.add("status", status);
        mRequest.add("page", pageNo);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YaoPinOrderListM>(
                this, true, YaoPinOrderListM.class
        ) {
            @Override
            public void doWork(YaoPinOrderListM o, String code, String msg) {
                try {
                    // A null object or list makes addAll throw. The exception is swallowed and
                    // nothing is appended for this page.
                    Temp_List.addAll(o.getObject().getDrugOrderList());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject object, String code, boolean isNet) {
                super.onFinally(object, code, isNet);
                // Later requests pass isfirst as false to CallServer once any request has
                // completed.
                isfirst = false;
                swipeCon.setRefreshing(false);
                // For example, a last page of 15 items leaves load-more on, 14 or fewer turns it
                // off, and a reply that added nothing leaves 0 and also turns it off.
                if (Temp_List.size() < 15) {
                    lvList.showNoMore();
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
            // Appends the current page. Scrolling to the top happens only when the page just
            // loaded is page 1.
            adapter.addAll(Temp_List);
            if (pageNo == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }

    /*
   重新加载数据
    */
    public void regetData() {
        // Public reload that resets state, cancels the in-flight request, fetches page 1 and then
        // shows the spinner.
        Temp_List.clear();
        pageNo = 0;
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest.cancel();
        getData();
        swipeCon.setRefreshing(true);
    }
}
