/*
 * Shows the user's orders in a paged, pull-to-refresh list, filtered by a status chosen with the
 * tabs. Every load goes through getData, which posts status and page with the stored token, then
 * appends the decoded page to the adapter by way of Temp_List and showData. Refresh, tab change,
 * onResume and regetData all reset the same way: empty the adapter and the buffer, set page to 0,
 * then call getData so page 1 is fetched. Load-more calls getData without a reset, so the next
 * page is fetched. All of these paths share page, status, Temp_List and the single mRequest.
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
import com.evnorix.guochuang.gcadapter.GAMyTiJIanAdapter;
import com.evnorix.guochuang.gcbean.GATiJianOrderListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TiJianOrderListActivity extends BaseActivity {

    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * Sent as the "status" parameter and used in the cache key; only onTabSelected changes it.
     */
    private String status = "";
    private GAMyTiJIanAdapter adapter;
    /**
     * Counts the pages already requested; getData increments it before sending, so 0 means the
     * next request asks for page 1.
     */
    private int page = 0;
    /**
     * Holds only the items of the response being handled: getData empties it first, doWork fills
     * it, and showData copies it into the adapter.
     */
    private List<GATiJianOrderListM.ObjectBean.PhysicalExaminationOrderListBean> Temp_List = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_jian_order_list);
        ButterKnife.bind(this);
        changTitle("体检订单");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs every time the screen returns to the foreground, including right after
            // onCreate, so the list is reloaded from page 1 each time; exceptions in this block
            // are ignored.
            Temp_List.clear();
            page = 0;
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            getData();
            swipeCon.setRefreshing(true);
        }catch (Exception e){

        }
    }

    private void init() {
        // Kept in a field so that showData can scroll back to the top after a reset.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAMyTiJIanAdapter(this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Load-more keeps page and the adapter's contents, so getData fetches the following page
        // and appends it.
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
                page = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 sends an empty status, and positions 1 to 4 send "0", "-1", "1" and
                // "2"; any other position keeps the previous status.
                switch (tab.getPosition()) {
                    case 0:
                        status = "";
                        break;
                    case 1:
                        status = "0";
                        break;
                    case 2:
                        status = "-1";
                        break;
                    case 3:
                        status = "1";
                        break;
                    case 4:
                        status = "2";
                        break;


                }
                Temp_List.clear();
                page = 0;
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                // Stops the request for the old status, so its response is not appended after the
                // list has been cleared for the new one.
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

    /**
     * Cancels a request that is still running, advances the page and posts status and page. On
     * network failure the response cached for this status and page is read instead.
     */
    private void getData() {
        Temp_List.clear();
        if (mRequest != null) {
            if (!mRequest.isFinished())
                mRequest.cancel();
        }
        // Incrementing before the request is built makes the first call after a reset ask for page
        // 1.
        page++;
        mRequest = NoHttp.createStringRequest(HttpIp.MyTiJianOrderList, HttpIp.POST);
        // Each status and page pair gets its own cache entry; status "0" with page 2 gives the URL
        // followed by "_0_2".
        mRequest.setCacheKey(HttpIp.MyTiJianOrderList + "_" + status + "_" + page);
        // The network is tried first, and the stored copy for this key is used only when that
        // fails.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("status", status);
        mRequest.add("page", page);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GATiJianOrderListM>(this, true, GATiJianOrderListM.class) {
            @Override
            public void doWork(GATiJianOrderListM bean, String json, String key) {
                try {
                    // Any exception here, such as a response without an object, is swallowed, and
                    // nothing is shown for this page.
                    Temp_List.addAll(bean.getObject().getPhysicalExaminationOrderList());
                    showData();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jsonObject, String key, boolean isNetData) {
                super.onFinally(jsonObject, key, isNetData);
                // isfirst is passed to the request queue and is cleared once the first request has
                // finished.
                isfirst = false;
                swipeCon.setRefreshing(false);
                // Temp_List was emptied when this request started, so the count covers only the
                // items this request added: a page of 10 gives 10 < 15 and load-more stops, and a
                // response that added nothing gives 0 and stops it too.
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
            // Page 1 means the list was just reset, so the view jumps back to the top; later pages
            // keep the scroll position.
            if (page == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Restarts paging at page 1 and shows the spinner, like onRefresh.
     */
    public void regetData(){
        adapter.clear();
        Temp_List.clear();
        page = 0;
        getData();
        swipeCon.setRefreshing(true);
    }
}
