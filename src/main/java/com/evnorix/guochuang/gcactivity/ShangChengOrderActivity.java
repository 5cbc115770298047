/*
 * Lists the patient's drug orders from HttpIp.YaoPinOrderList page by page, filtered by the status
 * of the selected tab. Resume, pull-to-refresh, a tab change and regetData each clear the adapter,
 * zero pageNo and call getData for page one, while the load-more action calls getData alone to
 * append. Each request is cached under a key built from the URL, the status and the page, and that
 * cache is read when the network request fails. Temp_List holds only the latest page, and its size
 * decides when the list reports that there are no more orders.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.YaoPinOrderAdapter;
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
/**
 * The patient's drug-order list, filtered by the status tabs; the twin of
 * YiSheng_ShangChengOrderActivity. YaoPinOrderAdapter calls regetData() after an order action.
 */
public class ShangChengOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    private YaoPinOrderAdapter adapter;
    /**
     * The status code of the current tab; the empty string means all orders.
     */
    private String status = "";
    /**
     * The last page requested; 0 means none, so the next getData asks for page 1.
     */
    private int pageNo = 0;
    /**
     * Holds only the last reply; the adapter keeps the full list.
     */
    private List<YaoPinOrderListM.ObjectBean.DrugOrderListBean> Temp_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yao_pin_order);
        ButterKnife.bind(this);
        changTitle("药品订单");
        init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one straight after onCreate, so this is where
        // the list is first fetched.
        try {
            Temp_List.clear();
            pageNo = 0;
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            getData();
            // The spinner is turned on after the request is queued, and that request's onFinally
            // turns it off.
            swipeCon.setRefreshing(true);
        } catch (Exception e) {
        }
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new YaoPinOrderAdapter(this);
        lvList.setSwipeRefreshColors(0xFF437845,
                0xFFE44F98,
                0xFF2FAC21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Load-more leaves pageNo and the adapter untouched, so the next page is appended after
        // the rows already shown.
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
                // Tab positions 0 to 4 send all, 0, 1, 2 and 20; any other position keeps the
                // previous status.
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
        // getData cancels any unfinished request itself, so a late reply for an older tab or page
        // cannot be appended.
        if (mRequest != null && !mRequest.isFinished()) {
            mRequest.cancel();
        }
        // Example: on the all tab the status is empty, so page 1 is cached under the URL followed
        // by "__1". On the tab with status 1 it is "_1_1", and the next load-more uses "_1_2".
        pageNo++;
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrderList, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YaoPinOrderList + "_" + status + "_" + pageNo);
        // NoHttp tries the network first and reads the reply stored under this key only if that
        // request fails. Offline, the screen shows the pages last fetched for the same status and
        // page.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token",  sp.getString("token", ""));
        mRequest.add("status", status);
        mRequest.add("page", pageNo);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YaoPinOrderListM>(
                this, true, YaoPinOrderListM.class
        ) {
            @Override
            public void doWork(YaoPinOrderListM o, String code, String msg) {
                try {
                    // A reply with no object or no list throws and is swallowed. Temp_List then
                    // stays empty, which onFinally reads as the last page.
                    Temp_List.addAll(o.getObject().getDrugOrderList());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject object, String code, boolean isNet) {
                super.onFinally(object, code, isNet);
                // After the first request finishes, later requests pass false as the last argument
                // of add.
                isfirst = false;
                swipeCon.setRefreshing(false);
                // Example: replies of 15 and 15 keep load-more on, and a reply of 4 ends it with
                // 34 orders shown. A failed request leaves 0 and ends it too.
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
            adapter.addAll(Temp_List);
            // Only page 1 scrolls to the top, so appended pages keep the reader's position.
            if (pageNo == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }
    /**
     * Does the same reset as a tab change but leaves status as it is, so the current tab reloads
     * from page one.
     */
    public void regetData() {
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
