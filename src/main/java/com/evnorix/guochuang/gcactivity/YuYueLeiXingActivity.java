/*
 * Shows a searchable, paged list of medical services. Each request posts the search text and a
 * page number, and the returned page is appended to the adapter; load-more is turned off once a
 * page comes back short. Pull-to-refresh and the keyboard search action both clear the list and
 * the page counter, then ask for page 1. Scrolling to the end asks for the next page. Paging state
 * lives in ye, searchKey and Temp_List, which getData and its callbacks share across requests.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YuYueLeiXingActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.et_search)
    EditText etSearch;

    private GAYuYueLeiXingAdapter adapter;
    /**
     * Holds the page most recently received; its size after a response decides whether more pages
     * exist.
     */
    private List<YuYueLeiXingListM.ObjectBean.MedicalServiceListBean> Temp_List=new ArrayList<>();
    /**
     * Last page number requested. It starts at 0 so the first getData call asks for page 1, and
     * every reset sets it back to 0.
     */
    private int ye=0;
    /**
     * Search text captured when page 1 is requested; later pages reuse it.
     */
    private String searchKey = "";
    @BindView(R.id.f_s)
    FrameLayout fS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue_lei_xing);
        ButterKnife.bind(this);
        changTitle("预约类型");
        init();
        getData();
    }

    private void init() {
        fS.setVisibility(View.VISIBLE);
        etSearch.setOnEditorActionListener(this);

        linearLayoutManager=new WrapContentLinearLayoutManager(this);
        adapter=new GAYuYueLeiXingAdapter(this);

        lvProduct.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Scrolling to the end calls getData without a reset, so ye advances and the stored
        // searchKey is reused.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        // A refresh starts over: ye returns to 0, so getData re-reads the search box for the new
        // page 1.
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter!=null){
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

    /**
     * Requests the page after ye. For example, after a reset ye goes from 0 to 1, and the next
     * load-more sends page 2 with the same search text.
     */
    private void getData() {
        // Temp_List holds only the page asked for now, so showData appends just that page.
        Temp_List.clear();
        // Cancelling an unfinished request keeps a late response for an older page or search from
        // being appended after a reset.
        if (mRequest != null && !mRequest.isFinished()) {
            mRequest.cancel();
        }
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.YuYueLeiXingList, HttpIp.POST);
        mRequest.setHeader("token",sp.getString("token",""));
        // The search box text is read only for page 1. Loading more reuses that text, so later
        // pages belong to the same search.
        if (ye == 1) {
            searchKey = etSearch.getText().toString();
        }
        mRequest.add("searchs",searchKey);
        mRequest.add("page",ye);

        // The adapter is fed only from doWork. A response whose object or list is missing throws
        // inside the try and shows a failure toast instead.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YuYueLeiXingListM>(this, true,YuYueLeiXingListM.class) {
            @Override
            public void doWork(YuYueLeiXingListM jsonObject, String Msg, String result) {
                try {
                    // Temp_List holds this page only.
                    Temp_List.addAll(jsonObject.getObject().getMedicalServiceList());
                    showData();
                }catch (Exception e){
                    e.printStackTrace();
                    Utils.showToast(YuYueLeiXingActivity.this, "加载失败");
                }

            }
            @Override
            public void onFinally(JSONObject jsonObject, String Msg, boolean isOk) {
                super.onFinally(jsonObject, Msg, isOk);
                // isfirst is cleared after the first response, so every later request passes false
                // to CallServer. The refresh spinner is stopped here so it ends whether or not the
                // request succeeded.
                isfirst=false;
                swipeCon.setRefreshing(false);
                try {
                    // A page shorter than 15 is the last one. For example, 12 items show the end
                    // marker, while 15 keep load-more on.
                    if (Temp_List.size()<15){
                        lvProduct.showNoMore();
                    }
                }catch (Exception e){

                }

            }

            @Override
            public void onFailed(int what, String statusCode, Object order, Exception e, int response_code, long network_millis) {
                super.onFailed(what, statusCode, order, e, response_code, network_millis);

            }
        }, true, isfirst);
    }

    /**
     * Appends the current page. On page 1 the list scrolls back to the top, so a new search or
     * refresh starts in view.
     */
    private void showData() {
        try {
            adapter.addAll(Temp_List);
            if (ye==1){
                linearLayoutManager.scrollToPositionWithOffset(0,0);
            }
        }catch (Exception e){

        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only action code 3 runs a search. It resets the list the same way pull-to-refresh does
        // and consumes the event; other actions return false and keep their default handling.
        if (i ==3) {
            if (adapter!=null){
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            Temp_List.clear();
            ye=0;
            swipeCon.setRefreshing(true);
            getData();
            return true;
        }
        return false;
    }
}
