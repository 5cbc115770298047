/*
 * Lists nurses for one nursing service a page at a time, with pull-to-refresh and load-more.
 * onCreate reads the service id and level from the starting Intent after init and before the first
 * getData, so the first request already carries them. getData posts the page number with filter
 * fields, the token and the shared coordinates from Params. Its listener passes each page to the
 * adapter through showData and shows the no-more footer for short pages. addYuYue and addYuYue2
 * open AddHuShiYuYueActivity for a chosen nurse, forwarding extras from this screen's Intent.
 */
package com.evnorix.guochuang.jiankangchaoshi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcactivity.AddHuShiYuYueActivity;
import com.evnorix.guochuang.gcadapter.GAHuShiListAdapter;
import com.evnorix.guochuang.gcbean.HuShiLieBiaoM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaoCan_HuShiLieBiaoActivity extends BaseActivity {

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    /**
     * Collects rows across pages; only pull-to-refresh clears it.
     */
    private GAHuShiListAdapter adapter;

    private List<HuShiLieBiaoM.ObjectBean.ServiceListBean> Temp_List = new ArrayList<>();
    private int ye = 0;
    @BindView(R.id.tv_yishengtype)
    TextView tvYishengtype;
    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;

    /**
     * sex and order start empty and this class never reassigns them. getData sends them as sex and
     * sortType.
     */
    private String sex = "";
    private String order = "";
    /**
     * Both are overwritten in onCreate from the Intent extras doctorLevel and id. getStringExtra
     * returns null when an extra is absent, and getData then adds that null.
     */
    private String doctorLevel = "";
    private String nursingServiceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taocan_hu_shi_lie_biao);
        ButterKnife.bind(this);
        changTitle("护士列表");

        // init runs before the extras are read. No request goes out until getData below, so the
        // order is harmless.
        init();

        try {
            nursingServiceId = getIntent().getStringExtra("id");
            doctorLevel = getIntent().getStringExtra("doctorLevel");
        } catch (Exception e) {

        }

        // Requests the first page after the extras are read, so the request carries the service id
        // and level.
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAHuShiListAdapter(this);
        lvProduct.setSwipeRefreshColors(0xff437845, 0xffe44f98, 0xff2fac21);
        lvProduct.setLayoutManager(linearLayoutManager);
        lvProduct.setAdapter(adapter);
        // Load-more reuses getData, which advances ye to the next page.
        lvProduct.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getData();
            }
        });
        swipeCon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the adapter and Temp_List and zeroing ye before getData makes the
                // refresh request page 1 on an empty list.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Temp_List.clear();
                ye = 0;
                swipeCon.setRefreshing(true);
                getData();
            }
        });
    }

    private void getData() {
        // ye advances before the request is built, so a refresh that zeroed it sends page 1, and
        // each load-more sends the next page.
        ye++;
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.HuShiLieBiao, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceId", nursingServiceId);
        mRequest.add("page", ye);
        mRequest.add("sex", sex);
        // The order field is sent as sortType and doctorLevel as levelType.
        mRequest.add("sortType", order);
        mRequest.add("levelType", doctorLevel);
        // The coordinates are read from the shared Params fields when each request is built, so
        // pages can use different values if those fields change in between.
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        CallServer.getRequestInstance().add(TaoCan_HuShiLieBiaoActivity.this, 0, mRequest, new CustomHttpListener<HuShiLieBiaoM>(TaoCan_HuShiLieBiaoActivity.this, true, HuShiLieBiaoM.class) {
            @Override
            public void doWork(HuShiLieBiaoM jsonObject, String code, String msg) {
                try {
                    // Temp_List holds only this page. A missing list is swallowed here.
                    Temp_List.addAll(jsonObject.getObject().getServiceList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jsonObjects, String code, boolean isNetSuccess) {
                super.onFinally(jsonObjects, code, isNetSuccess);
                // After the first completed request isfirst stays false, so later calls pass false
                // to CallServer.
                isfirst = false;
                swipeCon.setRefreshing(false);
                try {
                    // The check counts this page. For example, a page of 12 items shows the
                    // no-more footer.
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
            // Hands this page to the adapter.
            adapter.addAll(Temp_List);
            // Only page 1 scrolls to the top; later pages keep the user's position.
            if (ye == 1) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called with a chosen nurse's details. The type and sid extras are copied from this screen's
     * own Intent (name and id), so sid matches nursingServiceId, and the given price is forwarded.
     */
    public void addYuYue(String logo, String name, String yy, String ks, String did, String price) {
        Intent intent = new Intent(this, AddHuShiYuYueActivity.class);
        intent.putExtra("logo", logo);
        intent.putExtra("name", name);
        intent.putExtra("yiyuan", yy);
        intent.putExtra("keshi", ks);
        intent.putExtra("type", getIntent().getStringExtra("name"));
        intent.putExtra("price", price);
        intent.putExtra("id", did);
        intent.putExtra("sid", getIntent().getStringExtra("id"));
        startActivity(intent);
    }

    /**
     * Same as addYuYue, except that it ignores the price argument, passes an empty price and also
     * forwards this screen's poid extra.
     */
    public void addYuYue2(String logo, String name, String yy, String ks, String did, String price) {
        Intent intent = new Intent(this, AddHuShiYuYueActivity.class);
        intent.putExtra("logo", logo);
        intent.putExtra("name", name);
        intent.putExtra("yiyuan", yy);
        intent.putExtra("keshi", ks);
        intent.putExtra("type", getIntent().getStringExtra("name"));
        intent.putExtra("price", "");
        intent.putExtra("id", did);
        intent.putExtra("sid", getIntent().getStringExtra("id"));
        intent.putExtra("poid", getIntent().getStringExtra("poid"));
        startActivity(intent);
    }
}
