/*
 * Shows a paged, pull-to-refresh list of service items fetched from the server. onCreate binds the
 * views, sets up the list in init, then loads page 1. Each getData call advances the page counter
 * ye and posts it with the stored token. On success it appends the returned service list to the
 * adapter through Temp_List and showData. Load-more requests the next page, while pull-to-refresh
 * clears the adapter and the counter so loading restarts at page 1.
 */
package com.evnorix.guochuang.hushijisushangmen;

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

public class JiSu_HuShiHuLiLeiXingActivity extends BaseActivity {
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private GAHuShiHuLiLeiXingAdapter adapter;
    /**
     * Buffer for the items of the most recent response only. It is cleared at the start of every
     * request and read by showData and onFinally.
     */
    private List<HuShiHuLiLeiXingM.ObjectBean.ServiceListBean> Temp_List = new ArrayList<>();
    /**
     * Last requested page number. 0 means nothing has been requested yet, so the next getData asks
     * for page 1.
     */
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue_lei_xing);
        // Binding must come before init, which uses lvProduct and swipeCon.
        ButterKnife.bind(this);
        changTitle("护理类型");
        init();
        getData();

    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAHuShiHuLiLeiXingAdapter(JiSu_HuShiHuLiLeiXingActivity.this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        adapter.setIsjisu(true);
        // Reaching the end of the list fetches the next page. For example, once pages 1 and 2 are
        // loaded ye is 2, so this call requests page 3.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });

        /**
         * 下拉刷新
         */
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter, the page list and the page counter are all reset before
                // getData. That way the refresh fetches page 1 into empty containers.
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
        // Temp_List holds only the page asked for now, so showData appends just that page.
        Temp_List.clear();
        ye += 1;
        mRequest = NoHttp.createStringRequest(HttpIp.HuShiHuLiLeiXingList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<HuShiHuLiLeiXingM>(this, true, HuShiHuLiLeiXingM.class) {
            @Override
            public void doWork(HuShiHuLiLeiXingM jsonBeans, String url, String jsonStr) {
                try {
                    // If reading the response throws, for example because the object is missing,
                    // showData is skipped and nothing is appended for this page.
                    Temp_List.addAll(jsonBeans.getObject().getServiceList());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String url, boolean isSuccess) {
                super.onFinally(jo, url, isSuccess);
                // Clears isfirst after the first response, so later requests pass false as the
                // last argument to add. It also stops the refresh spinner.
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
                    // A short page ends paging: 15 items leave load-more active, while 12 items
                    // call showNoMore. An empty Temp_List, as when no items were added, also
                    // counts as short.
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

    /**
     * Appends only the page just received, so earlier pages stay in the adapter.
     */
    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // Only page 1 scrolls back to the top, so a refresh starts at item 0 while later pages
            // keep the user's scroll position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }
}
