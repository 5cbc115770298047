/*
 * Shows health information as a paged list, one tab per entry of Params.Temp_HealthTypes, loading
 * each page for the selected tab's healthTypeId. getData advances the page counter ye and posts
 * the request; its callback fills Temp_List with that page alone and showData appends it to the
 * adapter. Tab selection and pull-to-refresh clear the list and set ye to 0 so the reload starts
 * at page 1, while load-more calls getData as is for the next page.
 */
package com.evnorix.guochuang.jiankangzixun;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.JianKangZiXunAdapter;
import com.evnorix.guochuang.gcbean.GAJianKangZiXunListM;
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
 * * @类说明: 健康资讯列表
 */
public class JiankangZiXunListActivity extends BaseActivity {
    /**
     * Holds only the latest page of the current tab, so that showData adds each page once.
     */
    private List<GAJianKangZiXunListM.ObjectBean.HealthInfosBean> Temp_List = new ArrayList<>();
    private JianKangZiXunAdapter adapter;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * Last page requested, counted from 1; 0 means none yet, so the next getData asks for page 1.
     */
    private int ye = 0;
    private String healthTypeId = "";
    /**
     * Bumped by each getData and compared in the callbacks with the value they captured. If tab A
     * sends request 1 and tab B sends request 2 before A answers, A's response sees 1 != 2 and is
     * ignored.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiankang_zi_xun_list);
        ButterKnife.bind(this);
        changTitle("健康资讯");
        init();
        getData();
    }

    private void init() {
        // Params.Temp_HealthTypes must hold at least one entry here; the "index" extra below
        // overrides this default.
        healthTypeId = Params.Temp_HealthTypes.get(0).getHealthTypeId();
        toolbarTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < Params.Temp_HealthTypes.size(); i++) {
            toolbarTab.addTab(toolbarTab.newTab().setText(Params.Temp_HealthTypes.get(i).getHealthTypeName()));
        }
        // Added after the tabs, so the first tab's automatic selection when it is added does not
        // reach this listener.
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match list indexes because the tabs were added in list order.
                healthTypeId = Params.Temp_HealthTypes.get(tab.getPosition()).getHealthTypeId();
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();

                }
                Temp_List.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The "index" extra must be a decimal string for a valid position in
        // Params.Temp_HealthTypes, or this throws; it makes the initial getData in onCreate load
        // that tab.
        healthTypeId = Params.Temp_HealthTypes.get(Integer.valueOf(getIntent().getStringExtra("index"))).getHealthTypeId();
        // For index 0 the tab is already selected, so only the empty onTabReselected runs; for
        // index 2, onTabSelected requests page 1 again and a still-pending onCreate response is
        // dropped as stale.
        toolbarTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                toolbarTab.getTabAt(Integer.valueOf(getIntent().getStringExtra("index"))).select();
            }
        }, 100);

        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new JianKangZiXunAdapter(this);
        // 设置颜色
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // 上拉加载更多
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // Leaves ye as is, so this fetches the next page of the current tab.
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
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });

    }

    private void getData() {
        ye++;
        final int seq = ++requestSeq;
        // Cleared before the response arrives, so Temp_List holds only this page, or nothing if
        // the request fails.
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.JianKangZiXunList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("healthTypeId", healthTypeId);
        mRequest.add("page", ye);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAJianKangZiXunListM>(this, true, GAJianKangZiXunListM.class) {
            @Override
            public void doWork(GAJianKangZiXunListM result, String method, String jsonString) {
                if (seq != requestSeq) {
                    return;
                }
                try {
                    // A missing object or list throws here and the empty catch drops the page
                    // unseen.
                    Temp_List.addAll(result.getObject().getHealthInfos());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String method, boolean isSuccess) {
                super.onFinally(jo, method, isSuccess);
                // Cleared even for stale responses, before the check below.
                isfirst = false;
                if (seq != requestSeq) {
                    return;
                }
                swipeCon.setRefreshing(false);
                // After a failure doWork never ran, so Temp_List still holds 0 items and the list
                // also shows no more.
                try {
                    // A page of fewer than 15 items is the last. For example, a page of 12 items
                    // marks the end.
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
            // Only the first page of a reload scrolls back to the top; later pages keep the
            // position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }

    }


}
