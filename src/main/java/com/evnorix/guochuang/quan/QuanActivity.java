/*
 * Shows a paged feed fetched from HttpIp.PengYouQuan, with a button that opens AddQuanActivity.
 * getData() advances the page counter ye before each request, so the first call asks for page 1.
 * Each response's doctorsSaid items go into Temp_List and are then appended to the adapter.
 * Pull-to-refresh empties the adapter and resets ye to 0 before fetching again, while the list's
 * load-more action simply requests the next page. A response that leaves Temp_List empty switches
 * the list to its no-more state.
 */
package com.evnorix.guochuang.quan;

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
import com.evnorix.guochuang.adapter.FriendQuanAdapter;
import com.evnorix.guochuang.bean.DongTaiListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QuanActivity extends BaseActivity {
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * Holds the most recent feed request; each getData call replaces it.
     */
    public Request mRequest;
    //动态
    private DongTaiListM quanM;
    private WrapContentLinearLayoutManager linearLayoutManager;

    private FriendQuanAdapter adapter;
    /**
     * Holds only the latest response's items: getData clears it before each request, and onFinally
     * checks its size to decide whether to stop loading more.
     */
    private List<DongTaiListM.ObjectBean.DoctorsSaidBean> Temp_List = new ArrayList<>();
    /**
     * Number of the last page requested; 0 means no request has been made since creation or the
     * last refresh.
     */
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan);
        ButterKnife.bind(this);
        changTitle("医家言");
        init();
        getData();
    }

    private void init() {
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("发布");
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(QuanActivity.this, AddQuanActivity.class));
            }
        });
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new FriendQuanAdapter(this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        lvList.setLoadMoreAction(new Action() {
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
                // Reset to 0 so the increment in getData sends page 1 and showData scrolls back to
                // the top.
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    private void getData() {
        Temp_List.clear();
        // Example: after pages 1 and 2 have been requested, ye is 2, so the next load-more sends
        // page 3.
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.PengYouQuan, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<DongTaiListM>(this, true, DongTaiListM.class) {
            @Override
            public void doWork(DongTaiListM t, String url, String json) {
                System.out.print(json);
                try {
                    // A missing object or item list throws into the empty catch, which leaves
                    // Temp_List empty so onFinally shows the no-more state.
                    Temp_List.addAll(t.getObject().getDoctorsSaid());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinally(JSONObject json, String url, boolean finish) {
                super.onFinally(json, url, finish);
                swipeCon.setRefreshing(false);
                // An empty page and an unreadable response look the same here; both stop further
                // loading.
                if (Temp_List.size() == 0) {
                    lvList.showNoMore();
                }
            }
        }, true, false);
    }

    private void showData() {
        adapter.addAll(Temp_List);
        // Only the first page scrolls to the top, so appended pages keep the user's scroll
        // position.
        if (ye==1){
            linearLayoutManager.scrollToPositionWithOffset(0,0);
        }
    }
}
