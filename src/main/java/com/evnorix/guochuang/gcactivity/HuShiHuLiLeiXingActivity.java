/*
 * Shows a paged list of items loaded by POST request, with pull-to-refresh and load-more. onCreate
 * binds the views, init wires the adapter and both listeners, and getData fetches the first page.
 * getData clears Temp_List, advances currentPage and sends the request. The listener fills
 * Temp_List, and showData appends it to the adapter. onFinally stops the refresh indicator and
 * turns load-more off when a page has fewer than 15 items, and a refresh resets the adapter,
 * Temp_List and currentPage before fetching again.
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
import com.evnorix.guochuang.gcadapter.GAHuShiHuLiLeiXingAdapter;
import com.evnorix.guochuang.gcbean.HuShiHuLiLeiXingM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 护理类型
 */
public class HuShiHuLiLeiXingActivity extends BaseActivity {
    /**
     * Assigned by the ButterKnife binding during onCreate, so these fields must stay non-private.
     */
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * Accumulates every page loaded since the last refresh.
     */
    private GAHuShiHuLiLeiXingAdapter adapter;
    /**
     * Holds the items of the latest page.
     */
    private List<HuShiHuLiLeiXingM.ObjectBean.ServiceListBean> Temp_List = new ArrayList<>();
    //分页加载当前页变量
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue_lei_xing);
        // Must follow setContentView, since the views are looked up in the layout just set.
        ButterKnife.bind(this);
        changTitle("护理类型");
        // init runs before getData so the adapter and layout manager exist when the first response
        // reaches showData.
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAHuShiHuLiLeiXingAdapter(this);
        lvProduct.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Load-more reuses getData, which advances currentPage, so each trigger fetches the next
        // page.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the adapter and setting currentPage to 0 makes the following getData
                // ask for page 1 again, and showData then scrolls back to the top.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                currentPage = 0;
                // The indicator is switched off again in onFinally once the request ends.
                swipeCon.setRefreshing(true);
                getData();
            }
        });

    }

    /**
     * 获取数据
     */
    private void getData() {
        // Temp_List holds only the page asked for now, so showData appends just that page.
        Temp_List.clear();
        // Incremented before the request is built, so the first call sends page 1, the next page
        // 2, and after a refresh page 1 again.
        currentPage++;
        mRequest = NoHttp.createStringRequest(HttpIp.HuShiHuLiLeiXingList, HttpIp.POST);
        // Sends the stored token, or an empty string when none is saved.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", currentPage);
        // onFinally sets isfirst to false, so every request after the first passes false as the
        // last argument.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<HuShiHuLiLeiXingM>(this, true, HuShiHuLiLeiXingM.class) {
            @Override
            public void doWork(HuShiHuLiLeiXingM result, String method, String message) {
                try {
                    // If the result or its nested list is null, the exception is caught below and
                    // nothing is added, leaving Temp_List empty.
                    Temp_List.addAll(result.getObject().getServiceList());
                    showData();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject canOke, String method, boolean canDoWork) {
                super.onFinally(canOke, method, canDoWork);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // getData cleared Temp_List before the request, so a failed or empty response also
                // counts as shorter than 15 here.
                try {
                    // A page shorter than 15 is the last one, and load-more is switched off.
                    if (Temp_List.size() < 15) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Only delegates to the superclass handler.
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }


    /**
     * Appends the latest page to the adapter and scrolls to the top only for page 1, so later
     * pages are appended without moving the user's position.
     */
    private void showData() {
        try {
            adapter.addAll(Temp_List);
            if (currentPage == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }

    }
}
