/*
 * Shows a paged list of hospitals for a physical-examination package, with pull-to-refresh, and
 * submits the hospital the user picks. onCreate binds the views, then init wires the adapter,
 * load-more and refresh actions, and then getData fetches the first page. Each getData call
 * requests the next page number with the intent's "id" and the shared coordinates. On success,
 * that page is appended to the adapter through Temp_List, and onFinally stops the spinner and ends
 * paging on a short page. save posts the chosen hospital with the intent's "oid" and closes the
 * activity once the server answers.
 */
package com.evnorix.guochuang.jiankangchaoshi;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GATiJianYiYuanListAdapter;
import com.evnorix.guochuang.gcbean.GATiJianYiYuanListM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaoCan_YiYuanLieBiaoActivity extends BaseActivity {

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private GATiJianYiYuanListAdapter adapter;
    /**
     * Buffer for the page being received. It is cleared before each request, so it never holds
     * items from earlier pages.
     */
    private List<GATiJianYiYuanListM.ObjectBean.HospitalPhysicalExaminationListBean>Temp_List=new ArrayList<>();
    /**
     * Number of the last page requested. getData increments it before sending, so 0 means nothing
     * has been requested and the first request sends page 1.
     */
    private int ye = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tao_can_yi_yuan_lie_biao);
        ButterKnife.bind(this);
        changTitle("医院列表");
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GATiJianYiYuanListAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98,0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Reaching the end of the list loads the following page through the same getData path.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(adapter!=null){
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye=0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }
    private void getData() {
        // Incrementing before building the request makes each call fetch the page after the
        // previous one: 1, 2, 3 and so on.
        ye++;
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.TiJianYiYuanList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        // The package id comes from the Intent that started this activity. The same extra is read
        // on every page.
        mRequest.add("physicalExaminationId", getIntent().getStringExtra("id"));
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat",Params.Temp_Lat);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GATiJianYiYuanListM>(this, true, GATiJianYiYuanListM.class) {
            @Override
            public void doWork(GATiJianYiYuanListM ture, String jsonPares, String info) {
                try {
                    // Temp_List holds only this page. If the response has no object or no list,
                    // the exception is swallowed and nothing is added.
                    Temp_List.addAll(ture.getObject().getHospitalPhysicalExaminationList());
                    showData();
                } catch (Exception e) {
                }
            }
            @Override
            public void onFinally(JSONObject jb, String jsonPares, boolean isSuccess) {
                super.onFinally(jb, jsonPares, isSuccess);
                // Cleared after every completion, whether or not the request succeeded, and passed
                // as the last argument of later requests.
                isfirst = false;
                // Stops the refresh spinner whether the request succeeded or failed.
                swipeCon.setRefreshing(false);
                try {
                    // A page of fewer than 15 ends paging; a full page of 15 keeps load-more
                    // active.
                    if(Temp_List.size()<15){
                        lvProduct.showNoMore();
                    }
                }catch (Exception e){}

            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }


    /**
     * Appends the buffered page to whatever the adapter already shows. Only on the first page does
     * it scroll back to the top, so loading more keeps the user's position.
     */
    private void showData() {
        try {
            adapter.addAll(Temp_List);
            if(ye==1){
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }catch (Exception e){}
    }


    /**
     * Sends the selected hospital id together with the order id from the intent's "oid" extra.
     * isfirst is set true for this call and reset in onFinally, and on success the server's
     * message is toasted and the activity finishes.
     */
    public void save(String id) {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.TiJiaoTiJianSubmit, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("hospitalId", id);
        mRequest.add("packagesOrderId",getIntent().getStringExtra("oid"));
         CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
             @Override
             public void doWork(ReturnM ture, String jsonPares, String info) {
                 try {
                     Utils.showToast(TaoCan_YiYuanLieBiaoActivity.this, ture.getInfo());
                     finish();
                 } catch (Exception e) {
                 }
             }

             @Override
             public void onFinally(JSONObject jb, String jsonPares, boolean isSuccess) {
                 super.onFinally(jb, jsonPares, isSuccess);
                 isfirst = false;
             }
             @Override
             public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                 super.onFailed(what, url, tag, exception, responseCode, networkMillis);
             }
         }, true, isfirst
        );
    }
}
