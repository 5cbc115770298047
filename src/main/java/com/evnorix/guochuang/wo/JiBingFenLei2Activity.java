/*
 * Shows a paged list of disease entries under one parent, fetched from HttpIp.JiBingList with the
 * parent id from the launching intent. getData raises the page counter ye and posts a request. The
 * listener copies that page into Temp_List, showData appends it to the adapter, and onFinally
 * stops the spinner and ends paging on a short page. The screen reuses the layout of the
 * first-level list with its own adapter, and pull-to-refresh clears the list and restarts at page
 * 1.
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
import com.evnorix.guochuang.gcadapter.GAJiBing2Adapter;
import com.evnorix.guochuang.gcbean.GAJiBingListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JiBingFenLei2Activity extends BaseActivity {

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private GAJiBing2Adapter adapter;
    /**
     * Holds only the page most recently fetched, while the adapter keeps the accumulated items.
     */
    private List<GAJiBingListM.ObjectBean.DiseaseListBean> Temp_List = new ArrayList<>();
    /**
     * Page number of the last request; at 0 the next getData asks for page 1.
     */
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout as the first-level list, so the same view ids are bound.
        setContentView(R.layout.activity_ji_bing_fen_lei1);
        ButterKnife.bind(this);
        changTitle("疾病类型");
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(JiBingFenLei2Activity.this);
        adapter = new GAJiBing2Adapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // Reaching the end of the list requests the next page.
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
                // With the adapter and buffer emptied, resetting ye to 0 makes the next increment
                // request page 1.
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    private void getData() {
        // Only the page being fetched: showData appends it to the adapter.
        Temp_List.clear();
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.JiBingList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The caller must put the parent id in the intent extra "id". It is sent with every page,
        // so all pages stay under the same parent.
        mRequest.add("parentId", getIntent().getStringExtra("id"));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(JiBingFenLei2Activity.this, 0, mRequest,
                new CustomHttpListener<GAJiBingListM>(JiBingFenLei2Activity.this, true, GAJiBingListM.class) {
                    @Override
                    public void doWork(GAJiBingListM data, String what, String response) {
                        try {
                            // A response without an object or list throws here, and the error is
                            // swallowed so nothing is appended.
                            Temp_List.addAll(data.getObject().getDiseaseList());
                            showData();
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFinally(JSONObject json, String what, boolean isFromCach) {
                        super.onFinally(json, what, isFromCach);
                        // isfirst becomes false after the first request and is passed as the last
                        // argument to later add calls.
                        isfirst = false;
                        swipeCon.setRefreshing(false);
                        try {
                            // Temp_List holds only the page just fetched. When it has fewer than
                            // 15, load-more switches to no-more.
                            if (Temp_List.size() < 15)
                                lvProduct.showNoMore();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception,
                                            int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }
                }, true, isfirst);
    }

    private void showData() {

        try {
            adapter.addAll(Temp_List);
            // Only page 1 scrolls back to the top, so later pages are appended without moving the
            // list.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }

    }
}
