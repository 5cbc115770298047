/*
 * Shows a paged two-column grid of special-service types, reusing the same layout and title as the
 * services list. onCreate wires the grid, load-more and pull-to-refresh, then requests page 1;
 * each response page replaces Temp_List, is appended to the adapter, and its size decides whether
 * loading stops.
 */
package com.evnorix.guochuang.tesefuwu;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GATeSeFuWuTypeAdapter;
import com.evnorix.guochuang.gcbean.GATeSeFuWuTypeM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TeSeFuWuTypeListActivity extends BaseActivity {


    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private GridLayoutManager linearLayoutManager;
    private GATeSeFuWuTypeAdapter adapter;

    /**
     * Only the latest page lives here; the adapter accumulates every page shown since the last
     * refresh.
     */
    private List<GATeSeFuWuTypeM.ObjectBean.SpecialTypeListBean> Temp_List = new ArrayList();
    /**
     * Page counter incremented before each request: 1 on the first call, 2 after the first
     * load-more, back to 1 after a refresh.
     */
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_te_se_fu_wu_type_list);
        ButterKnife.bind(this);
        changTitle("特色服务");
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new GridLayoutManager(this, 2);
        adapter = new GATeSeFuWuTypeAdapter(this);
        lvProduct.setSwipeRefreshColors(0xFF437845, 0xFFE44F98, 0xFF2FCA21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the adapter before the request keeps a refreshed page 1 from being
                // appended after the old items.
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
        ye++;
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.TeSeFuWuTypeList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // Unlike the services list, only the page number is sent, so the types are not filtered by
        // any intent extra.
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GATeSeFuWuTypeM>(this, true, GATeSeFuWuTypeM.class) {
            @Override
            public void doWork(GATeSeFuWuTypeM responseData, String ResponseString, String msg) {
                // If the response has no object or list, the thrown exception is ignored and
                // nothing is appended.
                try {
                    Temp_List.addAll(responseData.getObject().getSpecialTypeList());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject responseFullJSONObj, String ResponseString, boolean isSuccess) {
                super.onFinally(responseFullJSONObj, ResponseString, isSuccess);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // A short page ends paging: 15 items leave load-more active, while 9 items or a
                // failed request with an empty Temp_List show the no-more footer.
                try {
                    // Compares the size of the latest page against 15.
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
            // Scrolling to the top only on page 1 resets the view after a refresh without jumping
            // during load-more.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);

            }
        } catch (Exception e) {
        }


    }

}
