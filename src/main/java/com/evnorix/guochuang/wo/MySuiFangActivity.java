/*
 * Lists the user's follow-up records page by page, filtered by a three-tab status, with
 * pull-to-refresh and load-more. Four paths reload the list: onResume, swipe refresh, a tab change
 * and regetData. Each one empties the adapter and Temp_List and sets ye back to 0 before calling
 * getData, so the next request asks for page 1. getData posts status and page with the saved
 * token. Its listener appends the returned rows through showData, and onFinally stops the spinner
 * and ends load-more when a page comes back short.
 */
package com.evnorix.guochuang.wo;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.MySuiFangAdapter;
import com.evnorix.guochuang.gcbean.MySuiFangListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MySuiFangActivity extends BaseActivity {

    private MySuiFangAdapter adapter;
    /**
     * Sent as the status parameter and used in the cache key. The tab listener sets it to empty
     * for tab 0, "0" for tab 1 and "1" for tab 2.
     */
    private String status = "";//查询
    /**
     * Last page requested. getData increments it before sending, so after a reset to 0 the first
     * request asks for page 1.
     */
    private int ye = 0;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * Holds only the page being fetched, because getData clears it first. The row count in
     * onFinally depends on this.
     */
    private List<MySuiFangListM.ObjectBean.FollowUpListBean> Temp_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sui_fang);
        ButterKnife.bind(this);
        changTitle("我的随访");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is loaded here and not in onCreate, so it is fetched at first start and again
        // from page 1 each time the screen comes back to the front.
        try {
            Temp_List.clear();
            ye = 0;
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            getData();
            swipeCon.setRefreshing(true);
        } catch (Exception ex) {
        }
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new MySuiFangAdapter(this);

        lvList.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);

        // Load-more fetches the next page without clearing, so showData appends it after the rows
        // already shown.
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
                }
                // Switching tabs drops the old rows and the running request, then starts again at
                // page 1 with the new status.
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
        Temp_List.clear();
        // An unfinished earlier request is cancelled before a new one replaces mRequest.
        if (mRequest != null && !mRequest.isFinished()) {
            mRequest.cancel();
        }
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.MySuiFang, HttpIp.POST);
        // Status and page are both in the cache key, so each tab and page has its own entry. In
        // this cache mode a failed network call falls back to the entry stored for the same status
        // and page.
        mRequest.setCacheKey(HttpIp.MySuiFang + "?status=" + status + "&page=" + ye);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("status", status);
        mRequest.add("page", ye);


        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MySuiFangListM>(this, true, MySuiFangListM.class) {
            @Override
            public void doWork(MySuiFangListM xb, String Msg, String result) {
                try {
                    Temp_List.addAll(xb.getObject().getFollowUpList());
                    showData();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFinally(JSONObject json, String Msg, boolean rlt) {
                super.onFinally(json, Msg, rlt);
                // isfirst is passed to CallServer as its last argument. Clearing it after the
                // first answer makes every later call pass false.
                isfirst = false;
                swipeCon.setRefreshing(false);
                // A page of fewer than 15 rows is taken as the last one. A page of 10 rows shows
                // no more, and so does a failed call, because it leaves Temp_List empty.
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
            // After page 1 arrives the list scrolls back to the top, so a reload does not keep the
            // old scroll position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Same reset and reload from page 1 as a swipe refresh, but callable from outside the
     * activity.
     */
    public void regetData() {
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        Temp_List.clear();
        ye = 0;
        swipeCon.setRefreshing(true);
        getData();
    }
}
