/*
 * Lists case records page by page in a RefreshRecyclerView, with a search box, a pull-to-refresh
 * layout, and buttons leading to AddYiAnActivity and MingYiAnGuanActivity. getData drives all
 * loading: it raises the page counter ye and posts the page number with the search text. On
 * success it hands the page through Temp_List to the adapter via showData. Load-more calls getData
 * directly to append the next page. Pull-to-refresh and the keyboard search action first empty the
 * adapter, cancel any pending request and reset ye to 0, so the next call starts again at page 1
 * with fresh search text.
 */
package com.evnorix.guochuang.yisheng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAYiAnListAdapter;
import com.evnorix.guochuang.gcbean.GAYiAnListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YiAnGuanActivity extends BaseActivity implements TextView.OnEditorActionListener {
    private GAYiAnListAdapter adapter;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_ettag)
    ImageView imgEttag;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.tv_wenzi)
    TextView tvWenzi;
    @BindView(R.id.btn_add)
    Button btnAdd;

    /**
     * Holds only the page last received; getData clears it, so the adapter gets each page once.
     */
    private List<GAYiAnListM.ObjectBean.ConsiliaListBean> Temp_List = new ArrayList<>();

    /**
     * Number of the page last requested; 0 means no request has been made for the current query.
     * getData raises it before sending, so the first request asks for page 1.
     */
    private int ye = 0;

    /**
     * Search text of the current query, taken when page 1 is requested and reused for later pages.
     */
    private String searchs = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_an_guan);
        ButterKnife.bind(this);
        changTitle("医案馆");
        // init runs before the first getData so the adapter and load-more action already exist
        // when the first page arrives.
        init();
        getData();

    }

    private void init() {
        tvWenzi.setText("名家医案");
        tvWenzi.setVisibility(View.VISIBLE);
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAYiAnListAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845,0xffe44f98,0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Load-more appends the next page without resetting ye, so after page 2 the next call asks
        // for page 3.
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
                // Cancels any request still pending before a new page-1 request is made.
                if (mRequest != null) mRequest.cancel();
                Temp_List.clear();
                // Resetting ye to 0 makes getData re-read the search box and request page 1.
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(YiAnGuanActivity.this,AddYiAnActivity.class));
            }
        });
        etSearch.setOnEditorActionListener(this);
        tvWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(YiAnGuanActivity.this,MingYiAnGuanActivity.class));

            }
        });
    }

    private void getData() {
        // Emptying Temp_List first makes the size check in onFinally count only this request's
        // items.
        Temp_List.clear();
        // Only a fresh query (ye at 0) reads the search box. Text typed afterwards has no effect
        // on further pages until a refresh or search.
        if (ye == 0) {
            searchs = etSearch.getText().toString();
        }
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.YiAnGuanList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The search text taken for page 1 goes with every page, so paging continues the same query.
        mRequest.add("searchs",searchs);
        mRequest.add("isMasters","");
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYiAnListM>(this, true, GAYiAnListM.class) {
            @Override
            public void doWork(GAYiAnListM req, String result, String msg) {
                try {
                    Temp_List.addAll(req.getObject().getConsiliaList());
                    showData();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Undoes the increment so the next load-more asks for the same page again. For
                // example, if page 3 fails, ye drops back to 2 and the next call requests page 3.
                ye--;
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override

            public void onFinally(JSONObject result, String msg, boolean isSuccess) {
                super.onFinally(result, msg, isSuccess);
                isfirst = false;
                // Stops the refresh spinner started by onRefresh or by a search.
                swipeCon.setRefreshing(false);
                try {
                    // Shows the end marker when this page brought fewer than 15 items.
                    if (isSuccess && Temp_List.size() < 15) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception e) {

                }
            }
        }, true, isfirst);
    }


    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // After the first page of a query arrives, the list scrolls to its top so a refreshed
            // or new search starts at the first row.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled, and returning true consumes it. Any other
        // action returns false and is left to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) etSearch.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // Same reset as pull-to-refresh, so a search restarts from page 1 with the box's
            // current text.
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
