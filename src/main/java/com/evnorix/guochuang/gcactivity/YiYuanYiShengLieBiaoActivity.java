/*
 * Loads a doctor list page by page from the server and shows it in a refreshable list with
 * load-more. onCreate binds the views, sets up the adapter and both list actions in init, reads
 * the service id, then calls getData for page 1. Each getData call advances ye and posts the
 * filters and location. The reply puts that page into Temp_List, showData appends it, and
 * onFinally stops the spinner and ends paging on a short page. Pull-to-refresh resets ye, both
 * lists and refreshGen before asking again, so only replies to the newest refresh are used.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAYiShengListAdapter;
import com.evnorix.guochuang.gcbean.YiShengLieBiaoListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Paged doctor list. ye holds the last requested page, and Temp_List holds the doctors of that
 * page.
 */
public class YiYuanYiShengLieBiaoActivity extends BaseActivity {

    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;

    @BindView(R.id.img_xingbie)
    ImageView imgXingbie;

    @BindView(R.id.lay_xingbie)
    LinearLayout layXingbie;

    @BindView(R.id.tv_dengji)
    TextView tvDengji;

    @BindView(R.id.img_dengji)
    ImageView imgDengji;

    @BindView(R.id.lay_dengji)
    LinearLayout layDengji;

    @BindView(R.id.tv_keshi)
    TextView tvKeshi;

    @BindView(R.id.img_keshi)
    ImageView imgKeshi;

    @BindView(R.id.lay_keshi)
    LinearLayout layKeshi;

    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;

    @BindView(R.id.img_zonghe)
    ImageView imgZonghe;

    @BindView(R.id.lay_zonghe)
    LinearLayout layZonghe;

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;

    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;


    private GAYiShengListAdapter adapter;
    private List<YiShengLieBiaoListM.ObjectBean.DoctorListBean> Temp_List = new ArrayList<>();
    private int ye = 0;
    /** Bumped on each pull-to-refresh so that replies to earlier requests are ignored. */
    private int refreshGen = 0;
    /**
     * Filters posted with every page request; medicalServiceId is set from the intent in onCreate,
     * and the others are sent as they stand.
     */
    private String sex = "";
    private String order = "";
    private String doctorLevel = "";
    private String medicalServiceId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_yuan_yi_sheng_lie_biao);
        ButterKnife.bind(this);
        changTitle("医生列表");
        init();
        try {
            // Must be read before the first getData, which posts it; with no "id" extra,
            // getStringExtra yields null.
            medicalServiceId = getIntent().getStringExtra("id");
        } catch (Exception e) {

        }
        // First load: ye goes from 0 to 1, so page 1 is requested and showData scrolls to the top.
        getData();

    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAYiShengListAdapter(this);
        // No service is chosen here, so the rows offer neither booking nor chat, as in
        // YiYuanDetailActivity: the adapter books only from the two doctor lists it casts to.
        adapter.setTag("1");
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Each load-more call raises ye by one, so with pages 1 and 2 shown it asks for page 3.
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
                Temp_List.clear();
                // With ye at 0, the next getData asks for page 1. refreshGen must rise before
                // getData so the new request captures the new value. For example, a page-3 reply
                // sent under gen 0 that arrives after a refresh set gen 1 is dropped instead of
                // being appended after the new page 1.
                ye = 0;
                refreshGen++;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }


    private void getData() {
        // Temp_List holds only the page asked for now, so showData appends just that page.
        Temp_List.clear();
        //请求
        ye++;//页码+1
        // Captured when the request is sent; both callbacks compare it with refreshGen when the
        // reply arrives.
        final int gen = refreshGen;
        mRequest = NoHttp.createStringRequest(HttpIp.YiShengLieBiao, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("medicalServiceId", medicalServiceId);
        mRequest.add("page", ye);
        mRequest.add("sex", sex);
        mRequest.add("order", order);
        mRequest.add("doctorLevel", doctorLevel);
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        CallServer.getRequestInstance().add(YiYuanYiShengLieBiaoActivity.this, 0, mRequest, new CustomHttpListener<YiShengLieBiaoListM>(this, true, YiShengLieBiaoListM.class) {
            @Override
            public void doWork(YiShengLieBiaoListM result, String method, String Json) {
                if (gen != refreshGen) return;
                try {
                    // If the reply has no object or list, the exception is swallowed and nothing
                    // is shown; onFinally then sees an empty Temp_List and shows no more.
                    Temp_List.addAll(result.getObject().getDoctorList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jb, String method, boolean statusOk) {
                super.onFinally(jb, method, statusOk);
                // A stale reply must not stop the spinner or end paging for the newer refresh.
                if (gen != refreshGen) return;
                // isfirst is read when each request is sent, so after the first current reply
                // later requests pass false.
                isfirst = false;
                swipeCon.setRefreshing(false);
                // Example: a full page of 15 leaves load-more on, while a page of 9, or an empty
                // one, calls showNoMore.
                try {
                    // A page shorter than 15 is the last one.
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
            // Only page 1 scrolls to the top, which puts a refreshed list at its first row; later
            // pages keep the scroll position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }

}
