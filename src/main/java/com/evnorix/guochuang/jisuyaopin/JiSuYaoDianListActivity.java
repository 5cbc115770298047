/*
 * Shows a paged list of pharmacies for the text in the search box, with the coordinates and
 * quick-service status passed in the intent. getData advances the page counter ye, clears
 * Temp_List and posts the request; the response fills Temp_List with that page alone and showData
 * appends it to the adapter. Pull-to-refresh and the keyboard search action clear the adapter and
 * Temp_List and set ye to 0 so the reload starts at page 1; load-more calls getData as is for the
 * next page.
 */
package com.evnorix.guochuang.jisuyaopin;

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
import com.evnorix.guochuang.gcadapter.GAYaoDianListAdapter;
import com.evnorix.guochuang.gcbean.GAYaoDianListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JiSuYaoDianListActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;
    /**
     * Holds only the latest page, so that showData adds each page to the adapter once.
     */
    private List<GAYaoDianListM.ObjectBean.PharmacysBean> Temp_List = new ArrayList<>();
    private GAYaoDianListAdapter adapter;
    /**
     * Last page requested, counted from 1; 0 means none yet.
     */
    private int ye = 0;
    /**
     * Search text captured when page 1 is requested; later pages reuse it.
     */
    private String searchKey = "";
    /**
     * Sent as quickServiceStatus; init replaces it with the "status" extra, which is null when
     * absent.
     */
    private String quickServiceStatus = "";
    /**
     * Defaults from Params, but init replaces both coordinates with the "lat" and "lng" extras,
     * which are null when absent.
     */
    private String lng = Params.Temp_Lng;
    private String lat = Params.Temp_Lat;
    /**
     * Not changed anywhere in this class, so every request sends order 0.
     */
    private String order = "0";
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_su_yao_dian_list);
        ButterKnife.bind(this);
        changTitle("药店列表");
        init();
        getData();
    }

    private void init() {
        // Lets onEditorAction react to the keyboard search key in the box.
        etSearch.setOnEditorActionListener(this);
        try {
            quickServiceStatus = getIntent().getStringExtra("status");
        } catch (Exception e) {
        }
        try {
            lat = getIntent().getStringExtra("lat");
            lng = getIntent().getStringExtra("lng");
        } catch (Exception e) {
        }
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAYaoDianListAdapter(this);
        // 设置颜色
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // 上拉加载更多
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // Leaves ye as is, so this requests the next page with the same search text.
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
                // With ye at 0, the getData below requests page 1 and rereads the search box.
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });

    }

    private void getData() {
        ye++;
        // Cleared before the response arrives, so Temp_List holds only this page, or nothing if
        // the request fails.
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.YaoDianList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The search box text is read only for page 1. Loading more reuses that text, so later
        // pages belong to the same search.
        if (ye == 1) {
            searchKey = etSearch.getText().toString();
        }
        mRequest.add("search", searchKey);
        mRequest.add("lng", lng);
        mRequest.add("lat", lat);
        mRequest.add("order", order);
        // isOpen and type are sent as 1 on every request.
        mRequest.add("isOpen", 1);
        mRequest.add("page", ye);
        mRequest.add("type", 1);
        mRequest.add("quickServiceStatus", quickServiceStatus);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYaoDianListM>(this, true, GAYaoDianListM.class) {
            @Override
            public void doWork(GAYaoDianListM result, String method, String jsonString) {
                try {
                    // A missing object or list throws here and the empty catch drops the page
                    // unseen.
                    Temp_List.addAll(result.getObject().getPharmacys());
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String method, boolean isSuccess) {
                super.onFinally(jo, method, isSuccess);
                isfirst = false;
                // Stops the spinner started by refresh or search.
                swipeCon.setRefreshing(false);
                // After a failed request doWork never ran, so Temp_List has 0 items and the list
                // also shows no more.
                try {
                    // A page of fewer than 15 pharmacies is the last. For example, a page of 9
                    // shows the end.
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
            adapter.addAll(Temp_List);
            // Only page 1 scrolls back to the top, so a new search or refresh starts at its first
            // item.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key resets paging and reloads from page 1 with the current text; returning
        // true consumes the key.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            Temp_List.clear();
            ye = 0;
            swipeCon.setRefreshing(true);
            getData();
            return true;
        }
        // Other editor actions are not consumed and keep the box's default handling.
        return false;
    }
}
