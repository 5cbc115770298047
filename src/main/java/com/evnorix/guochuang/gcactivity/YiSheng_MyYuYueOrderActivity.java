/*
 * Shows a paged, pull-to-refresh list of appointment orders, filtered by a status chosen from a
 * tab bar. getData posts the current status and the next page number to the YiSheng_MyYuYueOrder
 * endpoint, and the order list from the response is collected in Temp_List and appended to the
 * adapter by showData. onResume, pull-to-refresh, a tab change and regetData all clear the adapter
 * and Temp_List and reset the page counter ye to zero before calling getData, so the next request
 * asks for page 1. Reaching the end of the list loads the following page through the load-more
 * action.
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
import com.evnorix.guochuang.gcadapter.GAYiSheng_MyYuYueOrderAdapter;
import com.evnorix.guochuang.gcbean.GAYiSheng_MyYuYueOrderM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YiSheng_MyYuYueOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    /**
     * Status filter sent with each request; it is empty for the first tab, otherwise one of the
     * codes set in onTabSelected.
     */
    private String status = "";
    /**
     * Page counter: 0 means nothing has been requested yet, and getData increments it before
     * sending, so the first page sent is 1.
     */
    private int ye = 0;
    private GAYiSheng_MyYuYueOrderAdapter adapter;
    /**
     * Holds only the orders of the latest response, because getData clears it first; its size
     * decides whether more pages exist.
     */
    private List<GAYiSheng_MyYuYueOrderM.ObjectBean.MedicalServiceOrderListBean> Temp_List = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_sheng_my_yu_yue_order);
        // Views must be bound before init, which attaches the adapter and listeners to them.
        ButterKnife.bind(this);
        changTitle("我的预约");
        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the activity resumes, including right after onCreate.
        try {
            Temp_List.clear();
            ye = 0;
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
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAYiSheng_MyYuYueOrderAdapter(this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Load-more does not reset ye, so each call fetches the page after the last one: after
        // pages 1 and 2 it requests page 3.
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
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0 to 5 map to status "", "0", "1", "2", "3" and "20"; any other
                // position keeps the previous status.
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
                        status = "3";
                        break;
                    case 5:
                        status = "20";
                        break;
                }
                Temp_List.clear();
                ye = 0;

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
        // Cleared here as well as by the callers, so after a load-more it holds only the new page,
        // not every order shown.
        Temp_List.clear();
        // Only the newest request is kept: an unfinished earlier one is cancelled before the next
        // one is created.
        if (mRequest != null && !mRequest.isFinished()) {
            mRequest.cancel();
        }
        // Incremented before the request is built, so the page parameter and the cache key both
        // use the new value.
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_MyYuYueOrder, HttpIp.POST);
        // Each status and page has its own cache key. When the network fails, the response
        // read back is the one last stored for this status and page.
        mRequest.setCacheKey(HttpIp.YiSheng_MyYuYueOrder + "_" + status + "_" + ye);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The token saved in preferences goes in a header; if none is stored, an empty value is
        // sent.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("status", status);
        mRequest.add("page", ye);
        // The final isfirst argument is true only until the first response finishes, because
        // onFinally sets it to false.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYiSheng_MyYuYueOrderM>(this, true, GAYiSheng_MyYuYueOrderM.class) {
            @Override
            public void doWork(GAYiSheng_MyYuYueOrderM gaYiSheng_myYuYueOrderM, String info, String s1) {
                try {
                    // If the response has no object or no order list, the exception is swallowed
                    // and nothing is added.
                    Temp_List.addAll(gaYiSheng_myYuYueOrderM.getObject().getMedicalServiceOrderList());
                    showData();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinally(JSONObject jo, String info, boolean isNetData) {
                super.onFinally(jo, info, isNetData);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // fewer than a full page of 15 means there is nothing more to load
                if (Temp_List.size() < 15) {
                    lvList.showNoMore();
                }
            }
        }, true, isfirst);
    }

    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // Only the first page scrolls back to the top, so pages appended by load-more keep the
            // current scroll position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Runs a full reload from page 1 with the current status, using the same steps as onResume.
     */
    public void regetData() {
        try {
            Temp_List.clear();
            ye = 0;
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            getData();
            swipeCon.setRefreshing(true);
        } catch (Exception e) {

        }
    }
}
