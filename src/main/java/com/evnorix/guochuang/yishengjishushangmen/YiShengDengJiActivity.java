/*
 * Fetches the doctor levels once with a POST request and lists them; picking one opens
 * JiSuAddYuYueActivity. The success callback stores the parsed response in gaYiShengDengJiM and
 * calls showData. showData builds both the adapter and the click listener from that stored
 * response, so a click reads the same list that is shown. The service id and name this screen was
 * started with are passed on, together with the chosen level.
 */
package com.evnorix.guochuang.yishengjishushangmen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAYiShengDengJiAdapter;
import com.evnorix.guochuang.gcbean.GAYiShengDengJiM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 急速预约(医生等级)
 *
 */

public class YiShengDengJiActivity extends BaseActivity {

    @BindView(R.id.lv_dengji)
    ListView lvDengji;
    /**
     * Set only from a successful response. It is null until then, and the list stays empty while
     * it is.
     */
    GAYiShengDengJiM gaYiShengDengJiM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_sheng_deng_ji);
        ButterKnife.bind(this);
        changTitle("医生等级");
        init();
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YiShengJiSuShangMen_DengJi, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(YiShengDengJiActivity.this, 0, mRequest, new CustomHttpListener<GAYiShengDengJiM>(YiShengDengJiActivity.this, true, GAYiShengDengJiM.class) {
            @Override
            public void doWork(GAYiShengDengJiM jsonBean, String Method, String result) {
                try {
                    // Stored before showData because both the adapter and the click listener read
                    // from this field.
                    gaYiShengDengJiM = jsonBean;
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String Method, boolean isSuccess) {
                super.onFinally(jsonObject, Method, isSuccess);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String WrongThing, Object tag, Exception e, int responseCode, long networkMillis) {
                super.onFailed(what, WrongThing, tag, e, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void showData() {
        try {
            // A null object or level list throws here and is swallowed, which leaves the list with
            // no adapter and no click listener.
            GAYiShengDengJiAdapter adapter = new GAYiShengDengJiAdapter(gaYiShengDengJiM.getObject().getDoctorLevelList(), YiShengDengJiActivity.this);
            lvDengji.setAdapter(adapter);

            lvDengji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(YiShengDengJiActivity.this,JiSuAddYuYueActivity.class);
                    // The incoming extras id and name are forwarded as sid and sname. They are
                    // null when the caller did not supply them.
                    intent.putExtra("sid",getIntent().getStringExtra("id"));
                    intent.putExtra("sname",getIntent().getStringExtra("name"));
                    // position indexes the same list the adapter shows, so the level name and
                    // level belong to the tapped row.
                    intent.putExtra("yishengleve",gaYiShengDengJiM.getObject().getDoctorLevelList().get(position).getDoctorLevelName());
                    intent.putExtra("dl",gaYiShengDengJiM.getObject().getDoctorLevelList().get(position).getDoctorLevel());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
        }
    }

    private void init() {

    }
}
