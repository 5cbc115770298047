/*
 * Loads the patient's nursing orders from HttpIp.HuanZheHuLiOrderList one page per POST, sending
 * the token, the tab's status code and a page number that starts at 1. regetData is the one reset
 * path: resume, pull-to-refresh, a tab change and the adapter all go through it, which zeroes the
 * page counter and clears the adapter before getData asks for page one. The load-more action calls
 * getData directly, so the next page is appended. The callbacks share pageNumber, status,
 * Temp_List and the inherited mRequest, and getData cancels an unfinished request before it sends
 * a new one.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAMyHuLiOrderAdapter;
import com.evnorix.guochuang.gcbean.HuanZheHuLiOrderListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的护理: the patient's nursing orders page by page, filtered by the selected tab (the nurse
 * twin of MyYiShengYuYueOrderActivity). The list reloads from page one on every resume.
 */
public class MyHuLiOrderActivity extends BaseActivity {

    private TabLayout toolbarTab;
    private RefreshRecyclerView lvList;
    private SwipeRefreshLayout swipeCon;
    /**
     * The status code sent with each request; the empty string is tab 0, meaning every status.
     */
    private String status = "";
    /**
     * The number of the last page requested. getData increments it before sending, so 0 means
     * nothing is loaded yet and the next request asks for page 1.
     */
    private int pageNumber = 0;
    private GAMyHuLiOrderAdapter adapter;
    /**
     * Holds only the orders of the latest reply, not the whole list; the adapter accumulates the
     * pages, and this buffer's size decides whether more pages exist.
     */
    private List<HuanZheHuLiOrderListM.ObjectBean.MyNursingServiceOrderListBean> Temp_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hu_li_order);
        changTitle("我的护理");
        toolbarTab = (TabLayout) findViewById(R.id.toolbar_tab);
        lvList = (RefreshRecyclerView) findViewById(R.id.lv_list);
        swipeCon = (SwipeRefreshLayout) findViewById(R.id.swipe_con);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        regetData();
    }

    private void init() {
        // linearLayoutManager is inherited and must be set here before any getData call, because
        // the reply handler scrolls it.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAMyHuLiOrderAdapter(this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Reaching the end fetches the next page without a reset, so its rows are appended after
        // the existing ones.
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                regetData();
            }
        });
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs: all, waiting (0), unpaid (1), paid (2), in progress (3), done (20).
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
                // Any tab change restarts from page one; reselecting the current tab does nothing,
                // since the other two callbacks are empty.
                regetData();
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
        // Cleared before each request so that onFinally counts only this reply. If the request
        // fails, the buffer stays empty and the list reports that there are no more orders.
        Temp_List.clear();
        // A reply for another tab or page must not land in this list.
        if (mRequest != null && !mRequest.isFinished()) {
            mRequest.cancel();
        }
        // Example: after a reset pageNumber is 0, so this request sends page 1; two load-more
        // actions then send pages 2 and 3.
        pageNumber++;
        mRequest = NoHttp.createStringRequest(HttpIp.HuanZheHuLiOrderList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("status", status);
        mRequest.add("page", pageNumber);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<HuanZheHuLiOrderListM>(this, true, HuanZheHuLiOrderListM.class) {
            @Override
            public void doWork(HuanZheHuLiOrderListM data, String info, String result) {
                try {
                    // A reply with no object or no list throws here, and the exception is
                    // swallowed. Temp_List then stays empty, so onFinally treats the reply as the
                    // last page.
                    Temp_List.addAll(data.getObject().getMyNursingServiceOrderList());
                    adapter.addAll(Temp_List);
                    // Only a fresh first page jumps back to the top; appended pages keep the
                    // current scroll position.
                    if (pageNumber == 1) {
                        linearLayoutManager.scrollToPositionWithOffset(0, 0);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNetSuccess) {
                super.onFinally(jo, code, isNetSuccess);
                // isfirst is passed as the last argument of add. Clearing it here means that
                // requests made after the first one finishes pass false.
                isfirst = false;
                swipeCon.setRefreshing(false);
                // A page of fewer than 15 orders is the last one.
                if (Temp_List.size() < 15) {
                    // Example: replies of 15, 15 and 7 orders show 37 rows and stop after the
                    // third. If the last page holds exactly 15, one more request that returns
                    // nothing is needed before the end shows.
                    lvList.showNoMore();
                }
            }
        }, true, isfirst);
    }

    /**
     * Reloads from page one with the current tab; the order adapter calls it after an action.
     */
    public void regetData() {
        pageNumber = 0;
        adapter.clear();
        adapter.notifyDataSetChanged();
        // The spinner is turned on before the request so that every reset shows it, and onFinally
        // turns it off again.
        swipeCon.setRefreshing(true);
        getData();
    }
}
