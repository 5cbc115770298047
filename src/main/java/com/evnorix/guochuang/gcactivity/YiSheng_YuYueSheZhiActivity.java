/*
 * Shows a doctor's appointment settings as a paged, pull-to-refresh list of medical services and
 * saves the chosen services back to the server. getData fetches one page per call by raising the
 * page counter ye, and showData adds that page to the adapter while recording in Temp_SheZhi the
 * ids of services whose status is on. addSheZhi and removeSheZhi are public and not called within
 * this class; they edit the same selection. Saving joins the selection into one comma-separated
 * string and posts it, while a pull-down refresh empties the list, the selection and the page
 * counter before loading page 1 again.
 */
package com.evnorix.guochuang.gcactivity;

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
import com.evnorix.guochuang.gcadapter.GAYiSheng_YuYueSheZhiAdapter;
import com.evnorix.guochuang.gcbean.GAYiSheng_YuYueSheZhiM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述:医生端预约设置
 */
public class YiSheng_YuYueSheZhiActivity extends BaseActivity {
    private GAYiSheng_YuYueSheZhiAdapter adapter;
    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;

    /**
     * Holds only the page most recently fetched, because getData clears it before each request, so
     * it is never the whole list on screen.
     */
    private List<GAYiSheng_YuYueSheZhiM.ObjectBean.MedicalServiceListBean> Temp_List = new ArrayList<>();
    /**
     * Last page number requested; 0 means none yet, so the first getData call asks for page 1.
     */
    private int ye = 0;
    /**
     * Ids of the services currently switched on, filled from fetched statuses and by addSheZhi and
     * removeSheZhi, and joined by getId when saving.
     */
    private List<String> Temp_SheZhi = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yisheng_yuyue_she_zhi);
        ButterKnife.bind(this);
        changTitle("预约设置");
        // init must run first so the adapter and layout manager exist before a response reaches
        // showData.
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAYiSheng_YuYueSheZhiAdapter(this);
        lvList.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        // Loading more calls getData again, which increments ye and so requests the next page.
        lvList.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                //上拉加载
                getData();
            }
        });

        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                if (adapter != null) {
                    // Everything is reset before fetching so page 1 rebuilds the list and the
                    // selection from scratch; without resetting ye to 0 the refresh would request
                    // the page after the last one loaded.
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                Temp_SheZhi.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });

        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("保存");
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
    }

    private void getData() {
        Temp_List.clear();
        // An unfinished earlier list request held in mRequest is cancelled first, so only the
        // newest page request runs from here.
        if (mRequest != null && !mRequest.isFinished()) {
            mRequest.cancel();
        }
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_YuYueSheZhi, HttpIp.POST);
        // The key includes the page number, so each page is cached separately; page 2, for
        // example, is stored under the URL followed by 2.
        mRequest.setCacheKey(HttpIp.YiSheng_YuYueSheZhi + ye);
        // If the network fails, the cached response stored under this URL and page key is
        // delivered instead.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYiSheng_YuYueSheZhiM>(this, true, GAYiSheng_YuYueSheZhiM.class) {
            @Override
            public void doWork(GAYiSheng_YuYueSheZhiM jb, String Method, String infocode) {
                try {
                    // Any exception here, such as addAll receiving a null list, is swallowed and
                    // the page adds nothing.
                    Temp_List.addAll(jb.getObject().getMedicalServiceList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String Method, boolean isLoadCash) {
                super.onFinally(jo, Method, isLoadCash);
                isfirst = false;
                swipeCon.setRefreshing(false);

                // Temp_List holds only this page, so fewer than 15 items, for example 9, is taken
                // as the last page and load-more is stopped.
                if (Temp_List.size() < 15) {
                    lvList.showNoMore();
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
            for (int i = 0; i < Temp_List.size(); i++) {
                // Only status "1" counts as switched on; a null status counts as off.
                if ("1".equals(Temp_List.get(i).getStatus())){
                    Temp_SheZhi.add(Temp_List.get(i).getMedicalServiceId());
                }
            }

            adapter.addAll(Temp_List);
            // After the first page only, the list scrolls back to the top so a refreshed list
            // starts at its beginning.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }

    }

    /*/ 添加服务id*/
    public void addSheZhi(String id, int index) {
        // index is ignored, and the id is appended even if it is already present.
        Temp_SheZhi.add(id);
    }

    /*/ 移除服务id*/
    public void removeSheZhi(String id, int index) {
        try {
            // List.remove drops only the first matching id; an id that is absent leaves the list
            // unchanged.
            Temp_SheZhi.remove(id);
        } catch (Exception e) {

        }
    }

    //设置预约
    private void saveData() {
        isfirst = true;
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_SetYuYueSheZhi, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YiSheng_SetYuYueSheZhi);
        // No cache fallback here, so a save only succeeds if the request reaches the network.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        // All selected ids go in one parameter, built by getId.
        mRequest.add("medicalServiceIds", getId());
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM jb, String Method, String infocode) {

                try {
                    Utils.showToast(YiSheng_YuYueSheZhiActivity.this, "设置成功");
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String Method, boolean isLoadCash) {
                super.onFinally(jo, Method, isLoadCash);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Appends each id plus a comma, then cuts the last character; for example ["3", "7"] gives
     * "3,7," and then "3,7". An empty selection returns "" early, since cutting one character from
     * an empty string would throw.
     */
    private String getId() {
        if(Temp_SheZhi.size()==0){
            return "";
        }
        String ids = "";
        for (int j = 0; j < Temp_SheZhi.size(); j++) {
            ids = ids + Temp_SheZhi.get(j) + ",";
        }
        ids = ids.substring(0, ids.length() - 1);
        return ids;
    }
}
