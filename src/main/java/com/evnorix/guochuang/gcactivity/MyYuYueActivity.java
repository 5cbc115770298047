/*
 * Shows a paged list of the user's appointments from the appointment endpoint, filtered by a
 * status chosen from two tabs. onResume, pull-to-refresh, tab selection and regetData reset
 * pageNumber, Temp_List and the adapter and then call getData. The list's load-more calls getData
 * without resetting, so the next page is appended. getData cancels an unfinished request,
 * increments pageNumber and posts status, page and the stored token, with one cache entry per
 * status and page. The reply's object is the row list itself; it goes into Temp_List, which
 * showData appends and onFinally uses to detect the last page.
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
import com.evnorix.guochuang.gcadapter.YuYueOrderAdapter;
import com.evnorix.guochuang.gcbean.YuYueOrderListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyYuYueActivity extends BaseActivity {


    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * Status sent with each request; it starts empty to match tab 0 and only tab selection changes
     * it.
     */
    private String status="";
    /**
     * Page last requested; getData increments it before sending, so resetting it to 0 makes the
     * next request page 1.
     */
    private int pageNumber = 0;
    private YuYueOrderAdapter adapter;
    /**
     * Holds only the latest reply's rows, since getData clears it before each request.
     */
    private List<YuYueOrderListM.ObjectBean> Temp_List=new ArrayList<>();


    /**
     * Sets up the list and its listeners without loading; onResume, which follows, sends the first
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yu_yue);
        ButterKnife.bind(this);
        changTitle("我的预约");
        init();
    }
    /**
     * Reloads from page 1 every time the screen returns, so changes made elsewhere appear;
     * exceptions here are swallowed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            Temp_List.clear();
            pageNumber=0;
            if (adapter!=null){
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            getData();
            swipeCon.setRefreshing(true);
        }catch (Exception e){
        }
    }
    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter=new YuYueOrderAdapter(this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Load-more keeps pageNumber, so each trigger fetches the following page and appends it.
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter!=null){
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                pageNumber=0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });

        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 0 sends an empty status and position 1 sends "3"; any other
                // position keeps the current status.
                switch (tab.getPosition()){
                    case 0:
                        status="";
                        break;
                    case 1:
                        status="3";
                        break;
                    default:
                        break;
                }
                Temp_List.clear();
                pageNumber=0;
                if (adapter!=null){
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
    /**
     * One page per call: after a reset pageNumber goes from 0 to 1, and the next load-more sends
     * 2.
     */
    private void getData() {
        Temp_List.clear();
        // Cancelling an unfinished request first keeps a reply for an earlier page or status from
        // being appended after a reset.
        if (mRequest!=null){
            if (!mRequest.isFinished()){
                mRequest.cancel();
            }
        }
        pageNumber++;
        mRequest = NoHttp.createStringRequest(HttpIp.YuYueOrder, HttpIp.POST);
        // The cache is keyed by endpoint, status and page, so each tab and page has its own entry,
        // which is read back when the network fails.
        mRequest.setCacheKey(HttpIp.YuYueOrder + "_" + status + "_" + pageNumber);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The token stored in preferences is sent as a header, or an empty string when none is
        // stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("status",status);
        mRequest.add("page", pageNumber);

        // isfirst goes in as the last argument and onFinally clears it, so only the first request
        // after the screen opens passes true.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YuYueOrderListM>(this, true, YuYueOrderListM.class) {
            @Override
            public void doWork(YuYueOrderListM s, String info, String flag) {
                try {
                    // The reply's object is taken as the row list; if it is missing the exception
                    // is swallowed and nothing is added.
                    Temp_List.addAll(s.getObject());
                    showData();
                }catch (Exception e){
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNetSuccess) {
                super.onFinally(jo, code, isNetSuccess);
                isfirst = false;
                swipeCon.setRefreshing(false);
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
    /**
     * Appends the latest page to the adapter; on page 1 it also scrolls to the top.
     */
    private void showData() {
        try {
            adapter.addAll(Temp_List);
            if (pageNumber==1){
                linearLayoutManager.scrollToPositionWithOffset(0,0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Public way to reload page 1 with the current status: it clears the adapter and Temp_List,
     * resets the page and fetches again.
     */
    public void regetData() {
        if (adapter!=null){
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        Temp_List.clear();
        pageNumber=0;
        swipeCon.setRefreshing(true);
        getData();

    }
}
