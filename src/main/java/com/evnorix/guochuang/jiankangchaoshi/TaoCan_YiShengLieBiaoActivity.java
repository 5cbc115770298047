/*
 * Lists doctors for one medical service a page at a time, with pull-to-refresh and load-more.
 * onCreate runs init, fills the level and type labels and the service id and level from the
 * starting Intent, then requests page 1. getData posts the page with filters, the token and the
 * shared coordinates. Each page passes through Temp_List into the adapter, and short pages show
 * the no-more footer. addYuYue and addYuYue2 open AddYiShengYuYueActivity for a chosen doctor,
 * forwarding extras from this screen's Intent.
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
import com.evnorix.guochuang.gcactivity.AddYiShengYuYueActivity;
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

public class TaoCan_YiShengLieBiaoActivity extends BaseActivity {

    @BindView(R.id.lv_product)
    RefreshRecyclerView lvProduct;
    @BindView(R.id.swipe_con)
    SwipeRefreshLayout swipeCon;

    /**
     * Collects rows across pages; only pull-to-refresh clears it.
     */
    private GAYiShengListAdapter adapter;

    private List<YiShengLieBiaoListM.ObjectBean.DoctorListBean> Temp_List = new ArrayList<>();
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
     * sex and order start empty and this class never reassigns them; getData sends them under keys
     * of the same name.
     */
    private String sex = "";
    private String order = "";
    /**
     * Both are overwritten in onCreate from the Intent extras doctorLevel and id. getStringExtra
     * returns null for an absent extra.
     */
    private String doctorLevel = "";
    private String medicalServiceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taocan_yi_sheng_lie_biao);
        ButterKnife.bind(this);
        changTitle("医生列表");

        init();

        // One try covers all four reads, so an exception on any line skips the lines after it.
        try {
            medicalServiceId = getIntent().getStringExtra("id");
            tvDengji.setText(getIntent().getStringExtra("yishengleve"));
            tvYishengtype.setText(getIntent().getStringExtra("typename"));
            doctorLevel = getIntent().getStringExtra("doctorLevel");
        } catch (Exception e) {

        }

        // Requests the first page after the extras are read, so the request carries the service id
        // and level.
        getData();
    }

    private void init() {
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new GAYiShengListAdapter(this);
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
        // ye advances before the request is built: after a reset to 0 this sends page 1, and then
        // 2 on the next load-more.
        ye++;
        Temp_List.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.YiShengLieBiao, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("medicalServiceId", medicalServiceId);
        mRequest.add("page", ye);
        mRequest.add("sex", sex);
        // The keys here are order and doctorLevel, whereas the nurse list sends the same fields as
        // sortType and levelType.
        mRequest.add("order", order);
        mRequest.add("doctorLevel", doctorLevel);
        // The coordinates are read from the shared Params fields when each request is built.
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        CallServer.getRequestInstance().add(TaoCan_YiShengLieBiaoActivity.this, 0, mRequest, new CustomHttpListener<YiShengLieBiaoListM>(TaoCan_YiShengLieBiaoActivity.this, true, YiShengLieBiaoListM.class) {
            @Override
            public void doWork(YiShengLieBiaoListM jsonObject, String code, String msg) {
                try {
                    // Temp_List holds only this page. If the body or its list is missing, the
                    // exception is swallowed.
                    Temp_List.addAll(jsonObject.getObject().getDoctorList());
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
                    // The size check counts this page. For example, a page of 7 doctors shows the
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
     * Called with a chosen doctor's details. type comes from this Intent's typename extra, the
     * same value shown in tvYishengtype. price comes from its price extra, and sid from its id,
     * which matches medicalServiceId.
     */
    public void addYuYue(String logo, String name, String yy, String ks, String did) {
        Intent intent = new Intent(this, AddYiShengYuYueActivity.class);
        intent.putExtra("logo", logo);
        intent.putExtra("name", name);
        intent.putExtra("yiyuan", yy);
        intent.putExtra("keshi", ks);
        intent.putExtra("type", getIntent().getStringExtra("typename"));
        intent.putExtra("price", getIntent().getStringExtra("price"));
        intent.putExtra("id", did);
        intent.putExtra("sid", getIntent().getStringExtra("id"));
        startActivity(intent);
    }

    /**
     * Differs from addYuYue in three ways: type is read from the name extra instead of typename,
     * price is empty, and poid is forwarded.
     */
    public void addYuYue2(String logo, String name, String yy, String ks, String did) {
        Intent intent = new Intent(this, AddYiShengYuYueActivity.class);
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
