/*
 * Shows a paged list of nursing service orders, filtered by a status chosen through tabs, with
 * pull-to-refresh and load-more. Resume, swipe, tab change and regetData each clear the adapter,
 * reset the page counter ye to 0 and call getData, which increments ye and posts the status and
 * page to the server. The response's order list lands in Temp_List, which holds only the latest
 * page, and showData appends that page to the adapter. The request object, the preferences and the
 * isfirst flag come from BaseActivity and are reused by each request.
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
import com.evnorix.guochuang.gcadapter.GAHuShi_MyYuYueOrderAdapter;
import com.evnorix.guochuang.gcbean.GAHuShi_YuYueOrderListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HuShi_MyYuYueOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * Starts as the value that tab 0 sets, so a load made before any tab is selected uses the same
     * filter as that tab.
     */
    private String status = "";
    /**
     * Page number of the last request sent; getData increments it before sending, so after a reset
     * to 0 the first request asks for page 1 and each load-more asks for 2, 3 and so on.
     */
    private int ye = 0;
    private GAHuShi_MyYuYueOrderAdapter adapter;
    /**
     * Holds only the page currently being delivered: getData clears it before each request, so
     * after a response its size is that page's item count, which onFinally uses to decide whether
     * more pages exist.
     */
    private List<GAHuShi_YuYueOrderListM.ObjectBean.MyNursingServiceOrderListBean> Temp_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hu_shi_my_yu_yue_order);
        ButterKnife.bind(this);
        changTitle("我的护理");
        init();
    }

    /**
     * Reloads from page 1 each time the screen becomes visible, including right after onCreate, so
     * returning from another screen shows current order states; any exception during the reset is
     * caught and ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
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

    /**
     * Must run after ButterKnife.bind because it uses the bound list, refresh layout and tabs; the
     * layout manager is stored in the inherited field that showData scrolls.
     */
    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAHuShi_MyYuYueOrderAdapter(this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffE44F98, 0xff2FAC21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Load-more does not reset ye, so each trigger fetches the next page and appends it below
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
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 每个标签页对应一个订单状态筛选值，空串表示不筛选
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
                        // Position 5 maps to "20", not "4"; selecting a tab beyond position 5
                        // leaves status unchanged and reloads with the previous filter.
                        status = "20";
                        break;
                }
                // Clearing before the new request keeps rows from the previous tab from mixing
                // with pages of the new filter.
                Temp_List.clear();
                ye = 0;
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                mRequest.cancel();//取消掉上一个tab的请求。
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
     * Sends one page request for the current status and the next page number, and leaves the
     * response handling to the listener below.
     */
    private void getData() {
        Temp_List.clear();
        // Cancels a still-running request so that a late response for an older page or tab cannot
        // append to the list after a reset.
        if (mRequest != null && !mRequest.isFinished())
            mRequest.cancel();
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.HuShi_MyYuYueOrder, HttpIp.POST);
        // The cache key combines the URL, status and page, so each tab and page has its own cached
        // response when the network fails.
        mRequest.setCacheKey(HttpIp.HuShi_MyYuYueOrder + "_" + status + "_" + ye);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("orderStatus", status);
        mRequest.add("page", ye);
        // The listener parses the JSON into GAHuShi_YuYueOrderListM; isfirst is passed in here and
        // set to false once the first response has finished.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAHuShi_YuYueOrderListM>(this, true, GAHuShi_YuYueOrderListM.class) {

            @Override
            public void doWork(GAHuShi_YuYueOrderListM t, String json, String msg) {
                try {
                    // A missing object or order list throws here and is caught, leaving Temp_List
                    // empty, so onFinally then shows the no-more state.
                    Temp_List.addAll(t.getObject().getMyNursingServiceOrderList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject object, String what, boolean isCache) {
                super.onFinally(object, what, isCache);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // A page shorter than 15 items is taken as the last one: a response of 7 orders
                // shows the no-more footer, while a full page of 15 keeps load-more active.
                if (Temp_List.size() < 15)
                    lvList.showNoMore();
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
            // Scrolls to the top only for page 1, so a fresh load starts at the first row while
            // appended pages keep the current scroll position.
            if (ye == 1)
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
        } catch (Exception e) {
        }

    }


    /**
     * Public so that other objects holding this activity can force the same reset and reload from
     * page 1 that onResume performs.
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
