/*
 * Lets a nurse choose which nursing services they offer and save that choice. Pages of services
 * are fetched from the server and appended to a refreshable list. Items marked as owned seed
 * Temp_SheZhi, the list of selected ids, which the public addSheZhi and removeSheZhi then change
 * from outside this class. The save button sends the selected ids as one comma-separated string,
 * and pull-to-refresh resets the list, selection and page counter before loading page one again.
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
import com.evnorix.guochuang.gcadapter.GAHuShi_HuLiSheZhiListAdapter;
import com.evnorix.guochuang.gcbean.GAHuShiHuLiSheZhiM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HuShi_HuLiSheZhiActivity extends BaseActivity {

    @BindView(R.id.lv_list)
    RefreshRecyclerView lvList;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    private GAHuShi_HuLiSheZhiListAdapter adapter;
    /**
     * Holds only the items of the most recently loaded page, because getData clears it before each
     * request.
     */
    private List<GAHuShiHuLiSheZhiM.ObjectBean.NurseNursingServiceListBean> Temp_List = new ArrayList<>();
    /**
     * Page number of the last request. A value of 0 means nothing has been requested yet, so the
     * next getData asks for page 1.
     */
    private int ye = 0;
    /**
     * Selected service ids in insertion order. Because this is a list, the same id can appear
     * twice if it is added twice.
     */
    private List<String> Temp_SheZhi = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hu_shi__hu_li_she_zhi);
        ButterKnife.bind(this);
        changTitle("护理设置");
        init();
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAHuShi_HuLiSheZhiListAdapter(this);
        lvList.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvList.setLayoutManager(linearLayoutManager);
        lvList.setAdapter(adapter);
        lvList.setLoadMoreAction(new Action() {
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
                Temp_List.clear();
                Temp_SheZhi.clear();
                // Resetting to 0 makes the following getData request page 1. Clearing Temp_SheZhi
                // drops unsaved choices, so the selection is rebuilt from the server's owned
                // flags.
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
        // Cancels a request that is still in flight, so its page is not added after this one.
        if (mRequest != null && !mRequest.isFinished()) {
            mRequest.cancel();
        }
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.HuShi_HuLiSheZhi, HttpIp.POST);
        // The page number is part of the cache key, so each page is cached separately. With this
        // mode, the cache is read only when the network request fails.
        mRequest.setCacheKey(HttpIp.HuShi_HuLiSheZhi + ye);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAHuShiHuLiSheZhiM>(this, true, GAHuShiHuLiSheZhiM.class) {
            @Override
            public void doWork(GAHuShiHuLiSheZhiM result, String method, String code) {
                try {
                    // Appends this page to Temp_List. An exception while reading the result skips
                    // showData for this page.
                    Temp_List.addAll(result.getObject().getNurseNursingServiceList());
                    showData();
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String method, boolean isCache) {
                super.onFinally(jo, method, isCache);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // A page with fewer than 15 items, including an empty one, stops further loading.
                // For example, 12 items end paging, while 15 leave it open.
                if (Temp_List.size() < 15) {
                    lvList.showNoMore();
                }
            }

            @Override
            public void onFailed(int what, String method, Object obj, Exception exc, int code,
                                 long time) {
                super.onFailed(what, method, obj, exc, code, time);
            }
        }, true, isfirst);
    }

    private void showData() {
        try {
            for (int i = 0; i < Temp_List.size(); i++) {
                // Only services whose owned status is exactly the string "1" start out selected.
                if ("1".equals(Temp_List.get(i).getOwnedStatus())) {
                    Temp_SheZhi.add(Temp_List.get(i).getNursingServiceId());
                }
            }
            adapter.addAll(Temp_List);
            // Scrolls to the top only when page 1 loads, so later pages are appended without
            // moving the view.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception ex) {

        }
    }

    public void addSheZhi(String id, int Position) {
        Temp_SheZhi.add(id);
    }

    public void removeSheZhi(String id, int Position) {
        try {
            // List.remove(Object) drops only the first equal entry and does nothing if there is
            // none, so removing an unselected id has no effect.
            Temp_SheZhi.remove(id);
        } catch (Exception ex) {

        }
    }

    private void saveData() {
        // Sets the inherited isfirst flag, which is passed to CallServer with this request. The
        // onFinally in getData sets it back to false.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.HuShi_HuLiSheZhiSub, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.HuShi_HuLiSheZhiSub);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceIds", getId());
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String method, String code) {
                try {
                    Utils.showToast(HuShi_HuLiSheZhiActivity.this, "设置成功");
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String method, boolean isCache) {
                super.onFinally(jo, method, isCache);
            }

            @Override
            public void onFailed(int what, String method, Object obj, Exception exc, int code,
                                 long time) {
                super.onFailed(what, method, obj, exc, code, time);
            }
        }, true, isfirst);
    }

    String selectedIds = "";

    // Joins the selected service ids with commas.
    private String getId() {
        // Without this early return, an empty list would make the substring call below use end
        // index -1 and throw.
        if (Temp_SheZhi.size() == 0) {
            return "";
        }
        selectedIds = "";
        for (int i = 0; i < Temp_SheZhi.size(); i++) {
            selectedIds += Temp_SheZhi.get(i) + ",";
        }
        // Drops the trailing comma. For example, the ids "3" and "7" build "3,7," and become
        // "3,7".
        selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
        return selectedIds;
    }
}
