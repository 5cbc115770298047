/*
 * Shows the user's collected doctors as a paged list loaded from the collection endpoint. onCreate
 * binds the views, and init wires the adapter and the load-more and pull-to-refresh callbacks, all
 * of which lead into getData. getData advances pageIndex and posts one request. doWork fills
 * Temp_List and calls showData to append it to the adapter. onFinally stops the spinner and
 * decides whether the footer shows no more. A refresh empties the adapter and resets pageIndex
 * first, so the next request is page 1 again.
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
import com.evnorix.guochuang.gcactivity.AddYiShengYuYueActivity;
import com.evnorix.guochuang.gcadapter.GAMyShouCang_YiShengListAdapter;
import com.evnorix.guochuang.gcbean.GAMyShouCang_YiShengM;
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
 * 我的收藏-医生列表
 */

public class MyShouCang_YiShengLieBiaoActivity extends BaseActivity {

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * Holds the page just fetched. The no-more check in onFinally reads its size.
     */
    private List<GAMyShouCang_YiShengM.ObjectBean.ColleconListBean> Temp_List = new ArrayList<>();
    /**
     * Last page requested, with 0 meaning none yet. getData increments it before sending, onFailed
     * steps it back, and showData scrolls to the top only when it is 1.
     */
    private int pageIndex = 0;
    private GAMyShouCang_YiShengListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shoucang_yi_sheng_lie_biao);
        ButterKnife.bind(this);
        changTitle("医生列表");
        init();
        getData();
    }

    private void init() {
        // linearLayoutManager, mRequest, sp and isfirst are not declared here, so they come from
        // BaseActivity; showData reuses this manager to scroll.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAMyShouCang_YiShengListAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // The footer's load-more simply requests the next page; pageIndex already points at the
        // last one fetched.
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
                // Cancel a request still in flight so its page is not appended to the list just
                // emptied.
                if (mRequest != null) mRequest.cancel();
                Temp_List.clear();
                // Reset to 0 so getData's increment asks for page 1 and showData scrolls back to
                // the top.
                pageIndex = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    private void getData() {
        // Only the page being fetched: showData appends it to the adapter.
        Temp_List.clear();
        // Example: the first call sends page 1 and each load-more sends 2, 3 and so on. If page 3
        // fails, onFailed drops back to 2, so the next load-more asks for 3 again.
        pageIndex++;
        mRequest = NoHttp.createStringRequest(HttpIp.ShouCangList, HttpIp.POST);
        // The saved login token is read from the inherited preferences sp and sent as a header.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", pageIndex);
        mRequest.add("targetType", "doctor");
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        // The request id is 0 for every page. isfirst is passed as the last argument and is
        // cleared in onFinally, so only requests before the first response can pass true.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAMyShouCang_YiShengM>(this, true, GAMyShouCang_YiShengM.class) {
            @Override
            public void doWork(GAMyShouCang_YiShengM jsonBean, String jsonString, String Message) {
                try {
                    Temp_List.addAll(jsonBean.getObject().getColleconList());
                    showData();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                // Undo the increment so the page that failed is requested again by the next
                // load-more.
                pageIndex--;
            }

            @Override
            public void onFinally(JSONObject jsonBeanx, String jsonString, boolean isSuccess) {
                super.onFinally(jsonBeanx, jsonString, isSuccess);
                isfirst = false;
                // The spinner stops whether the request succeeded or failed. A failed request
                // skips the no-more check below.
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
            // Only page 1 scrolls to the top, as after a refresh; later pages are appended below
            // without moving the view.
            if (pageIndex==1){
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Opens AddYiShengYuYueActivity for one doctor with its logo, Name, hosName, baseFound under
     * keshi and productId under id.
     */
    public void addYuYue(String logo, String Name, String hosName, String baseFound, String productId) {
        Intent intent = new Intent(this, AddYiShengYuYueActivity.class);
        intent.putExtra("logo", logo);
        intent.putExtra("name", Name);
        intent.putExtra("yiyuan", hosName);
        intent.putExtra("keshi", baseFound);
        // typename, price and id are copied from the intent that started this screen, with id
        // forwarded under sid.
        intent.putExtra("type", getIntent().getStringExtra("typename"));
        intent.putExtra("price", getIntent().getStringExtra("price"));
        intent.putExtra("id", productId);
        intent.putExtra("sid", getIntent().getStringExtra("id"));
        startActivity(intent);
    }
}
