/*
 * Shows the user's saved items in three tabs (goods, store and health) in one paged,
 * pull-to-refresh list, with its own adapter and scratch list for each tab. The tag field holds
 * the current tab's type. It picks which adapter initLay attaches, is sent as targetType by
 * getData and QuXiao, and routes each response to the matching list. ye holds the last requested
 * page: a reset sets it to 0, and getData increments it before sending, so the first page is 1.
 * Tab switches, pull-to-refresh, onResume and a successful QuXiao all clear the current tab and
 * reload from page 1, while load-more calls getData alone to fetch the next page.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.SCKouQiangJianKangAdapter;
import com.evnorix.guochuang.gcadapter.SCMenDianListAdapter;
import com.evnorix.guochuang.gcadapter.SCShangPinListAdapter;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.gcbean.ShouCangListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyShouCangActivity extends BaseActivity {
    private SCKouQiangJianKangAdapter jkadapter;
    private SCMenDianListAdapter mdadapter;
    private SCShangPinListAdapter spadapter;
    /**
     * Each scratch list holds only the page just received, because getData empties all three
     * before every request; showData then appends the current tab's list to its adapter.
     */
    private List<ShouCangListM.ObjectBean.ColleconListBean> Temp_ShangPinList = new ArrayList<>();
    private List<ShouCangListM.ObjectBean.ColleconListBean> Temp_MenDianList = new ArrayList<>();
    private List<ShouCangListM.ObjectBean.ColleconListBean> Temp_JianKangList = new ArrayList<>();
    /**
     * Last requested page number; 0 means nothing has been loaded yet for the current tab.
     */
    private int ye = 0;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * Starts at goods to match the first tab and is compared with equals everywhere, so any value
     * other than the three literals would match no branch, attach no adapter and route no data.
     */
    private String tag = "goods";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shou_cang);
        ButterKnife.bind(this);
        changTitle("我的收藏");
        // init wires the tab listener and initLay attaches the adapter for the starting tag; the
        // first load itself comes from onResume, which runs after onCreate.
        init();
        initLay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the current tab's adapter and list are cleared, so the reload below starts at page
        // 1 without old rows.
        if(tag.equals("goods")){
            if (spadapter != null) {
                spadapter.clear();
                spadapter.notifyDataSetChanged();
            }
            Temp_ShangPinList.clear();
        }
        if(tag.equals("store")){
            if (mdadapter != null) {
                mdadapter.clear();
                mdadapter.notifyDataSetChanged();
            }
            Temp_MenDianList.clear();
        }
        if(tag.equals("health")){
            if (jkadapter != null) {
                jkadapter.clear();
                jkadapter.notifyDataSetChanged();
            }
            Temp_JianKangList.clear();
        }

        ye = 0;
        swipeCon.setRefreshing(true);
        getData();
    }

    private void init() {
            // Posting defers the indicator adjustment until after the current main-thread message,
            // by which time the tab strip has been laid out.
            toolbarTab.post(new Runnable() {
                @Override
                public void run() {
                    Utils.setIndicator(toolbarTab,20,20);
                }
            });
            toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Positions 0 to 2 map to goods, store and health; any other position leaves
                    // tag unchanged.
                    switch (tab.getPosition()) {
                        case 0:
                            tag = "goods";
                            break;
                        case 1:
                            tag = "store";
                            break;
                        case 2:
                            tag = "health";
                            break;
                    }
                    // Resetting ye and rebuilding the list through initLay makes the following
                    // getData request page 1 into a fresh adapter for the new tab.
                    ye=0;
                    initLay();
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
    private void initLay() {
        // Every call builds new adapters for all three tabs and attaches only the one matching
        // tag, so rows held by the previous adapters are dropped on a tab switch.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        jkadapter = new SCKouQiangJianKangAdapter(this);
        mdadapter = new SCMenDianListAdapter(this);
        spadapter = new SCShangPinListAdapter(this);
        // Three packed color ints for the refresh indicator.
        lvProduct.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvProduct.setLayoutManager(linearLayoutManager);
        if(tag.equals("goods")){
            lvProduct.setAdapter(spadapter);
        }
        if(tag.equals("store")){
            lvProduct.setAdapter(mdadapter);
        }
        if(tag.equals("health")){
            lvProduct.setAdapter(jkadapter);
        }
        if(tag.equals("goods")){
            if (spadapter != null) {
                spadapter.clear();
                spadapter.notifyDataSetChanged();
            }
            Temp_ShangPinList.clear();
        }
        if(tag.equals("store")){
            if (mdadapter != null) {
                mdadapter.clear();
                mdadapter.notifyDataSetChanged();
            }
            Temp_MenDianList.clear();
        }
        if(tag.equals("health")){
            if (jkadapter != null) {
                jkadapter.clear();
                jkadapter.notifyDataSetChanged();
            }
            Temp_JianKangList.clear();
        }
        // Load-more does not reset ye, so getData asks for the next page and its rows are
        // appended.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh performs the same reset as onResume: the current tab is emptied
                // and reloaded from page 1 with the spinner shown.
                if(tag.equals("goods")){
                    if (spadapter != null) {
                        spadapter.clear();
                        spadapter.notifyDataSetChanged();
                    }
                    Temp_ShangPinList.clear();
                }
                if(tag.equals("store")){
                    if (mdadapter != null) {
                        mdadapter.clear();
                        mdadapter.notifyDataSetChanged();
                    }
                    Temp_MenDianList.clear();
                }
                if(tag.equals("health")){
                    if (jkadapter != null) {
                        jkadapter.clear();
                        jkadapter.notifyDataSetChanged();
                    }
                    Temp_JianKangList.clear();
                }
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }
    /**
     * Sends one page request for the current tab, posting targetType and page with the stored
     * token. For example, after a reset ye is 0, so the request asks for page 1, and each
     * load-more then asks for 2, 3 and so on.
     */
    private void getData() {
        Temp_ShangPinList.clear();
        Temp_MenDianList.clear();
        Temp_JianKangList.clear();
        ye++;
        // The tab this request was made for is captured, because tag can change before the
        // response arrives.
        final String reqTag = tag;
        mRequest = NoHttp.createStringRequest(HttpIp.ShouCangList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetType", tag);
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShouCangListM>(this, true, ShouCangListM.class) {
            @Override
            public void doWork(ShouCangListM result, String code, String msg) {
                try {
                    // The response goes into the list for the tag it was requested for; a
                    // response for a tab that is no longer current is dropped.
                    if (!reqTag.equals(tag)) return;
                    if(tag.equals("goods")){
                        // If the object or list is null, the exception is swallowed by the catch
                        // below, and nothing is shown for that page.
                        Temp_ShangPinList.addAll(result.getObject().getColleconList());
                    }
                    if(tag.equals("store")){
                        Temp_MenDianList.addAll(result.getObject().getColleconList());
                    }
                    if(tag.equals("health")){
                        Temp_JianKangList.addAll(result.getObject().getColleconList());
                    }
                    showData();
                } catch (Exception e) {
                }
            }
            @Override
            public void onFinally(JSONObject object, String msg, boolean canShow) {
                super.onFinally(object, msg, canShow);
                // Clearing isfirst makes later loads pass false as the last argument to add; only
                // QuXiao sets it back to true.
                isfirst = false;
                // The spinner is stopped before the stale-tab check, so it stops even when the
                // response belongs to a tab that is no longer shown.
                swipeCon.setRefreshing(false);
                try {
                    if (!reqTag.equals(tag)) return;
                    // A page shorter than 15 rows is taken as the last one. For example, 12 items
                    // on page 2 show the no-more footer, while exactly 15 keep load-more active. A
                    // failed request leaves the list empty, so it counts as shorter too.
                    if(tag.equals("goods") && Temp_ShangPinList.size()<15){
                        lvProduct.showNoMore();
                    }
                    if(tag.equals("store") && Temp_MenDianList.size()<15){
                        lvProduct.showNoMore();
                    }
                    if(tag.equals("health") && Temp_JianKangList.size()<15){
                        lvProduct.showNoMore();
                    }
                } catch (Exception e) {}
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
    /**
     * Appends the page just received to the current tab's adapter; on page 1 it also scrolls back
     * to the top, so a reload does not keep the old scroll position.
     */
    private void showData() {
        try {
            if(tag.equals("goods")){
                spadapter.addAll(Temp_ShangPinList);
            }
            if(tag.equals("store")){
                mdadapter.addAll(Temp_MenDianList);
            }
            if(tag.equals("health")){
                jkadapter.addAll(Temp_JianKangList);
            }
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the remove request for targetId under the current tab's type, and on success reloads
     * that tab from page 1 so the removed item drops out of the list.
     */
    public void QuXiao(String targetId) {
        // Setting isfirst makes the reload triggered below pass true as the final argument to add.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.QuXiaoShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", targetId);
        mRequest.add("targetType", tag);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String code, String msg) {
                System.out.print(msg);
                try {
                    if(tag.equals("goods")){
                        if (spadapter != null) {
                            spadapter.clear();
                            spadapter.notifyDataSetChanged();
                        }
                        Temp_ShangPinList.clear();
                    }
                    if(tag.equals("store")){
                        if (mdadapter != null) {
                            mdadapter.clear();
                            mdadapter.notifyDataSetChanged();
                        }
                        Temp_MenDianList.clear();
                    }
                    if(tag.equals("health")){
                        if (jkadapter != null) {
                            jkadapter.clear();
                            jkadapter.notifyDataSetChanged();
                        }
                        Temp_JianKangList.clear();
                    }
                    ye = 0;
                    swipeCon.setRefreshing(true);
                    getData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject object, String msg, boolean canShow) {
                super.onFinally(object, msg, canShow);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

}
