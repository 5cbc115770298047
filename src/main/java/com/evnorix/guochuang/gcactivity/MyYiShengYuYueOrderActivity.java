/*
 * Shows a paged list of appointment orders from the order-list endpoint, filtered by a status
 * chosen in the tab bar. onResume, pull-to-refresh, tab selection and regetData each reset
 * pageNumber, Temp_List and the adapter, then call getData. The list's load-more action calls
 * getData without resetting, so the next page is appended. getData cancels an unfinished request,
 * increments pageNumber and posts status and page with the stored token. doWork puts the reply
 * rows in Temp_List and showData appends them, while onFinally uses Temp_List's size to decide
 * whether more pages exist.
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
import com.evnorix.guochuang.gcadapter.GAMyYiShengYuYueOrderAdapter;
import com.evnorix.guochuang.gcbean.HuanZheYuYueOrderListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyYiShengYuYueOrderActivity extends BaseActivity {


    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * Status sent with every request; it starts empty to match tab 0 and is changed only by tab
     * selection.
     */
    private String status="";
    /**
     * Page last requested; getData increments it before sending, so after a reset to 0 the next
     * request asks for page 1.
     */
    private int pageNumber = 0;
    private GAMyYiShengYuYueOrderAdapter adapter;
    /**
     * Holds only the rows of the most recent reply, because getData clears it before each request.
     */
    private List<HuanZheYuYueOrderListM.ObjectBean.MedicalServiceOrderListBean> Temp_List=new ArrayList<>();


    /**
     * Builds the list and its listeners but sends no request; the first load comes from onResume,
     * which runs after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yi_sheng_yu_yue_order);
        ButterKnife.bind(this);
        changTitle("我的预约");
        init();
    }
    /**
     * Reloads from page 1 each time the screen comes back, so the list reflects changes made
     * elsewhere; any exception here is swallowed.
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
        adapter=new GAMyYiShengYuYueOrderAdapter(this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Load-more leaves pageNumber as it is, so each trigger requests the following page and
        // appends it below the rows already shown.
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
                // Maps the tab position to the status string sent to the server, for example
                // position 3 sends "2" and position 5 sends "20"; any other position keeps the
                // previous status.
                switch (tab.getPosition()){
                    case 0:
                        status="";
                        break;
                    case 1:
                        status="0";
                        break;
                    case 2:
                        status="1";
                        break;
                    case 3:
                        status="2";
                        break;
                    case 4:
                        status="3";
                        break;
                    case 5:
                        status="20";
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
     * Sends one page per call: after a reset pageNumber goes from 0 to 1, and a later load-more
     * sends 2.
     */
    private void getData() {
        Temp_List.clear();
        // Cancelling an unfinished request first stops a reply for an older page or status from
        // being appended after a reset.
        if (mRequest!=null){
            if (!mRequest.isFinished()){
                mRequest.cancel();
            }
        }
        pageNumber++;
        mRequest = NoHttp.createStringRequest(HttpIp.HuanZheYuYueOrderList, HttpIp.POST);
        // The cache key joins the endpoint with the status and page, so each tab and page keeps its
        // own entry. When the network fails, the saved response for that status and page is read back.
        mRequest.setCacheKey(HttpIp.HuanZheYuYueOrderList + "?status=" + status + "&page=" + pageNumber);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The token stored in preferences goes in a header, and an empty string is sent when none
        // is stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("status",status);
        mRequest.add("page", pageNumber);

        // isfirst is passed as the last argument and onFinally clears it after the first reply, so
        // only this screen's first request sees true.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<HuanZheYuYueOrderListM>(this, true, HuanZheYuYueOrderListM.class) {
            @Override
            public void doWork(HuanZheYuYueOrderListM s, String info, String flag) {
                try {
                    // A missing object or list throws here and the exception is swallowed, so the
                    // adapter stays as it was.
                    Temp_List.addAll(s.getObject().getMedicalServiceOrderList());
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
     * Appends the latest page to the adapter; on page 1 it also scrolls to the top so a reloaded
     * list starts at its first row.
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
     * Public way to reload page 1 with the current status, doing the same reset as a tab change.
     */
    public void regetData() {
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
}
