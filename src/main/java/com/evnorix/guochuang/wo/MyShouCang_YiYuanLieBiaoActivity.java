/*
 * Shows the user's collected hospitals as a paged list, using the same request and paging flow as
 * the other collection lists, with targetType hospital. init connects load-more and
 * pull-to-refresh to getData. getData sends pageIndex as the page, and its listener puts the
 * returned page in Temp_List. showData appends that page to the adapter, and onFinally stops the
 * spinner and may mark the end of the list. A refresh clears the adapter, cancels any pending
 * request and restarts from page 1.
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
import com.evnorix.guochuang.gcadapter.GAMyShouCang_YiYuanListAdapter;
import com.evnorix.guochuang.gcbean.GAMyShouCang_YiYuanM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的收藏-医院列表
 */

public class MyShouCang_YiYuanLieBiaoActivity extends BaseActivity {

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * Holds the page just fetched. The no-more check in onFinally reads its size.
     */
    private List<GAMyShouCang_YiYuanM.ObjectBean.ColleconListBean> Temp_List = new ArrayList<>();
    /**
     * It is incremented before each request and sent as the page. It also decides in showData
     * whether to scroll to the top.
     */
    private int pageIndex = 0;
    private String departmentId = "", order = "", hospitalLevelId = "";
    private GAMyShouCang_YiYuanListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shoucang_yi_yuan_lie_biao);
        ButterKnife.bind(this);
        changTitle("医院列表");
        init();
        getData();
    }

    private void init() {
        // linearLayoutManager, mRequest, sp and isfirst are inherited from BaseActivity; this
        // manager is the one showData scrolls.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAMyShouCang_YiYuanListAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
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
                // A load-more still pending is cancelled so its page cannot land in the list that
                // was just cleared.
                if (mRequest != null) mRequest.cancel();
                Temp_List.clear();
                // With pageIndex back at 0, the increment in getData requests page 1, which also
                // makes showData scroll to the top.
                pageIndex = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    private void getData() {
        // Only the page being fetched: showData appends it to the adapter.
        Temp_List.clear();
        // Example: the first call sends page 1 and each load-more sends 2, 3 and so on. A failure
        // on page 2 resets to 1, so the next load-more retries page 2.
        pageIndex++;
        mRequest = NoHttp.createStringRequest(HttpIp.ShouCangList, HttpIp.POST);
        // The token comes from the inherited preferences and is sent as a header on every page.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetType", "hospital");
        mRequest.add("page", pageIndex);
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        // The request id is 0 for each page. isfirst turns false once any response finishes, so
        // later requests pass false as the last argument.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAMyShouCang_YiYuanM>(this, true, GAMyShouCang_YiYuanM.class) {
            @Override
            public void doWork(GAMyShouCang_YiYuanM jsonBean, String jsonString, String Message) {
                try {
                    Temp_List.addAll(jsonBean.getObject().getColleconList());
                    showData();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Roll back the increment so the page that failed is asked for again by the next
                // load-more.
                pageIndex--;
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinally(JSONObject jsonBeanx, String jsonString, boolean isSuccess) {
                super.onFinally(jsonBeanx, jsonString, isSuccess);
                isfirst = false;
                // The spinner stops for both success and failure. Only a successful page is
                // checked against the 15-item size below.
                swipeCon.setRefreshing(false);
                try {
                    // With fewer than 15 items in the page just fetched, the load-more footer
                    // switches to no more.
                    if (isSuccess && Temp_List.size() < 15) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception ex) {
                }
            }
        }, true, isfirst);
    }

    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // Page 1 means a first load or a refresh, so the list jumps to the top. Later pages
            // keep the current scroll position.
            if (pageIndex == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }

        } catch (Exception ex) {
        }
    }
}
