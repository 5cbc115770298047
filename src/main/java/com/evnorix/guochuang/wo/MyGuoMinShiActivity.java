/*
 * Lists the user's allergy records a page at a time, with an "add" button that opens
 * AddGuoMinActivity. onResume clears the adapter, Temp_List and pageNumber and requests page 1. So
 * the list loads both on first display and again on return from the add screen. Load-more and
 * pull-to-refresh feed the same getData, which posts the page number with the token header. Its
 * callbacks copy each page into Temp_List and append it to the adapter, then stop the spinner and
 * end load-more when the page held fewer than 15 rows.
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
import com.evnorix.guochuang.gcadapter.GAMyGuoMinAdapter;
import com.evnorix.guochuang.gcbean.GAGuoMinShiListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyGuoMinShiActivity extends BaseActivity {

    /**
     * Made visible and relabelled in init, so the layout may start it hidden.
     */
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    private GAMyGuoMinAdapter adapter;
    private List<GAGuoMinShiListM.ObjectBean.AllergyHistoryListBean> Temp_List = new ArrayList<>();
    /**
     * Reset to 0 before each fresh load; getData increments first, so the first request asks for
     * page 1.
     */
    private int pageNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_guo_min_shi);
        ButterKnife.bind(this);
        changTitle("过敏史");
        // No getData here: onResume always follows onCreate and performs the first load.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        Temp_List.clear();
        pageNumber = 0;
        // Shows the spinner during the resume reload; onFinally turns it off.
        swipeCon.setRefreshing(true);
        getData();

    }

    private void init() {
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("添加");
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning from this screen triggers onResume, which reloads the list.
                startActivity(new Intent(MyGuoMinShiActivity.this, AddGuoMinActivity.class));
            }
        });
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAMyGuoMinAdapter(this);
        lvProduct.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Each load-more asks for the next page, e.g. after pages 1 and 2 it requests page 3.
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
                // Same reset as onResume: clears both lists and rewinds the page count before
                // fetching page 1.
                Temp_List.clear();
                pageNumber = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    private void getData() {
        // Only the page being fetched: showData appends it to the adapter.
        Temp_List.clear();
        pageNumber++;
        mRequest = NoHttp.createStringRequest(HttpIp.MyGuoMinList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", pageNumber);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAGuoMinShiListM>(this, true, GAGuoMinShiListM.class) {
            @Override
            public void doWork(GAGuoMinShiListM s, String method, String msg) {
                try {
                    // A missing object or list throws and is swallowed, so the adapter gains
                    // nothing for this page.
                    Temp_List.addAll(s.getObject().getAllergyHistoryList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String method, boolean isodata) {
                super.onFinally(jo, method, isodata);
                MyGuoMinShiActivity.this.isfirst = false;
                // Runs for any response, stopping a spinner started by either onResume or
                // pull-to-refresh.
                swipeCon.setRefreshing(false);
                try {
                    // Counts the rows of the page just fetched; under 15 ends load-more.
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
            // Only the first page after a reset scrolls back to the top; later pages keep the
            // current position.
            if (pageNumber == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }


}
