/*
 * Shows the user's points history in a refreshable list that loads one page at a time. getData
 * bumps the page counter ye, posts it to JiFenMingXiList, and appends each reply's rows to the
 * adapter. Scrolling to the end calls getData for the next page. A pull to refresh empties the
 * adapter and resets ye to 0, so the next call asks for page 1. A reply with fewer than 15 rows
 * marks the list as having no more.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.JiFenMingXiAdapter;
import com.evnorix.guochuang.gcbean.JiFenMingXiM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 积分明细: the points history, page by page, like YuEMingXIActivity's balance history.
 */
public class JiFenMingXIActivity extends BaseActivity {
    private RefreshRecyclerView lvList;
    private SwipeRefreshLayout swipeCon;
    private JiFenMingXiAdapter adapter;
    /** Only the page just fetched. */
    private List<JiFenMingXiM.ObjectBean.PointsDetailsListBean> Temp_List = new ArrayList<>();
    /**
     * The last page requested; it is 0 before any request, so the first getData asks for page 1.
     */
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_fen_ming_xi);
        changTitle("积分明细");
        lvList = (RefreshRecyclerView) findViewById(R.id.lv_list);
        swipeCon = (SwipeRefreshLayout) findViewById(R.id.swipe_con);
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new JiFenMingXiAdapter(this);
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
                adapter.clear();
                adapter.notifyDataSetChanged();
                ye = 0;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // Cleared before each request so onFinally counts only this page's rows. If the reply has
        // no object or list, it stays empty and the list shows no more.
        Temp_List.clear();
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.JiFenMingXiList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<JiFenMingXiM>(this, true, JiFenMingXiM.class) {
            @Override
            public void doWork(JiFenMingXiM data, String code, String msg) {
                if (data.getObject() != null && data.getObject().getPointsDetailsList() != null) {
                    Temp_List.addAll(data.getObject().getPointsDetailsList());
                }
                adapter.addAll(Temp_List);
                if (ye == 1) {
                    // Only the first page scrolls to the top, so a refresh starts at row 0 while
                    // later pages keep the scroll position.
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNet) {
                super.onFinally(jo, code, isNet);
                // Cleared after the first reply, so only the screen's first request passes isfirst
                // as true.
                isfirst = false;
                swipeCon.setRefreshing(false);
                // A page of fewer than 15 is the last one.
                if (Temp_List.size() < 15) {
                    lvList.showNoMore();
                }
            }
        }, true, isfirst);
    }
}
