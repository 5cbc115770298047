/*
 * Lists charity items page by page in a refreshable list. getData increments the page counter ye,
 * posts it to GongYiList, and appends the reply's list to the adapter. Reaching the end fetches
 * the next page. A pull to refresh clears the adapter and restarts from page 1. The isselect
 * extra, false if absent, only switches the adapter's mode.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GongYiAdapter;
import com.evnorix.guochuang.gcbean.GongYiListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 公益: the paged charity list. Started with the boolean extra "isselect", a tap picks the item
 * instead of opening it: the result carries its title as "name" and its id as "id".
 */
public class KangChiGongYiListActivity extends BaseActivity {

    private RefreshRecyclerView lvList;
    private SwipeRefreshLayout swipeCon;
    private GongYiAdapter adapter;
    /**
     * Holds only the page just fetched; onFinally reads its size to decide whether more pages
     * exist.
     */
    private List<GongYiListM.ObjectBean.ListBean> Temp_List = new ArrayList<>();
    /**
     * 0 means nothing has been fetched yet; getData increments before posting, so requests ask for
     * page 1, 2, 3 and so on.
     */
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_kecheng_list);
        changTitle("公益");
        lvList = (RefreshRecyclerView) findViewById(R.id.lv_list);
        swipeCon = (SwipeRefreshLayout) findViewById(R.id.swipe_con);
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GongYiAdapter(this);
        adapter.setIsselect(getIntent().getBooleanExtra("isselect", false));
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
        Temp_List.clear();
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.GongYiList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GongYiListM>(this, true, GongYiListM.class) {
            @Override
            public void doWork(GongYiListM data, String info, String response) {
                try {
                    // If the reply has no object or list, the exception skips the append.
                    // Temp_List then stays empty and onFinally shows no more.
                    Temp_List.addAll(data.getObject().getList());
                    adapter.addAll(Temp_List);
                    if (ye == 1) linearLayoutManager.scrollToPositionWithOffset(0, 0);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNet) {
                super.onFinally(jo, code, isNet);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // For example, a page of 15 rows leaves loading on and the next scroll asks for
                // one more page, while a page of 14 ends it.
                if (Temp_List.size() < 15) lvList.showNoMore();
            }
        }, true, isfirst);
    }

    /** Called by GongYiAdapter in select mode: hands the picked item back to the caller. */
    public void activityforresult(String name, String id) {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        // The caller reads RESULT_OK and the two extras; finish returns to it at once.
        setResult(RESULT_OK, intent);
        finish();
    }
}
