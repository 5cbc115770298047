/*
 * Shows a paged, pull-to-refresh list fetched from HttpIp.ShouCangList with targetType "nurse",
 * and builds the intent that opens AddHuShiYuYueActivity. Each getData raises pageIndex and posts
 * it with the token and the coordinates in Params.Temp_Lng and Params.Temp_Lat. The returned rows
 * pass through Temp_List into the adapter. A failed request steps pageIndex back, and a refresh
 * cancels the pending request before starting over from page 1. Load-more ends only when the
 * network call succeeds and returns fewer than 15 rows.
 */
package com.evnorix.guochuang.wo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcactivity.AddHuShiYuYueActivity;
import com.evnorix.guochuang.gcadapter.GAShouCang_HuShiListAdapter;
import com.evnorix.guochuang.gcbean.GAShouCang_HuShiListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyShouCang_HuShiLieBiaoActivity extends BaseActivity {
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private GAShouCang_HuShiListAdapter adapter;
    /**
     * Holds only the last response's rows, so the 15-row test in onFinally measures one page.
     */
    private List<GAShouCang_HuShiListM.ObjectBean.ColleconListBean> Temp_List = new ArrayList<>();
    /**
     * Last page requested; getData increments it before sending and onFailed takes it back, so a
     * failure does not skip a page.
     */
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shoucang_hu_shi_lie_biao);
        ButterKnife.bind(this);
        changTitle("护士列表");
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAShouCang_HuShiListAdapter(this);
        lvProduct.setSwipeRefreshColors(0xFF437845, 0xFFE44F98, 0xFF2FAC21);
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
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                // Cancels any request still in flight before the list is cleared, so only the new
                // page-1 request is left running.
                if (mRequest != null) mRequest.cancel();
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
        mRequest = NoHttp.createStringRequest(HttpIp.ShouCangList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", pageIndex);
        mRequest.add("targetType", "nurse");
        // lng and lat are read from the static Params fields when each request is built, so every
        // page carries the values stored there at that moment.
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAShouCang_HuShiListM>(this, true, GAShouCang_HuShiListM.class) {
            @Override
            public void doWork(GAShouCang_HuShiListM o, String resultCode, String msg) {
                try {
                    Temp_List.addAll(o.getObject().getColleconList());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                // E.g. a load-more for page 3 that fails leaves pageIndex at 2, so the next
                // load-more asks for page 3 again.
                pageIndex--;
            }

            @Override
            public void onFinally(JSONObject jo, String resultCode, boolean isNetOk) {
                super.onFinally(jo, resultCode, isNetOk);
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
                    // Load-more is turned off by a page of fewer than 15 rows.
                    if (isNetOk && Temp_List.size() < 15) {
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
            // Only page 1 scrolls to the top; later pages are appended below without moving the
            // view.
            if (pageIndex == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }

    /*添加预约*/
    public void addYuYue(String s, String s1, String s2, String s3, String s4, String price) {
        // s to s3 fill logo, name, yiyuan and keshi, s4 fills id and price fills price. The type
        // and sid extras are copied from this activity's own intent extras "name" and "id", and
        // are null if it was started without them.
        Intent intent = new Intent(this, AddHuShiYuYueActivity.class);
        intent.putExtra("logo", s);
        intent.putExtra("name", s1);
        intent.putExtra("yiyuan", s2);
        intent.putExtra("keshi", s3);
        intent.putExtra("type", getIntent().getStringExtra("name"));
        intent.putExtra("price", price);
        intent.putExtra("id", s4);
        intent.putExtra("sid", getIntent().getStringExtra("id"));
        startActivity(intent);
    }
}
