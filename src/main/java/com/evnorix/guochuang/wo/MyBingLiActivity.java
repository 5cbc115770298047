/*
 * Shows the user's records as a paged list that supports pull-to-refresh and load-more, fetched by
 * a POST carrying the stored token header and a "page" number. Each getData call advances
 * pageNumber and captures the current loadGeneration. doWork places the returned page in
 * Temp_List, and showData appends it to the adapter. onFinally stops the refresh spinner and ends
 * load-more when the page held fewer than 15 rows. A pull-to-refresh clears the adapter, Temp_List
 * and pageNumber, then bumps loadGeneration, so callbacks from requests sent before it skip their
 * list and spinner updates.
 */
package com.evnorix.guochuang.wo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAMyBingLiAdapter;
import com.evnorix.guochuang.gcbean.GAMyBingLiListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Paged list of the user's records. Temp_List holds the page just fetched, and
 * pageNumber is the last page requested.
 */
public class MyBingLiActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; the generated binding class in this package assigns
     * these fields directly, so they cannot be private.
     */
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    /**
     * Holds every page loaded since the last refresh; only the refresh listener clears it.
     */
    private GAMyBingLiAdapter adapter;
    private List<GAMyBingLiListM.ObjectBean.PhysicalListBean> Temp_List = new ArrayList<>();
    /**
     * Starts at 0 because getData increments before sending, so the first request asks for page 1.
     */
    private int pageNumber = 0;
    /**
     * Bumped on every pull-to-refresh so that responses to requests sent before it are ignored.
     */
    private int loadGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bing_li);
        // Binding must come before init, which uses lvProduct and swipeCon; init must come before
        // getData, whose showData needs the adapter and layout manager.
        ButterKnife.bind(this);
        changTitle("我的病例");
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAMyBingLiAdapter(this);
        lvProduct.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Each load-more asks for the next page, e.g. after pages 1 and 2 it requests page 3.
        lvProduct.setLoadMoreAction(new Action() {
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
                pageNumber = 0;
                // Incremented before getData so the new request captures the new value while any
                // older in-flight request still holds the old one.
                loadGeneration++;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    private void getData() {
        // Only the page being fetched: showData appends it to the adapter.
        Temp_List.clear();
        pageNumber++;
        // Captured per request so the callbacks can tell whether a refresh happened after this
        // request was sent.
        final int generation = loadGeneration;
        mRequest = NoHttp.createStringRequest(HttpIp.MyBingLiList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", pageNumber);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAMyBingLiListM>(this, true, GAMyBingLiListM.class) {
            @Override
            public void doWork(GAMyBingLiListM s, String method, String msg) {
                // A stale page is dropped here, so it is not appended after the reset list.
                if (generation != loadGeneration) {
                    return;
                }
                // A missing object or list throws and is swallowed, so the adapter gains nothing
                // for this page.
                try {
                    Temp_List.addAll(s.getObject().getPhysicalList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String method, boolean isodata) {
                super.onFinally(jo, method, isodata);
                // Cleared before the staleness check, so even a stale response turns it off.
                MyBingLiActivity.this.isfirst = false;
                if (generation != loadGeneration) {
                    return;
                }
                swipeCon.setRefreshing(false);
                try {
                    // Counts the rows of the page just fetched; under 15 ends load-more.
                    if (Temp_List.size() < 15) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception e) {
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
            // Only the first page after a reset scrolls back to the top; later pages keep the
            // current position.
            if (pageNumber == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }


}
