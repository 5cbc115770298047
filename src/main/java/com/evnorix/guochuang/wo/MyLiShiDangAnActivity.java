/*
 * Shows a paged, pull-to-refresh list of rows fetched from HttpIp.LiShiTiJian, with an Add button
 * that opens AddLiShiTiJianActivity. The first page is requested directly from onCreate and there
 * is no reload in onResume. As a result, rows added on the other screen appear only after a
 * pull-to-refresh or after this screen is reopened. getData raises pageIndex and posts it with the
 * stored token. The listener puts the returned rows in Temp_List, and showData appends them to the
 * adapter. onFinally stops the spinner and ends load-more when the page had fewer than 15 rows.
 */
package com.evnorix.guochuang.wo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GALiShiTiJianListAdapter;
import com.evnorix.guochuang.gcbean.GALiShiTiJianM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyLiShiDangAnActivity extends BaseActivity {

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private GALiShiTiJianListAdapter adapter;
    /**
     * Its size after a response is the size of that one page, which is what the 15-row test in
     * onFinally measures.
     */
    private List<GALiShiTiJianM.ObjectBean.HistoryListBean> Temp_List = new ArrayList<>();
    /**
     * Is 0 before any request and after a refresh; getData increments it first, so the first
     * request sends page 1.
     */
    private int pageIndex = 0;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_li_shi_dang_an);
        ButterKnife.bind(this);
        changTitle("历史档案");
        init();
        // init must run first, because showData uses the adapter and linearLayoutManager that init
        // creates.
        getData();
    }

    private void init() {
        btnWenzi.setText("添加");
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyLiShiDangAnActivity.this, AddLiShiTiJianActivity.class));
            }
        });
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GALiShiTiJianListAdapter(this);
        lvProduct.setSwipeRefreshColors(0xFF437845, 0xFFE44F98, 0xFF2FAC21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Load-more keeps the current rows and fetches the next page number.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is cleared because showData only appends, and resetting pageIndex to
                // 0 makes the next request page 1.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                pageIndex = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    private void getData() {
        // Only the page being fetched: showData appends it to the adapter.
        Temp_List.clear();
        pageIndex++;
        mRequest = NoHttp.createStringRequest(HttpIp.LiShiTiJian, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", pageIndex);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GALiShiTiJianM>(this, true, GALiShiTiJianM.class) {
            @Override
            public void doWork(GALiShiTiJianM o, String resultCode, String msg) {
                try {
                    // An exception from a response without the expected object is swallowed, which
                    // leaves Temp_List empty for onFinally.
                    Temp_List.addAll(o.getObject().getHistoryList());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinally(JSONObject jo, String resultCode, boolean isNetOk) {
                super.onFinally(jo, resultCode, isNetOk);
                // isfirst is an inherited flag passed to every request; it is cleared after the
                // first response.
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
                    // Load-more stops at a page of under 15 rows.
                    if (Temp_List.size() < 15 ) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception e) {
                }
            }
        }, true, isfirst);
    }

    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // Only page 1 scrolls to the top, as after a refresh; appended pages leave the scroll
            // position alone.
            if (pageIndex == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }


}
