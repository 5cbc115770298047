/*
 * Shows the paged list of announcements in a pull-to-refresh list and loads each page from the
 * server with a POST request. `init` sets up the adapter. It also sets the load-more action and
 * the swipe-refresh listener, and both of these call `getData`. `getData` advances the page
 * counter and queues the request. The response handler puts that page's items into `Temp_List`,
 * and `showData` appends them to the adapter. `onFinally` stops the refresh spinner and ends
 * paging once a page comes back short.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GongGaoAdapter;
import com.evnorix.guochuang.gcbean.GongGaoM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GongGaoActivity extends BaseActivity {

    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;


    /**
     * Holds only the page fetched most recently, because `getData` clears it before every request.
     * Its size in `onFinally` is therefore the size of that one page.
     */
    private List<GongGaoM.ObjectBean> Temp_List = new ArrayList<>();
    private GongGaoAdapter adapter;
    /**
     * `getData` increments this before it sends, so the first request asks for page 1. A refresh
     * sets it back to 0, so the next request asks for page 1 again.
     */
    private int ye = 0;//页数从1开始

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao);
        ButterKnife.bind(this);
        changTitle("公告");
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GongGaoAdapter(this);
        lvList.setSwipeRefreshColors(0xFF437845, 0xFFE44F98, 0xFF2FAC21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });

        // A refresh empties the adapter and the page buffer and resets the counter before
        // reloading. Without this, page 1 would be appended after the rows already shown.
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
    }

    private void getData() {
        Temp_List.clear();
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.GongGaoList, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.GongGaoList + ye);
        // The network is tried first and the cache is read only if that fails. The cache key
        // includes the page number, so each page has its own cache entry.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GongGaoM>(this, true, GongGaoM.class) {

            @Override
            public void doWork(GongGaoM jb, String Message, String response) {
                try {
                    // The items of this page are kept here so that `onFinally` can count them.
                    Temp_List.addAll(jb.getObject());
                    showData();
                } catch (Exception e) {
                }
            }


            @Override
            public void onFinally(JSONObject jo, String message, boolean isLast) {
                super.onFinally(jo, message, isLast);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // A page with fewer than 15 items is taken as the last one. For example, a page of
                // 9 rows calls `showNoMore`. If `doWork` added nothing, the size is 0 and the list
                // also shows no more.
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
            // Only the first page scrolls to the top, so after a refresh the list starts at its
            // head. Later pages leave the scroll position alone.
            if (ye == 1) linearLayoutManager.scrollToPositionWithOffset(0, 0);
        } catch (Exception e) {
        }
    }
}
