/*
 * Lists the user's outpatient registrations page by page, filtered by the status chosen in a tab
 * bar. onResume, pull-to-refresh, a tab change and regetData all clear the rows, reset the page
 * counter ye to 0 and call getData. Load-more calls getData alone, so pages pile up. getData
 * cancels any request still running, increments ye and posts status and page with a cache key for
 * that page; a parsed page passes through Temp_List into showData, which appends it. onFinally
 * stops the spinner and marks the list finished when a parsed page had fewer than 15 rows, while
 * onFailed steps ye back.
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
import com.evnorix.guochuang.gcadapter.GAMyMenZhenOrderAdapter;
import com.evnorix.guochuang.gcbean.GAMyMenZhenOrderListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MenZhenOrderListActivity extends BaseActivity {


    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private GAMyMenZhenOrderAdapter adapter;
    /**
     * Status sent to the server: empty for the first tab, and "0" or "1" for the next two, the
     * same strings that setStatus in the detail screen switches on.
     */
    private String status = "";
    private int ye = 0;
    private List<GAMyMenZhenOrderListM.ObjectBean.RegisterListBean> Temp_List = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_zhen_order_list);
        ButterKnife.bind(this);
        changTitle("我的门诊");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An exception anywhere in this reset is swallowed, so the steps after it, including the
        // request, can be skipped.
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
        adapter = new GAMyMenZhenOrderAdapter(this);
        lvList.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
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
                // A tab at position 3 or higher matches no case and keeps the previous status, but
                // the list is still reloaded.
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
        // Only one list request runs at a time: a pending one, for example a load-more started
        // just before a refresh, is cancelled before the new page's request is built.
        if (mRequest != null && !mRequest.isFinished()) {
            mRequest.cancel();
        }
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.MyMenZhenOrder,
                HttpIp.POST);
        // The cache key holds the URL, status and page, so each status and page is cached apart.
        mRequest.setCacheKey(HttpIp.MyMenZhenOrder + "?status=" + status + "&page=" + ye);
        // In this mode the network is tried first, and the cached copy for this exact key is read
        // only when that request fails. For example, page 2 of status "0" is looked up under
        // HttpIp.MyMenZhenOrder followed by "?status=0&page=2".
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("status", status);
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(MenZhenOrderListActivity.this, 0,
                mRequest, new CustomHttpListener<GAMyMenZhenOrderListM>(MenZhenOrderListActivity.this, true, GAMyMenZhenOrderListM.class) {
                    // loaded belongs to this one listener, so each request starts with false and
                    // only its own doWork can set it, which keeps a failed or unparsable response
                    // from marking the list as finished.
                    private boolean loaded;

                    @Override
                    public void doWork(GAMyMenZhenOrderListM gaYaoPinListM, String ret, String Msg) {
                        try {
                            Temp_List.addAll(gaYaoPinListM.getObject().getRegisterList());
                            loaded = true;
                            showData();
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFinally(JSONObject jsonObject, String Msg, boolean canWork) {
                        super.onFinally(jsonObject, Msg, canWork);
                        isfirst = false;
                        swipeCon.setRefreshing(false);
                        // fewer than a full page means there is nothing more to load
                        if (loaded && Temp_List.size() < 15) {
                            lvList.showNoMore();
                        }

                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                        // Example: a load-more for page 3 fails and ye drops back to 2, so the
                        // next load-more asks for page 3 again instead of skipping it.
                        ye--;
                    }
                }, true, isfirst);
    }

    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // Only page 1 scrolls to the top; later pages are added below the current position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Restarts from page 1, dropping the rows already shown.
     */
    public void regetData() {
        Temp_List.clear();
        ye = 0;
        adapter.clear();
        getData();
        swipeCon.setRefreshing(true);
    }
}
