/*
 * Shows a paged list fetched from the MyTaoCanKaList endpoint, with pull-to-refresh, load-more and
 * a two-tab header. init wires the list, the refresh listener and the tabs. getData advances the
 * page counter ye and posts it with the stored token. Its listener copies the response list into
 * Temp_List, calls showData, and then in onFinally stops the spinner and shows the no-more footer
 * for a short page. Pull-to-refresh and tab changes clear the adapter, Temp_List and ye before
 * calling getData, so the next request asks for page 1.
 */
package com.evnorix.guochuang.jiankangchaoshi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAIndexYiHuShangMen_YiShengAdapter;
import com.evnorix.guochuang.gcadapter.GATaoCanKaListAdapter;
import com.evnorix.guochuang.gcbean.IndexYiHuShangMenM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaoCanKaActivity extends BaseActivity {
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    private GATaoCanKaListAdapter yisheng_adapter;
    /**
     * Holds 1 when the first tab is selected and 2 for any other tab. init copies the starting
     * value into the static tag of GAIndexYiHuShangMen_YiShengAdapter, and later tab changes
     * update only this field.
     */
    private int tag = 1;

    /**
     * Holds items from the latest response only. getData clears it before every request, so pages
     * never build up here.
     */
    private List<IndexYiHuShangMenM.ObjectBean.MedicalServiceListBean> Temp_List = new ArrayList<>();
    /**
     * Page number of the last request sent. 0 means none has been sent yet, so the next getData
     * asks for page 1.
     */
    private int ye = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tao_can_ka);
        ButterKnife.bind(this);
        changTitle("套餐卡");
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        yisheng_adapter = new GATaoCanKaListAdapter(this);
        GAIndexYiHuShangMen_YiShengAdapter.tag = tag;
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(yisheng_adapter);
        // Load-more reuses getData, which advances ye, so each trigger fetches the following page.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset order matters: emptying the adapter and Temp_List and zeroing ye
                // before getData makes the new request page 1 on a clean list.
                if (yisheng_adapter != null) {
                    yisheng_adapter.clear();
                    yisheng_adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
        // Posted so that setIndicator runs after the TabLayout has been laid out and its tab views
        // exist.
        toolbarTab.post(new Runnable() {
            @Override
            public void run() {
                Utils.setIndicator(toolbarTab, 60, 60);
            }
        });
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gives tag 1; position 1 or higher gives 2.
                if (tab.getPosition() == 0) {
                    tag = 1;
                } else {
                    tag = 2;
                }
                // Same reset as pull-to-refresh, so switching tabs restarts from page 1.
                if (yisheng_adapter != null) {
                    yisheng_adapter.clear();
                    yisheng_adapter.notifyDataSetChanged();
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
    }

    private void getData() {
        Temp_List.clear();
        // The spinner is switched on here as well, so load-more shows it too; onFinally switches
        // it off.
        swipeCon.setRefreshing(true);
        // Incremented before the request is built. After a reset to 0 this sends page 1, then 2
        // and 3 on later load-more calls.
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.MyTaoCanKaList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(TaoCanKaActivity.this, 0, mRequest, new CustomHttpListener<IndexYiHuShangMenM>(TaoCanKaActivity.this, true, IndexYiHuShangMenM.class) {
            @Override
            public void doWork(IndexYiHuShangMenM jsonObject, String code, String msg) {
                try {
                    // If the response has no object or no list, the exception is swallowed and
                    // showData is skipped, leaving Temp_List empty.
                    Temp_List.addAll(jsonObject.getObject().getMedicalServiceList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jsonObjects, String code, boolean isNetSuccess) {
                super.onFinally(jsonObjects, code, isNetSuccess);
                // After the first completed request isfirst stays false, so later calls pass false
                // to CallServer.
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
                    // Counts only this response: 15 items leave load-more open and 14 show the
                    // footer. An empty Temp_List, left when doWork did not fill it, also shows the
                    // footer.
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
            // Only the first page scrolls to the top, so loading further pages leaves the scroll
            // position alone.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }
}
