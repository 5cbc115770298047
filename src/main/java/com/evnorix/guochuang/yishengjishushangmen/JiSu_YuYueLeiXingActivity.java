/*
 * Shows a paged, searchable list of service types for fast booking, loaded with POST requests.
 * init wires the list, pull-to-refresh, load-more and the search key, then getData fetches page 1.
 * Each response is parsed into Temp_List and showData appends it to the adapter; onFinally stops
 * the spinner and marks the end of data, and a failure steps the page counter back. Refresh and
 * search share one reset: clear the adapter, cancel the pending request, zero the page counter and
 * fetch again.
 */
package com.evnorix.guochuang.yishengjishushangmen;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAYuYueLeiXingAdapter;
import com.evnorix.guochuang.gcbean.YuYueLeiXingListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Description: 急速预约(预约类型)
 */
public class JiSu_YuYueLeiXingActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Holds the items of the page loaded last.
     */
    private List<YuYueLeiXingListM.ObjectBean.MedicalServiceListBean> Temp_List = new ArrayList<YuYueLeiXingListM.ObjectBean.MedicalServiceListBean>();
    private GAYuYueLeiXingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue_lei_xing);
        // Must come before init, which uses etSearch and the list views that this call fills.
        ButterKnife.bind(this);
        changTitle("预约类型");
        init();
        getData();
    }

    private void init() {
        etSearch.setOnEditorActionListener(this);
        // Kept in an inherited field because showData scrolls through it when page 1 arrives.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAYuYueLeiXingAdapter(JiSu_YuYueLeiXingActivity.this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        adapter.setIsjisu(true);
        // Load-more does not reset ye, so each trigger asks for the page after the last one that
        // succeeded.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Old rows and the page list are emptied first, so the refetched first page
                // does not land after stale data.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                // The pending request is cancelled so that its page is not appended after the new
                // page 1.
                if (mRequest != null) mRequest.cancel();
                Temp_List.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    /**
     * Number of the last page requested. 0 means none yet, so the next getData sends page 1.
     */
    private int ye=0;
    /**
     * Search text captured when page 1 is requested; later pages reuse it.
     */
    private String searchKey = "";
    private void getData() {
        // Temp_List holds only the page asked for now, so showData appends just that page.
        Temp_List.clear();
        // Advances before the request is sent and steps back if the request fails. After a reset,
        // calls send page 1, then 2, 3 on each load-more.
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.YuYueLeiXingList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The search box text is read only for page 1. Loading more reuses that text, so later
        // pages belong to the same search.
        if (ye == 1) {
            searchKey = etSearch.getText().toString();
        }
        mRequest.add("searchs", searchKey);
        mRequest.add("page",ye);
        // isfirst is passed with the request and onFinally sets it to false, so it can be true
        // only for requests sent before any request has finished.
        CallServer.getRequestInstance().add(JiSu_YuYueLeiXingActivity.this, 0, mRequest, new CustomHttpListener<YuYueLeiXingListM>(JiSu_YuYueLeiXingActivity.this, true, YuYueLeiXingListM.class) {
            @Override
            public void doWork(YuYueLeiXingListM jsonBean, String Method, String result) {
                // If the response lacks the object or the list, the exception is swallowed and
                // nothing is appended. Temp_List then stays empty, so onFinally shows no more on
                // that successful call.
                try {
                    Temp_List.addAll(jsonBean.getObject().getMedicalServiceList());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String Method, boolean isSuccess) {
                super.onFinally(jsonObject, Method, isSuccess);
                isfirst = false;
                swipeCon.setRefreshing(false);
                // Example: a page of 15 items leaves load-more on, while a page of 7, or an empty
                // page, shows no more. On a failed call isSuccess is false and load-more stays on.
                try {
                    // A page shorter than 15 is the last one.
                    if (isSuccess && Temp_List.size() < 15) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(int what, String WrongThing, Object tag, Exception e, int responseCode, long networkMillis) {
                super.onFailed(what, WrongThing, tag, e, responseCode, networkMillis);
                // Example: page 3 fails, so ye goes back to 2, and the next load-more asks for
                // page 3 again.
                ye--;
            }
        }, true, isfirst);
    }

    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // Only the first page scrolls to the top, so appending later pages keeps the user's
            // position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only the keyboard's search action is handled and consumed; any other action returns false so
     * default handling goes on. A search does the same reset as pull-to-refresh, and the new page
     * 1 then reads the fresh text into searchKey.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            if (mRequest != null) mRequest.cancel();
            Temp_List.clear();
            ye = 0;
            swipeCon.setRefreshing(true);
            getData();
            return true;
        }
        return false;
    }
}
