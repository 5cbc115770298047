/*
 * Shows a paged, searchable list of case records fetched with a POST to HttpIp.YiAnGuanList. The
 * counter ye names the page in use: getData raises it, sends the search text, the page number and
 * a fixed isMasters value, and on success showData appends that page to the adapter.
 * Pull-to-refresh and the keyboard search action share one reset path: they clear the adapter,
 * cancel the shared mRequest, set ye to 0 and fetch page 1 again. Load-more just calls getData for
 * the following page.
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

/**
 * - 功能：名家医案
 */
public class MingYiAnGuanActivity extends BaseActivity implements TextView.OnEditorActionListener {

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
     * Owns the rows on screen; pages are appended to it, and only a refresh or a search empties
     * it.
     */
    private GAYiAnListAdapter adapter;
    /**
     * Number of the last page requested: 0 before any request, 1 for the first page. It is raised
     * before each request and lowered on failure, so after pages 1 and 2 a failed page 3 leaves it
     * at 2 and the next load-more asks for 3 again.
     */
    private int ye = 0;
    /**
     * Search text captured when page 1 is requested; later pages reuse it.
     */
    private String searchKey = "";
    /**
     * Holds only the page last received; getData clears it, so the adapter gets each page once.
     */
    private List<GAYiAnListM.ObjectBean.ConsiliaListBean> Temp_List=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_an_guan);
        // Views must be bound before init and getData, because both read the bound fields.
        ButterKnife.bind(this);
        changTitle("医案馆");
        init();
        getData();
    }

    private void init() {
        tvWenzi.setText("名家医案");
        tvWenzi.setVisibility(View.GONE);

        // The layout manager is kept in the shared field so showData can scroll it back to the top
        // when page 1 arrives.
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAYiAnListAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // When the list reaches its end it asks for the next page; getData raises ye itself, so
        // nothing is reset here.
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
                // The request still in flight is cancelled before ye goes back to 0, so getData's
                // increment makes the new request ask for page 1.
                if (mRequest != null) mRequest.cancel();
                Temp_List.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MingYiAnGuanActivity.this, AddYiAnActivity.class));
            }
        });
        etSearch.setOnEditorActionListener(this::onEditorAction);

        // The add button is hidden right after its listener is set, so that listener cannot fire
        // from this screen.
        btnAdd.setVisibility(View.GONE);
    }

    private void getData() {
        Temp_List.clear();
        // Increment first: a ye of 0 becomes 1, so each reset requests page 1.
        ye++;
        mRequest = NoHttp.createStringRequest(HttpIp.YiAnGuanList, HttpIp.POST);
        // The saved token, or an empty string if none is stored, goes in the header of every list
        // request.
        mRequest.setHeader("token", sp.getString("token", ""));
        // The search box text is read only for page 1. Loading more reuses that text, so later
        // pages belong to the same search.
        if (ye == 1) {
            searchKey = etSearch.getText().toString();
        }
        mRequest.add("searchs", searchKey);
        mRequest.add("isMasters", "1");
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYiAnListM>(this, true, GAYiAnListM.class) {
            @Override
            public void doWork(GAYiAnListM result, String json, String contentin) {
                try {
                    // If the result or its list is null, the exception is swallowed, Temp_List
                    // stays empty and nothing is added to the adapter.
                    Temp_List.addAll(result.getObject().getConsiliaList());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean fromNet) {
                super.onFinally(jo, code, fromNet);
                // After the first reply isfirst is false, so later pages pass false as the last
                // argument of the request.
                isfirst = false;
                // Stops the spinner that a refresh or a search switched on.
                swipeCon.setRefreshing(false);
                try {
                    // A page of fewer than 15 items is the last one: the list shows its no-more state.
                    if (fromNet && Temp_List.size() < 15) {
                        lvProduct.showNoMore();
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                ye--;
            }
        }, true, isfirst);
    }

    /**
     * Hands the page just received to the adapter.
     */
    private void showData() {
        try {
            adapter.addAll(Temp_List);
            // Only page 1 scrolls to the top, so after a refresh or search the first row shows;
            // later pages keep the current scroll position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }

    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false, so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //自动隐藏软键盘
            ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            //点击键盘上的搜索
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            if (mRequest != null) mRequest.cancel();
            Temp_List.clear();
            // Same reset as pull-to-refresh; getData then reads the new search text because ye
            // becomes 1.
            ye = 0;
            swipeCon.setRefreshing(true);
            getData();
            return true;
        }
        return false;
    }
}
