/*
 * Shows the home-nursing entry screen. Two rows open the nursing-type list and the nurse list, and
 * a list shows popular nursing services loaded once from the server. onCreate binds the views,
 * sets the title, adds the click handlers and then requests the data. The response fills
 * Temp_List. showData puts that list in an adapter, and its item clicks open a detail screen with
 * the id and name of the tapped entry. The request, the shared-preferences object and the isfirst
 * flag are inherited fields.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAReMenHuLiListAdapter;
import com.evnorix.guochuang.gcbean.GAReMenHuLiM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 护士上门
 */
public class HuShiShangMenActivity extends BaseActivity {

    @BindView(R.id.layhuli)
    LinearLayout layhuli;
    @BindView(R.id.lay_hushi)
    LinearLayout layHushi;
    @BindView(R.id.lv_list)
    ListView lvList;

    /**
     * Holds the items the list adapter shows, and item clicks index into it by position. Each
     * successful response is appended; nothing clears the list.
     */
    private List<GAReMenHuLiM.ObjectBean.HotNursingListBean> Temp_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hu_shi_shang_men);
        // Binding must come before init, which sets listeners on the bound layouts and would
        // otherwise dereference null fields.
        ButterKnife.bind(this);
        changTitle("护士上门");
        init();
        getData();
    }

    private void init() {
        layhuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HuShiShangMenActivity.this, HuShiHuLiLeiXingActivity.class));
            }
        });
        layHushi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HuShiShangMenActivity.this, ZhaoHuShiLieBiaoActivity.class));
            }
        });
    }


    /**
     * 热门护理数据接口
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.ReMenHuLi, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.ReMenHuLi);
        // The network is tried first, and the copy stored under the endpoint cache key is read
        // only if that request fails. This lets the list still appear offline after an earlier
        // success.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // With no saved login the header is sent as an empty string rather than left out.
        mRequest.setHeader("token", sp.getString("token",""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAReMenHuLiM>(this, true, GAReMenHuLiM.class) {
            @Override
            public void doWork(GAReMenHuLiM result, String method, String json) {
                System.out.print(json);
                try {
                    // A response with a null object or a null list throws here. The empty catch
                    // then leaves Temp_List unchanged and showData is skipped, so the list simply
                    // stays empty.
                    Temp_List.addAll(result.getObject().getHotNursingList());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject object, String method, boolean isSuccess) {
                super.onFinally(object, method, isSuccess);
                // The flag is lowered once the first request finishes, whether it succeeded or
                // not, so later requests from this screen pass false as the last argument.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        }, true, isfirst);
    }


    /**
     * 热门护理LIst
     */
    private void showData() {
        // A new adapter is built over the shared list each time, so the rows always reflect
        // Temp_List as it stands.
        HuShiShangMenActivity.this.lvList.setAdapter(new GAReMenHuLiListAdapter(Temp_List, HuShiShangMenActivity.this));
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detailIntent = new Intent(HuShiShangMenActivity.this, HuLiLeiXingDetailActivity.class);
                // position maps straight into Temp_List because the adapter was built on that same
                // list. For example, tapping the third row sends Temp_List.get(2).
                detailIntent.putExtra("id", Temp_List.get(position).getNursingServiceId());
                detailIntent.putExtra("name", Temp_List.get(position).getNursingServiceName());

                startActivity(detailIntent);
            }
        });
    }
}
