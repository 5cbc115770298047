/*
 * Shows a paged list of items for the efficacyId passed in the launching intent, appending each
 * fetched page to the adapter. getData increments ye before each request, so load-more asks for
 * the next page. Pull-to-refresh clears the adapter and Temp_List and resets ye to 0, so the
 * following fetch asks for page 1. Each response's prescription list is copied into Temp_List and
 * appended by showData. onFinally stops the refresh spinner and marks the end of the list on a
 * short page. onCreate runs init() before getData() so the adapter exists when data arrives.
 */
package com.evnorix.guochuang.yisheng;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAMingFangItemAdapter;
import com.evnorix.guochuang.gcbean.GAMingFangItemM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 名方阁
 */
public class MingFangListActivity extends BaseActivity {


    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    private GAMingFangItemAdapter adapter;
    private List<GAMingFangItemM.ObjectBean.PrescriptionListBean> Temp_List = new ArrayList<>();
    /**
     * Page counter: 0 before any fetch, 1 after the first request is sent.
     */
    private int ye = 0;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_su_yao_dian_list);
        ButterKnife.bind(this);
        changTitle("名方阁");
        init();
        getData();
    }

    private void init() {
        // The same layout manager is used by showData to scroll back to the top.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAMingFangItemAdapter(this);
        lvProduct.setSwipeRefreshColors(0xFF437845, 0xFFE44F98, 0xFF2FAC21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);

        // Load-more only calls getData; the next page follows because ye still holds the number of
        // the last page requested.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });


        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting both lists and ye to 0 before getData makes the refresh fetch page 1
                // and start the list afresh instead of appending.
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
        // Temp_List holds only the page just fetched; ye is incremented before the request is
        // built and sent as the page, so the load-more and refresh paths both advance it.
        Temp_List.clear();
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_MingFangList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // searchs is always sent empty and type fixed at 1; only efficacyId and page change
        // between requests.
        mRequest.add("searchs", "");
        mRequest.add("efficacyId", getIntent().getStringExtra("id"));
        mRequest.add("type", 1);
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAMingFangItemM>(this, true, GAMingFangItemM.class) {

            @Override
            public void doWork(GAMingFangItemM beanT, String what, String result) {
                try {
                    // If the list is null, addAll throws and is caught; Temp_List stays empty, so
                    // onFinally sees size 0 and calls showNoMore.
                    Temp_List.addAll(beanT.getObject().getPrescriptionList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String what, boolean isCache) {
                super.onFinally(jo, what, isCache);
                isfirst = false;
                swipeCon.setRefreshing(false);
               try {
                // Below 15 items on this page, the list shows no more and stops offering load-more.
                if (Temp_List.size() < 15) {
                    lvProduct.showNoMore();
                }
               }catch (Exception e){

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
            // Only page 1 scrolls to the top: after a refresh ye is 1, while load-more pages (ye
            // 2, 3 and on) keep the current scroll position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }
}
