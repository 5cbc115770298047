/*
 * Builds a record from a chosen year, a disease type and a typed age, then posts it to
 * HttpIp.AddJiWangShi. The year comes back through onActivityResult under Params.N102. The disease
 * choice does not come back as a result: it travels through the static Params.Temp_JIBINGID and
 * Params.Temp_JIBINGName fields. Those fields are cleared in onCreate and before each pick, and
 * onResume copies the name into tvLeixing when an id is present. Submit checks the three fields in
 * order and calls save(), which closes the screen on success.
 */
package com.evnorix.guochuang.wo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcactivity.SelectNianXianActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class AddJiWangShiActivity extends BaseActivity {

    @BindView(R.id.tv_nianfen)
    TextView tvNianfen;
    @BindView(R.id.lay_nianfei)
    LinearLayout layNianfei;
    @BindView(R.id.tv_nianling)
    EditText tvNianling;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.lay_leixing)
    LinearLayout layLeixing;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private String gxid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ji_wang_shi);
        ButterKnife.bind(this);
        // Clearing the shared fields here keeps a disease chosen on another screen from showing
        // when onResume runs right after onCreate.
        Params.Temp_JIBINGID = "";
        Params.Temp_JIBINGName = "";
        changTitle("添加既往史");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label changes only when an id is set; returning without a pick leaves tvLeixing as
        // it was, which is empty after the click handler cleared it.
        if (!TextUtils.isEmpty(Params.Temp_JIBINGID)) {
            tvLeixing.setText(Params.Temp_JIBINGName);
        }
    }

    private void init() {
        layNianfei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(AddJiWangShiActivity.this, SelectNianXianActivity.class);
                startActivityForResult(intent1, Params.N102);
            }
        });
        layLeixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the shared fields and the label before launching the picker means an
                // abandoned pick leaves the type empty, so submit refuses until a new type is
                // chosen.
                Params.Temp_JIBINGID = "";
                Params.Temp_JIBINGName = "";
                tvLeixing.setText("");
                Intent intent = new Intent(AddJiWangShiActivity.this, JiBingFenLei1Activity.class);
                startActivity(intent);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order year, type, age; the first empty one shows its toast and
                // returns, so at most one message appears per tap.
                if (TextUtils.isEmpty(tvNianfen.getText().toString())) {

                    Utils.showToast(AddJiWangShiActivity.this, "请选择年限");
                    return;
                }
                if (TextUtils.isEmpty(tvLeixing.getText().toString())) {
                    Utils.showToast(AddJiWangShiActivity.this, "请选择疾病类型");
                    return;
                }
                if (TextUtils.isEmpty(tvNianling.getText().toString())) {
                    Utils.showToast(AddJiWangShiActivity.this, "请输入年龄");
                    return;
                }
                save();
            }
        });
    }

    private void save() {
        mRequest = NoHttp.createStringRequest(HttpIp.AddJiWangShi, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("diseaseDate", tvNianfen.getText().toString());
        mRequest.add("age", tvNianling.getText().toString());
        // The id is read from the shared field rather than from tvLeixing, so it carries whatever
        // value was last stored there.
        mRequest.add("diseaseId", Params.Temp_JIBINGID);
        CallServer.getRequestInstance().add(AddJiWangShiActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(AddJiWangShiActivity.this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM jsonObject, String requestTAG, String obj_url) {
                try {
                    Utils.showToast(AddJiWangShiActivity.this, "添加成功");
                    finish();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String requestTAG, boolean isFromCache) {
                super.onFinally(jo, requestTAG, isFromCache);
                // After onFinally, isfirst stays false for any later submission from this screen.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result gives a null intent, so the year stays unchanged;
        // resultCode is not checked, so any returned intent under Params.N102 sets the year text.
        if (data == null) {
            return;
        }
        if (requestCode == Params.N102) {
            tvNianfen.setText(data.getStringExtra("name"));
        }
    }
}
