/*
 * Lists the user's shop orders in one paged, pull-to-refresh list, filtered by a status value
 * chosen from five tabs. status and ye (the last requested page) make up each request and its
 * cache key. A tab switch, pull-to-refresh, onResume or regetData clears the adapter and reloads
 * from page 1, while load-more fetches the next page. getData cancels any unfinished request
 * first, so only the newest response is expected to fill the list.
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
import com.evnorix.guochuang.gcadapter.ShangChengOrderAdapter;
import com.evnorix.guochuang.gcbean.ShangChengOrderListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyYaoPinOrderActivity extends BaseActivity {
    private ShangChengOrderAdapter adapter;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * An empty string for the first tab; the value is sent as-is in the status field and forms
     * part of the cache key.
     */
    private String status="";
    private int ye=0;
    /**
     * Holds only the page just received, because getData empties it before each request.
     */
    private List<ShangChengOrderListM.ObjectBean.OrderBusListBean> Temp_List=new ArrayList<>();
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
        try {
            Temp_List.clear();
            ye=0;
            if(adapter!=null){
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            getData();
            swipeCon.setRefreshing(true);
        } catch (Exception e) {
        }
    }

    private void init() {
        linearLayoutManager=new WrapContentLinearLayoutManager(this);
        adapter=new ShangChengOrderAdapter(this);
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
                if(adapter!=null){
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye=0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0 to 4 map to the status values below; any other position keeps
                // the previous status.
                switch (tab.getPosition()) {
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
                        status="20";
                        break;
                }
                Temp_List.clear();
                ye = 0;
                if(adapter!=null){
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                // The request in flight for the old status is cancelled before loading the new
                // one.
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
     * Fetches the next page for the current status. For example, with status "1" and ye reset to
     * 0, it sends page 1 and caches under the order URL plus "_1_1".
     */
    private void getData() {
        Temp_List.clear();
        // An unfinished earlier request is cancelled so its response cannot append rows from an
        // old status or page.
        if(mRequest!=null && !mRequest.isFinished()){
            mRequest.cancel();
        }
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChengOrder, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.ShangChengOrder + "_" + status + "_" + ye);
        // With this cache mode, a failed network request is answered from the response cached
        // for the same status and page.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token",""));
        mRequest.add("status", status);
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0,mRequest, new CustomHttpListener<ShangChengOrderListM>(this, true, ShangChengOrderListM.class) {
            @Override
            public void doWork(ShangChengOrderListM result, String code, String msg) {
                try {
                        // Rows reach the adapter through showData only when parsing succeeds; an
                        // exception here is swallowed and the page stays empty.
                        Temp_List.addAll(result.getObject().getOrderBusList());
                        showData();
                } catch (Exception e) {
                }
            }
            @Override
            public void onFinally(JSONObject object, String msg, boolean canShow) {
                super.onFinally(object, msg, canShow);
                // isfirst is cleared after the first completed load, so later requests pass false
                // as the last argument to add.
                isfirst=false;
                swipeCon.setRefreshing(false);
                // Fewer than 15 rows marks the last page. For example, 9 orders on page 3 show the
                // no-more footer, and a failed or empty page counts as shorter too.
                if(Temp_List.size()<15){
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
            // Only page 1 scrolls back to the top, so appended pages keep the user's scroll
            // position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }catch (Exception e){
        }
    }


    /**
     * Public reload from page 1 for the current status: the list is emptied first and the spinner
     * is shown.
     */
    public void regetData() {
        try {
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            Temp_List.clear();
            ye = 0;
            swipeCon.setRefreshing(true);
            getData();
        }catch(Exception e){}
    }
}
