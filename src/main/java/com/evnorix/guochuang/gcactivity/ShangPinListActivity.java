/*
 * Lists goods in a two-column grid, one server page at a time. getData sends the next page number
 * with the search key and category id, each empty when its extra is absent, and appends the reply
 * to the adapter. Scrolling to the end calls getData again, and a pull to refresh empties the
 * adapter, resets the page and starts over. refreshCount lets replies to requests made before the
 * latest refresh be dropped.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.ShangPinListAdapter;
import com.evnorix.guochuang.gcbean.ShangPinListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Goods, page by page in two columns: those matching the "key" extra (a search from
 * FenLeiListActivity) or of the category in the "id" extra (FenLeiTwoAdapter).
 */
public class ShangPinListActivity extends BaseActivity {
    private RefreshRecyclerView lvProduct;
    private SwipeRefreshLayout swipeCon;
    private GridLayoutManager gridLayoutManager;
    private ShangPinListAdapter adapter;
    /**
     * Holds only the page of the latest reply; its size decides whether more pages are offered.
     */
    private List<ShangPinListM.ObjectBean.GoodsListBean> Temp_List = new ArrayList<>();
    /**
     * Last page number asked for; getData raises it before each request, so the first request asks
     * for page 1.
     */
    private int ye = 0;
    /**
     * Counts pull-to-refresh gestures; each request keeps the value it started with.
     */
    private int refreshCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_te_se_fu_wu_type_list);
        changTitle("商品列表");
        lvProduct = findViewById(R.id.lv_product);
        swipeCon = findViewById(R.id.swipe_con);
        gridLayoutManager = new GridLayoutManager(this, 2);
        adapter = new ShangPinListAdapter(this);
        lvProduct.setLayoutManager(gridLayoutManager);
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
                refreshCount++;
                adapter.clear();
                adapter.notifyDataSetChanged();
                // Back to 0 so the getData call below asks for page 1 again.
                ye = 0;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        ye++;
        Temp_List.clear();
        final int requestRefresh = refreshCount;
        mRequest = NoHttp.createStringRequest(HttpIp.ShangPinList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("search", getIntent().getStringExtra("key") == null ? "" : getIntent().getStringExtra("key"));
        mRequest.add("goodsTypeId", getIntent().getStringExtra("id") == null ? "" : getIntent().getStringExtra("id"));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangPinListM>(this, true, ShangPinListM.class) {
            @Override
            public void doWork(ShangPinListM data, String code, String msg) {
                // A reply to a request sent before a later refresh would mix old pages into the
                // new list, so it is ignored.
                if (requestRefresh != refreshCount) {
                    return;
                }
                try {
                    // A reply without a goods list throws here and the exception is swallowed,
                    // leaving Temp_List empty, so onFinally then shows no more.
                    Temp_List.addAll(data.getObject().getGoodsList());
                    adapter.addAll(Temp_List);
                    if (ye == 1) {
                        gridLayoutManager.scrollToPositionWithOffset(0, 0);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                super.onFinally(jo, code, isSuccess);
                // After the first reply, later requests pass false as the last argument instead of
                // true.
                isfirst = false;
                if (requestRefresh != refreshCount) {
                    return;
                }
                swipeCon.setRefreshing(false);
                // Fewer than 15 items, e.g. 12, is taken as the last page and stops load-more.
                if (Temp_List.size() < 15) {
                    lvProduct.showNoMore();
                }
            }
        }, true, isfirst);
    }
}
