/*
 * Shows a paged list of past-history records from the server, with a button that opens
 * AddJiWangShiActivity to add one. onResume and pull-to-refresh both clear the adapter, reset the
 * page counter ye to 0 and call getData. The list's load-more action calls getData without a
 * reset, so pages pile up. getData increments ye and posts it with the token read from sp; a
 * parsed page fills Temp_List and showData appends it. onFinally stops the refresh spinner and
 * marks the list as finished when that page had fewer than 15 rows.
 */
package com.evnorix.guochuang.wo;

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
import com.evnorix.guochuang.gcadapter.GAMyJiWangShiAdapter;
import com.evnorix.guochuang.gcbean.GAJiWangShiListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JiWangShiActivity extends BaseActivity {

    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    private GAMyJiWangShiAdapter adapter;
    /**
     * Temp_List holds the page just received; getData clears it, so the 15-item check counts that
     * page alone.
     */
    private List<GAJiWangShiListM.ObjectBean.PastHistoryListBean> Temp_List = new ArrayList<>();
    /**
     * Number of the last page requested, where 0 means none yet: the first getData after a reset
     * asks for page 1, and each load-more asks for the next one.
     */
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_wang_shi);
        ButterKnife.bind(this);
        changTitle("既往史");
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("添加");
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(JiWangShiActivity.this, AddJiWangShiActivity.class));
            }
        });
        init();
    }

    /**
     * This also runs right after onCreate, so the first load happens here. Coming back from the
     * add screen reloads from page 1, so a newly added record shows up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adapter!=null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        Temp_List.clear();
        ye = 0;
        // The spinner is turned on before the request and turned off only in onFinally.
        swipeCon.setRefreshing(true);
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAMyJiWangShiAdapter(this);
        lvProduct.setSwipeRefreshColors(-12355515, -1814632, -13652959);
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
                if (adapter!=null) {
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
        mRequest = NoHttp.createStringRequest(HttpIp.MyJiWangShi, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        // If the response can't be read as a history list, the catch in doWork swallows the error
        // and nothing is appended, which leaves Temp_List empty for the check in onFinally.
        CallServer.getRequestInstance().add(JiWangShiActivity.this, 0,
                mRequest, new CustomHttpListener<GAJiWangShiListM>(JiWangShiActivity.this, true, GAJiWangShiListM.class) {
                    @Override
                    public void doWork(GAJiWangShiListM gaYaoPinListM, String ret, String Msg) {
                        try {
                            Temp_List.addAll(gaYaoPinListM.getObject().getPastHistoryList());
                            showData();
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFinally(JSONObject jsonObject, String Msg, boolean canWork) {
                        super.onFinally(jsonObject, Msg, canWork);
                        // After a request from this screen finishes, later requests pass false as
                        // the last argument to the request queue.
                        isfirst = false;
                        swipeCon.setRefreshing(false);
                        try {
                            // fewer than a full page means there is nothing more to load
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
            // addAll appends, so rows are replaced only through the adapter.clear calls in
            // onResume and onRefresh.
            adapter.addAll(Temp_List);
            // Only page 1 scrolls back to the top; later pages are added below without moving the
            // view.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }
}
