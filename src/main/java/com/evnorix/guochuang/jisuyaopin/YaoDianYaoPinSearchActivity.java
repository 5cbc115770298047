/*
 * Searches one pharmacy's drugs page by page and shows a cart summary for that pharmacy. Pressing
 * search on the keyboard clears the grid, resets the page counter and calls getYaoPinData.
 * Load-more calls the same method, and each call asks for the next page and appends its drugs.
 * getShopCar runs at start and after each addCar; it stores the cart model and lets jisuan
 * recompute the footer's count and total. The requests send the saved token, and the drug-list and
 * cart requests also send the pharmacy id from the intent's "id" extra.
 */
package com.evnorix.guochuang.jisuyaopin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcactivity.CarActivity;
import com.evnorix.guochuang.gcadapter.YaoDianYaoPinListAdapter;
import com.evnorix.guochuang.gcbean.GAYaoDianCarListM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.gcbean.YaoDianIndexM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YaoDianYaoPinSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.lay_shopcar)
    FrameLayout layShopcar;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.lay_submit)
    LinearLayout laySubmit;

    /**
     * Holds only the latest page: it is cleared before each request and filled by that request's
     * reply. The adapter, not this list, keeps the accumulated results.
     */
    private List<YaoDianIndexM.ObjectBean.DrugsBean> Temp_List = new ArrayList<>();
    private YaoDianYaoPinListAdapter productAdapter;
    /**
     * Last cart model received; while it is null, jisuan's catch leaves the totals at zero.
     */
    private GAYaoDianCarListM gaYaoDianCarListM;
    /**
     * Page counter: 0 means nothing has been requested yet. getYaoPinData increments it first, so
     * its first request asks for page 1.
     */
    private int ye = 0;
    /**
     * Search text captured when page 1 is requested; later pages reuse it.
     */
    private String searchKey = "";
    GridLayoutManager gridLayoutManager;

    @BindView(R.id.gv_yaopin)
    RefreshRecyclerView gvYaopin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_dian_yao_pin_search);
        ButterKnife.bind(this);
        changTitle("药品搜索");
        init();
    }

    private void init() {
        etSearch.setOnEditorActionListener(this);

        // Two columns per row.
        gridLayoutManager = new GridLayoutManager(this,2);
        productAdapter = new YaoDianYaoPinListAdapter(this);

        gvYaopin.setSwipeRefreshColors(0xff437845, 0xffE44F98, 0xff2FAC21);
        gvYaopin.setLayoutManager(gridLayoutManager);
        gvYaopin.setAdapter(productAdapter);

        // Load-more reuses getYaoPinData, which moves to the next page and keeps the search text
        // captured for page 1.
        gvYaopin.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getYaoPinData();
            }
        });


        laySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(YaoDianYaoPinSearchActivity.this, CarActivity.class));
            }
        });
        // Only the cart is fetched on open; drugs load after a search or a load-more.
        getShopCar();
    }

    private void getYaoPinData() {
        ye++;
        // Clearing here means Temp_List holds only this page's drugs once the reply is handled.
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.YaoDianYaoPinList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);
        mRequest.add("pharmacyId", this.getIntent().getStringExtra("id"));
        // The search box text is read only for page 1. Loading more reuses that text, so later
        // pages belong to the same search.
        if (ye == 1) {
            searchKey = etSearch.getText().toString();
        }
        mRequest.add("search", searchKey);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YaoDianIndexM>(this, true, YaoDianIndexM.class) {
            @Override
            public void doWork(YaoDianIndexM returnM, String url, String json) {
                System.out.print(json);
                try {
                    Temp_List.addAll(returnM.getObject().getDrugs());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String url, boolean code) {
                super.onFinally(jo, url, code);
                // A page with fewer than 15 entries (for example 12) is taken as the last one, and
                // load-more stops. An empty list left by a reply that could not be read has the
                // same effect.
                if (Temp_List.size() < 15) {
                    gvYaopin.showNoMore();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);

    }

    private void showData() {
        try {
            productAdapter.addAll(Temp_List);
            // Only page 1 of a search scrolls back to the top; later pages append without moving
            // the view.
            if (ye == 1) {
                gridLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false so their default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (productAdapter != null) {
                productAdapter.clear();
                productAdapter.notifyDataSetChanged();
            }
            Temp_List.clear();
            // Resetting to 0 makes getYaoPinData request page 1 and read the search box again.
            ye = 0;
            getYaoPinData();
            return true;
        }
        return false;
    }

    /**
     * Posts a count of num for drug id to the cart. On success it refreshes the cart summary,
     * shows the server's message and redraws the grid; exceptions in that work are swallowed.
     */
    public void addCar(String id, String num) {
        mRequest = NoHttp.createStringRequest(HttpIp.AddCar, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugId", id);
        mRequest.add("count", num);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String url, String json) {
                System.out.print(json);
                try {
                    getShopCar();
                    Utils.showToast(YaoDianYaoPinSearchActivity.this, returnM.getInfo());
                    productAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String url, boolean code) {
                super.onFinally(jo, url, code);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    public void getShopCar() {
        mRequest = NoHttp.createStringRequest(HttpIp.YaoDianCarList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("pharmacyId", this.getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYaoDianCarListM>(this, true, GAYaoDianCarListM.class) {
            @Override
            public void doWork(GAYaoDianCarListM returnM, String url, String json) {
                System.out.print(json);
                try {
                    gaYaoDianCarListM = returnM;
                    jisuan();
                    System.out.print("");
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String url, boolean code) {
                super.onFinally(jo, url, code);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    private void jisuan() {
        int num = 0;
        float price = 0;
        try {
            // Only the first entry of the shopping cart list is summed. For example, counts "2"
            // and "1" with amounts "3.5" and "10" give num 3 and price 2*3.5 + 1*10 = 17.0. A
            // parse error or missing data ends the loop, and whatever was summed up to that point
            // is shown.
            for (int i = 0; i < gaYaoDianCarListM.getObject().getShoppingCartList().get(0).getDrugList().size(); i++) {
                num += Integer.valueOf(gaYaoDianCarListM.getObject().getShoppingCartList().get(0).getDrugList().get(i).getCount());
                price += (Integer.valueOf(gaYaoDianCarListM.getObject().getShoppingCartList().get(0).getDrugList().get(i).getCount())) * (Float.valueOf((gaYaoDianCarListM.getObject().getShoppingCartList().get(0).getDrugList().get(i).getAmount())));
            }
        } catch (Exception e) {
        }
        tvTotalPrice.setText("￥" + Utils.getFloat2(price + ""));
        tvNum.setText(num + "");
        // A zero count hides the badge instead of showing 0.
        if (num == 0) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
        }
    }
}
