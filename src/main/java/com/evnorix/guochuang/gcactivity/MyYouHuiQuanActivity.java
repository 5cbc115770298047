/*
 * Lists the user's coupons page by page from the coupon endpoint. onCreate sets up the list and
 * loads page 1, and the list's load-more calls getData for the next page. Pull-to-refresh clears
 * the adapter and Temp_List, resets pageNumber and increments refreshCount before it reloads. Each
 * request captures refreshCount, and its callbacks do nothing once a refresh has happened since,
 * so a stale reply neither adds rows nor stops the spinner. When a price extra is passed in, the
 * adapter receives it, and a tvNo view is shown that closes the screen when tapped.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAYouHuiQuanListAdapter;
import com.evnorix.guochuang.gcbean.GAMyYouHuiQuanM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyYouHuiQuanActivity extends BaseActivity {
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.tv_no)
    TextView tvNo;
    private GAYouHuiQuanListAdapter yisheng_adapter;
    private List<GAMyYouHuiQuanM.ObjectBean.CouponListBean> Temp_List = new ArrayList<>();

    private int pageNumber = 0;
    // Bumped on each pull-to-refresh; replies to requests sent before it are ignored.
    private int refreshCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_you_hui_quan);
        ButterKnife.bind(this);
        changTitle("我的优惠券");
        init();
        getData();
    }

    /**
     * With no price extra the adapter gets an empty price and tvNo is hidden; otherwise the
     * adapter gets the passed price and tvNo is shown.
     */
    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        yisheng_adapter = new GAYouHuiQuanListAdapter(this);
        if (getIntent().getStringExtra("price") == null) {
            tvNo.setVisibility(View.GONE);
            yisheng_adapter.setPrice("");
        } else {
            yisheng_adapter.setPrice(getIntent().getStringExtra("price"));
            tvNo.setVisibility(View.VISIBLE);
        }
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(yisheng_adapter);
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (yisheng_adapter != null) {
                    yisheng_adapter.clear();
                    yisheng_adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                pageNumber = 0;
                refreshCount++;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }


    /**
     * Sends one page per call: pageNumber goes from 0 to 1 on the first call and to 2 on the next
     * load-more. Temp_List is cleared first, so it ends up holding only this reply.
     */
    private void getData() {
        Temp_List.clear();
        swipeCon.setRefreshing(true);
        pageNumber++;
        mRequest = NoHttp.createStringRequest(HttpIp.MyYouHuiQuan, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", pageNumber);
        // Example: a page-2 request captures 0, then the user refreshes and refreshCount becomes
        // 1; when the page-2 reply arrives, 0 != 1, so it is dropped instead of landing in the
        // cleared list.
        final int generation = refreshCount;

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAMyYouHuiQuanM>(this, true, GAMyYouHuiQuanM.class) {
            @Override
            public void doWork(GAMyYouHuiQuanM s, String info, String flag) {
                if (generation != refreshCount) {
                    return;
                }
                try {
                    // A missing object or coupon list throws, and the exception is swallowed, so
                    // no rows are added.
                    Temp_List.addAll(s.getObject().getCouponList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNetSuccess) {
                super.onFinally(jo, code, isNetSuccess);
                if (generation != refreshCount) {
                    return;
                }
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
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

    /**
     * Appends the latest page; when it is page 1 the list also scrolls back to the top.
     */
    private void showData() {
        try {
            yisheng_adapter.addAll(Temp_List);
            if (pageNumber == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }
}
