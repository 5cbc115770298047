/*
 * Shows a paged, pull-to-refresh list whose items come from getFollowUpList() in the response,
 * filtered by a status string picked through tabs. Four triggers reset and reload: onResume, swipe
 * refresh, tab selection and regetData. Each clears the adapter and Temp_List, sets pageNo to 0
 * and calls getData. The load-more action calls getData without resetting, so the next page is
 * appended. getData raises pageNo and posts status, page and the stored token. Its listener copies
 * the reply into Temp_List, showData appends that to the adapter, and onFinally stops the spinner
 * and marks the end when the page came back short.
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
import com.evnorix.guochuang.gcadapter.GAYiSheng_MySuiFangAdapter;
import com.evnorix.guochuang.gcbean.GAYiSheng_SuiFangListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YiSheng_MySuiFangActivity extends BaseActivity {
    /**
     * These fields are package-private so that the generated binding class in the same package can
     * assign them during ButterKnife.bind.
     */
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    /**
     * The adapter holds every page loaded so far, while Temp_List holds only the latest one.
     */
    private GAYiSheng_MySuiFangAdapter adapter;

    // status filter sent with the request, set by the selected tab
    private String status = "";
    /**
     * Last page requested, where 0 means none yet. getData increments it before sending, so the
     * first request after a reset asks for page 1.
     */
    private int pageNo = 0;
    /**
     * Cleared at the start of every getData, so it only ever holds the items of the most recent
     * response. showData appends it to the adapter and onFinally checks its size.
     */
    private List<GAYiSheng_SuiFangListM.ObjectBean.FollowUpListBean> Temp_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_sheng_my_suifang);
        // Binding must follow setContentView so the views exist, and precede init, which uses all
        // three bound views.
        ButterKnife.bind(this);
        changTitle("我的随访");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including the first display right after
        // onCreate, so the list always starts from page 1. Any exception here is swallowed.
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
        // linearLayoutManager is inherited from BaseActivity and kept so showData can scroll back
        // to the top.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAYiSheng_MySuiFangAdapter(this);
        lvList.setSwipeRefreshColors(0xFF437845,
                0xFFE44F98,
                0xFF2FAC21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Scrolling to the end calls getData with no reset, so pageNo moves on (1 → 2) and the new
        // page is added after the existing items.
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
                // Tab 0 sends an empty status, tab 1 sends "0" and tab 2 sends "1". Any other
                // position leaves the previous status in place.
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
                pageNo = 0;
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }

                // Cancels the request for the previous tab so its late reply is not appended to
                // the freshly cleared list.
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
        // Only an unfinished request is cancelled. A finished one is simply replaced on the next
        // line.
        if (mRequest != null && !mRequest.isFinished()) {
            mRequest.cancel();
        }
        // After a reset pageNo goes 0 → 1. Each load-more then goes 1 → 2, 2 → 3 and so on.
        pageNo++;
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_MySuiFang, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YiSheng_MySuiFang + "?status=" + status + "&page=" + pageNo);
        // Tries the network first and falls back to the cached response if that fails. The cache
        // key holds the status and page, so each status and page is cached apart.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The token comes from the inherited preferences sp, or is an empty string when none is
        // stored.
        mRequest.setHeader("token",  sp.getString("token", ""));
        mRequest.add("status", status);
        mRequest.add("page", pageNo);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYiSheng_SuiFangListM>(
                this, true, GAYiSheng_SuiFangListM.class
        ) {
            @Override
            public void doWork(GAYiSheng_SuiFangListM o, String code, String msg) {
                try {
                    // If the reply's object or list is null, addAll throws, the exception is
                    // swallowed and showData is skipped for this page.
                    Temp_List.addAll(o.getObject().getFollowUpList());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject object, String code, boolean isNet) {
                super.onFinally(object, code, isNet);
                // isfirst is inherited and passed as the last argument to CallServer. After the
                // first completed request, later requests pass false.
                isfirst = false;
                swipeCon.setRefreshing(false);
                // Temp_List was emptied when the request was built, so it holds only this reply.
                // For example, a page of 8 items gives 8 < 15 and load-more stops, and a reply
                // that added nothing leaves 0, which also stops it.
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
            // addAll appends the current page's items. The scroll to the top happens only for page
            // 1, that is, right after a reset.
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
        // Public reload entry that repeats the swipe-refresh steps: clear, reset to page 0, show
        // the spinner and fetch page 1.
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        Temp_List.clear();
        pageNo = 0;
        swipeCon.setRefreshing(true);
        getData();
    }


}
