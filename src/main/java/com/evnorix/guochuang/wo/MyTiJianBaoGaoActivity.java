/*
 * Shows the user's examination reports as a paged list with pull-to-refresh and load-more.
 * onCreate sets up the list and fetches page 1 straight away. Swipe refresh empties the adapter
 * and Temp_List and resets ye to 0 before fetching again, while load-more only asks for the next
 * page. Each getData call posts the page number with the saved token and appends the returned rows
 * through showData. Its onFinally stops the spinner and ends load-more on a short page.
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
import com.evnorix.guochuang.gcadapter.GAMyTiJianBaoGaoAdapter;
import com.evnorix.guochuang.gcbean.GAMyTiJianBaoGaoListN;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyTiJianBaoGaoActivity extends BaseActivity {

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private GAMyTiJianBaoGaoAdapter adapter;
    private List<GAMyTiJianBaoGaoListN.ObjectBean.PhysicalListBean> Temp_List = new ArrayList<>();
    /**
     * Last page requested. getData increments it before posting, so page 1 is sent after a reset
     * to 0.
     */
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bing_li);
        ButterKnife.bind(this);
        changTitle("体检报告");
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAMyTiJianBaoGaoAdapter(this);

        lvProduct.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);

        // Fetches page ye + 1 and keeps the rows already in the adapter.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });

        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh discards the rows on screen and restarts from page 1.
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
        // Only the page being fetched: showData appends it to the adapter.
        Temp_List.clear();
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.MyTiJianBaoGaoList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAMyTiJianBaoGaoListN>(this, true, GAMyTiJianBaoGaoListN.class) {
            @Override
            public void doWork(GAMyTiJianBaoGaoListN xb, String Msg, String result) {
                try {
                    Temp_List.addAll(xb.getObject().getPhysicalList());
                    showData();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFinally(JSONObject json, String Msg, boolean rlt) {
                super.onFinally(json, Msg, rlt);
                // isfirst is passed to CallServer as its last argument. Clearing it after the
                // first answer makes later calls pass false.
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
                    // A page with fewer than 15 rows ends load-more. A failed call leaves
                    // Temp_List empty, so it ends load-more too.
                    if (Temp_List.size() < 15) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception ex) {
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
            // Scrolls to the top only when page 1 is shown, so load-more keeps the user's
            // position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception ex) {
        }
    }
}
