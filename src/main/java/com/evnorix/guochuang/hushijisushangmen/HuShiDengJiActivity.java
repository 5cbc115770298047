/*
 * Fetches a list of nurse levels from the server, shows it, and opens JiSuAddHuLiActivity for the
 * level tapped. onCreate binds the views and sets the title, then getData posts the request with
 * the stored token. The listener keeps the parsed response in gaYiShengDengJiM, and showData
 * builds both the adapter and the click handler from that same object. The id and name extras of
 * the intent that started this screen are passed on unchanged, together with the chosen level.
 */
package com.evnorix.guochuang.hushijisushangmen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAHuShiDengJiAdapter;
import com.evnorix.guochuang.gcbean.GAHuShiDengJiM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 护士等级
 */
public class HuShiDengJiActivity extends BaseActivity {

    /**
     * Parsed server response, read both when the adapter is built and on every item click, so list
     * positions index into its nurse level list.
     */
    GAHuShiDengJiM gaYiShengDengJiM;
    @BindView(R.id.lv_dengji)
    ListView     lvDengji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_sheng_deng_ji);
        // Must come after setContentView so that lvDengji can be found in the layout.
        ButterKnife.bind(this);
        changTitle("护士等级");
        init();
        getData();
    }

    /**
     * 获取护士等级
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.HuShiJiSuShangMen_DengJi, HttpIp.POST);
        // The value stored under the key token is sent as a header; if none is stored, an empty
        // string is sent.
        mRequest.setHeader("token", sp.getString("token", ""));
        // The request is queued with what 0, and isfirst goes in as the last argument; onFinally
        // sets it to false once the first request ends.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAHuShiDengJiM>(this, true, GAHuShiDengJiM.class) {
            @Override
            public void doWork(GAHuShiDengJiM jsonObject, String info, String resultCode) {
                // Any exception while storing or showing the data is caught and ignored, so the
                // list stays as it was.
                try {
                    gaYiShengDengJiM = jsonObject;
                    showData();

                } catch (Exception e) {
                }

            }

            @Override
            public void onFinally(JSONObject jsonObject, String info, boolean isSuccess) {
                super.onFinally(jsonObject, info, isSuccess);
                // Runs on success and on failure alike.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }


    /**
     * 展示数据
     */
    private void showData() {
        try {
            // The adapter and the click handler below both read getObject().getNurseLevelList(); a
            // null object throws here and is caught below, leaving the list without an adapter.
            lvDengji.setAdapter(new GAHuShiDengJiAdapter(gaYiShengDengJiM.getObject().getNurseLevelList(), this));
            lvDengji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Example: tapping position 2 sends the third entry's level name as
                    // yishengleve and its level as dl, plus sid and sname copied from this
                    // screen's id and name extras.
                    Intent intent = new Intent(HuShiDengJiActivity.this, JiSuAddHuLiActivity.class);
                    intent.putExtra("sid",getIntent().getStringExtra("id"));
                    intent.putExtra("sname",getIntent().getStringExtra("name"));
                    intent.putExtra("yishengleve", gaYiShengDengJiM.getObject().getNurseLevelList().get(position).getNurseLevelName());
                    intent.putExtra("dl", gaYiShengDengJiM.getObject().getNurseLevelList().get(position).getNurseLevel());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 初始化
     */
    private void init() {

    }
}
