/*
 * Shows a paged, pull-to-refresh list of rows fetched from HttpIp.JiaZuBingShiList, with an Add
 * button that opens AddjiaZuShiActivity. The first load happens in onResume, not onCreate, so the
 * list is rebuilt from page 1 each time the screen returns to the front, including after the add
 * screen closes. getData raises pageIndex and posts it with the stored token. The listener copies
 * the returned rows into Temp_List, and showData appends them to the adapter. onFinally stops the
 * spinner and ends load-more once a page holds fewer than 15 rows.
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
import com.evnorix.guochuang.gcadapter.GAMyJiaZuShiAdapter;
import com.evnorix.guochuang.gcbean.GAJiaZuShiListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyJiaZuShiActivity extends BaseActivity {
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private GAMyJiaZuShiAdapter adapter;
    /**
     * Read after each response by showData and by the 15-row test in onFinally, so its size is the
     * size of the last page, not of the whole list.
     */
    private List<GAJiaZuShiListM.ObjectBean.FamilyHistoryListBean> Temp_List = new ArrayList<>();
    /**
     * Last page number requested; 0 means none yet. getData increments it before sending, so after
     * a reset the first request asks for page 1 and each load-more asks for the next one.
     */
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_jia_zu_shi);
        ButterKnife.bind(this);
        changTitle("家族史");
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("添加");
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyJiaZuShiActivity.this, AddjiaZuShiActivity.class));
            }
        });
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter rows are cleared before reloading because showData only appends; without
        // this, each return to the screen would show the list twice.
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        Temp_List.clear();
        pageIndex = 0;
        swipeCon.setRefreshing(true);
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAMyJiaZuShiAdapter(this);
        lvProduct.setSwipeRefreshColors(0xFF437845, 0xFFE44F98, 0xFF2FAC21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Load-more calls getData without resetting anything, so it fetches pageIndex + 1, e.g.
        // page 3 after pages 1 and 2 have been shown.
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
        mRequest = NoHttp.createStringRequest(HttpIp.JiaZuBingShiList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", pageIndex);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAJiaZuShiListM>(this, true, GAJiaZuShiListM.class) {
            @Override
            public void doWork(GAJiaZuShiListM o, String resultCode, String msg) {
                try {
                    // An exception here, such as from a response whose object is missing, is
                    // swallowed, so nothing is appended and Temp_List stays empty.
                    Temp_List.addAll(o.getObject().getFamilyHistoryList());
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
                // isfirst is an inherited flag passed as the last argument of every request;
                // clearing it after the first response changes that argument for all later
                // requests of this activity.
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
                    // Load-more is ended by a page of fewer than 15 rows.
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
            // Only the first page scrolls to the top, e.g. after pull-to-refresh resets pageIndex
            // to 0 and getData raises it to 1; later pages keep the scroll position.
            if (pageIndex == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }
}
