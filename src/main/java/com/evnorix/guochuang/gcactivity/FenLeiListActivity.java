/*
 * Shows a two-level list. A request with an empty parentId fills the left ListView, and picking
 * one of its entries sends that entry's id as parentId to fetch pages of child entries into a
 * three-column RefreshRecyclerView. Loading starts in onCreate with getFenLei, whose response
 * calls showFenLei, which selects the first entry and calls getGoods. Item clicks, pull-to-refresh
 * and load-more all reset or advance the page counter ye and then call getGoods. Each page arrives
 * in Temp_GoodList, and showData appends it to the adapter, while onResume refreshes the count
 * shown in tvTcount each time.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.FenLeiTwoAdapter;
import com.evnorix.guochuang.gcbean.CarNumM;
import com.evnorix.guochuang.gcbean.FenLeiListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FenLeiListActivity extends BaseActivity implements  TextView.OnEditorActionListener{
    @BindView(R.id.f_search)
    FrameLayout fSearch;
    @BindView(R.id.f_car)
    FrameLayout fCar;
    @BindView(R.id.lv_fenlei)
    ListView lvFenlei;
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    @BindView(R.id.et_tsearch)
    EditText etTsearch;
    @BindView(R.id.tv_tcount)
    TextView tvTcount;

    /**
     * Adapter for the left list; it is created in showFenLei once the first response arrives, so
     * it is null before then.
     */
    private FenLeiOneAdapter fenLeiAdapter;
    private FenLeiTwoAdapter productAdapter;
    /**
     * Entries of the left list, appended by getFenLei and read by click position to find the
     * parentId that getGoods sends.
     */
    private List<FenLeiListM.ObjectBean.GoodsTypeListBean> Temp_FenLeiList = new ArrayList<>();
    /**
     * Holds only the most recent page, because getGoods clears it before each request; showData
     * appends just that page, and onFinally judges from its size whether more pages exist.
     */
    private List<FenLeiListM.ObjectBean.GoodsTypeListBean> Temp_GoodList = new ArrayList<>();
    /**
     * Page number last requested; it is set to 0 before a fresh load so the next getGoods asks for
     * page 1, and showData scrolls to the top only when it is 1.
     */
    private int ye;
    /**
     * Id of the selected left-list entry, sent as parentId by getGoods; it stays null until
     * showFenLei sets it.
     */
    private String brandId;
    /**
     * Incremented by each getGoods call; a response whose number is no longer current is ignored.
     */
    private int goodsSeq;

    GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_lei_list);
        ButterKnife.bind(this);
        init();
        getFenLei();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCarNumData();
    }

    private void init() {
        fSearch.setVisibility(View.VISIBLE);
        fCar.setVisibility(View.VISIBLE);
        // Search presses on the soft keyboard arrive in onEditorAction.
        etTsearch.setOnEditorActionListener(this);
        //商品列表
        gridLayoutManager = new GridLayoutManager(FenLeiListActivity.this, 3);
        productAdapter = new FenLeiTwoAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(gridLayoutManager);
        lvProduct.setAdapter(productAdapter);
        // Load-more calls getGoods without resetting ye, so it requests the page after the last
        // one for the same brandId.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getGoods();
            }
        });
        fCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored token sends the user to LoginActivity instead of the cart
                // screen.
                if (sp.getString("token", "").equals("")) {
                    startActivity(new Intent(FenLeiListActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(FenLeiListActivity.this, CarActivity.class));
                }
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh empties the adapter and sets ye to 0, so getGoods reloads page 1
                // for the same brandId.
                if (productAdapter != null) {
                    productAdapter.clear();
                    productAdapter.notifyDataSetChanged();
                }
                Temp_GoodList.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getGoods();
            }
        });
    }

    //返回分类列表
    private void getFenLei() {
        // parentId is sent empty here, and every returned entry is appended to Temp_FenLeiList;
        // this runs only from onCreate, so the list is filled once.
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChengFenLei, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("parentId", "");
        CallServer.getRequestInstance().add(FenLeiListActivity.this, 0, mRequest,
                new CustomHttpListener<FenLeiListM>(this, true, FenLeiListM.class) {

                    @Override
                    public void doWork(FenLeiListM result, String method, String url) {
                        System.out.print(url);
                        try {
                            // Any exception while reading the result is swallowed, and showFenLei
                            // is not called, so both lists stay empty.
                            Temp_FenLeiList.addAll(result.getObject().getGoodsTypeList());
                            showFenLei();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }

                    @Override
                    public void onFinally(JSONObject jo, String method, boolean isSuccess) {
                        super.onFinally(jo, method, isSuccess);
                        isfirst = false;

                    }
                }, true, isfirst);
    }

    //展示分类列表
    private void showFenLei() {
        try {
            // The click listener is set once here; each click reads the id at the clicked position
            // from Temp_FenLeiList.
            fenLeiAdapter = new FenLeiOneAdapter(FenLeiListActivity.this, Temp_FenLeiList);
            lvFenlei.setAdapter(fenLeiAdapter);
            lvFenlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Cancels whichever request mRequest last held; a page still loading for the
                    // previous category is also ignored by getGoods once the new one starts.
                    mRequest.cancel();
                    swipeCon.setRefreshing(false);
                    // setIndex marks the clicked row before the redraw; clearing the adapter and
                    // zeroing ye makes getGoods start at page 1 for the new brandId.
                    fenLeiAdapter.setIndex(position);
                    fenLeiAdapter.notifyDataSetChanged();
                    if (productAdapter != null) {
                        productAdapter.clear();
                        productAdapter.notifyDataSetChanged();
                    }
                    Temp_GoodList.clear();
                    ye = 0;
                    brandId = Temp_FenLeiList.get(position).getId();
                    swipeCon.setRefreshing(true);
                    getGoods();
                }
            });
            // The first entry is selected by default: its id becomes brandId and page 1 is
            // requested. With an empty list, get(0) throws, the catch swallows it, and no goods
            // request is made.
            fenLeiAdapter.setIndex(0);
            fenLeiAdapter.notifyDataSetChanged();
            isfirst = false;
            swipeCon.setRefreshing(true);
            Temp_GoodList.clear();
            ye = 0;
            brandId = Temp_FenLeiList.get(0).getId();
            swipeCon.setRefreshing(true);
            getGoods();
        } catch (Exception e) {
        }
    }

    //返回分类商品
    private void getGoods() {
        // Clearing first means Temp_GoodList holds only this call's page when doWork and onFinally
        // read it.
        Temp_GoodList.clear();
        ye++;
        // Example: two quick calls get seq 1 and 2. When the first response arrives, goodsSeq is
        // 2, so doWork drops it, and onFinally returns before touching the spinner or the no-more
        // state.
        final int seq = ++goodsSeq;
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChengFenLei, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("parentId", brandId);
        // ye is incremented before sending, so after a reset to 0 the first request carries page
        // 1, and each load-more asks for the next page.
        mRequest.add("page", ye);
        CallServer.getRequestInstance().add(FenLeiListActivity.this, 0, mRequest, new CustomHttpListener<FenLeiListM>(this, true, FenLeiListM.class) {

            @Override
            public void doWork(FenLeiListM result, String method, String url) {
                if (seq != goodsSeq) {
                    return;
                }
                try {
                    Temp_GoodList.addAll(result.getObject().getGoodsTypeList());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinally(JSONObject jo, String method, boolean isSuccess) {
                super.onFinally(jo, method, isSuccess);
                // isfirst is cleared before the sequence check, so even a superseded response
                // clears it.
                isfirst = false;
                if (seq != goodsSeq) {
                    return;
                }
                swipeCon.setRefreshing(false);
                // A page with fewer than 15 entries is taken as the last. For example, 15 items
                // leave load-more active, while 7 items call showNoMore. If doWork could not read
                // the result, the size is 0, and showNoMore is called as well.
                if (Temp_GoodList.size() < 15) {
                    lvProduct.showNoMore();
                }
            }
        }, true, isfirst);
    }

    //展示商品列表
    private void showData() {
        try {
            productAdapter.addAll(Temp_GoodList);
            // Page 1 follows a cleared adapter, so the grid is scrolled back to the first row;
            // later pages keep the scroll position.
            if (ye == 1) {
                gridLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. An empty or whitespace-only query returns false, so
        // the event is not consumed. Otherwise, ShangPinListActivity opens with the trimmed text
        // under the extra "key", and true is returned.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(etTsearch.getText().toString().trim())) {
                return false;
            } else {
                Intent intent = new Intent(FenLeiListActivity.this, ShangPinListActivity.class);
                intent.putExtra("key", etTsearch.getText().toString().trim());
                startActivity(intent);
                return true;
            }
        }
        return false;
    }

    /**
     * Called on every onResume, so the count is requested again each time this screen returns to
     * the foreground, and the response's count is written into tvTcount.
     */
    private void getCarNumData() {
        mRequest = NoHttp.createStringRequest(HttpIp.ShopCarCount, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(FenLeiListActivity.this, 0, mRequest,
                new CustomHttpListener<CarNumM>(this, true,
                        CarNumM.class) {

                    @Override
                    public void doWork(CarNumM result, String method, String url) {
                        System.out.print(url);
                        try {
                            tvTcount.setText(result.getObject().getCount());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }

                    @Override
                    public void onFinally(JSONObject jo, String method, boolean isSuccess) {
                        super.onFinally(jo, method, isSuccess);

                    }
                }, true, isfirst);
    }
}
