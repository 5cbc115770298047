/*
 * Gathers a family relation, a year, a disease type and an age, then posts them with the stored
 * token to HttpIp.AddJiaZuBingShi. The relation and the year come back through onActivityResult
 * under Params.N101 and Params.N102; the relation's name is shown and its id is kept in gxid. The
 * disease type travels through the static Params.Temp_JIBINGID and Params.Temp_JIBINGName fields
 * instead. onCreate and each new pick clear those fields, and onResume copies the name into
 * tvLeixing. save() sends both ids along with the year and the age, and closes the screen on
 * success.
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
import com.evnorix.guochuang.gcactivity.SelectGuanXIActivity;
import com.evnorix.guochuang.gcactivity.SelectNianXianActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class AddjiaZuShiActivity extends BaseActivity {

    @BindView(R.id.tv_guanxi)
    TextView tvGuanxi;
    @BindView(R.id.lay_guanxi)
    LinearLayout layGuanxi;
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
    /**
     * Id of the chosen relation; it stays empty until SelectGuanXIActivity returns one, and both
     * the submit check and save() read it.
     */
    private String gxid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addjia_zu_shi);
        ButterKnife.bind(this);
        // Starting with empty shared fields keeps a disease chosen on an earlier screen from
        // showing when onResume runs right after onCreate.
        Params.Temp_JIBINGID = "";
        Params.Temp_JIBINGName = "";
        changTitle("添加家族史");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // tvLeixing is updated only when an id is present, so returning without a pick leaves the
        // earlier label in place.
        if (!TextUtils.isEmpty(Params.Temp_JIBINGID)) {
            tvLeixing.setText(Params.Temp_JIBINGName);
        }
    }

    private void init() {
        layGuanxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AddjiaZuShiActivity.this, SelectGuanXIActivity.class);
                startActivityForResult(intent, Params.N101);
            }
        });
        layNianfei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(AddjiaZuShiActivity.this, SelectNianXianActivity.class);
                startActivityForResult(intent1, Params.N102);
            }
        });
        layLeixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the shared fields are cleared here, not tvLeixing. Because the submit check
                // reads Params.Temp_JIBINGID, a new pick is needed before saving, even while the
                // label still shows an earlier one.
                Params.Temp_JIBINGID = "";
                Params.Temp_JIBINGName = "";
                Intent intent = new Intent(AddjiaZuShiActivity.this, JiBingFenLei1Activity.class);
                startActivity(intent);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The relation and disease are checked by their IDs, not their labels. The other
                // checks use label or field text. Checking stops at the first empty value.
                if (TextUtils.isEmpty(gxid)) {
                    Utils.showToast(AddjiaZuShiActivity.this, "请选择关系");
                    return;
                }
                if (TextUtils.isEmpty(tvNianfen.getText().toString())) {

                    Utils.showToast(AddjiaZuShiActivity.this, "请选择年限");
                    return;
                }
                if (TextUtils.isEmpty(Params.Temp_JIBINGID)) {
                    Utils.showToast(AddjiaZuShiActivity.this, "请选择疾病类型");
                    return;
                }
                if (TextUtils.isEmpty(tvNianling.getText().toString())) {
                    Utils.showToast(AddjiaZuShiActivity.this, "请输入年龄");
                    return;
                }
                save();
            }
        });
    }

    private void save() {
        mRequest = NoHttp.createStringRequest(HttpIp.AddJiaZuBingShi, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The submit handler has already checked that gxid and Params.Temp_JIBINGID are non-empty,
        // so both ids sent here are set.
        mRequest.add("relationshipId", gxid);
        mRequest.add("diseaseDate", tvNianfen.getText().toString());
        mRequest.add("age", tvNianling.getText().toString());
        mRequest.add("diseaseId", Params.Temp_JIBINGID);
        CallServer.getRequestInstance().add(AddjiaZuShiActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(AddjiaZuShiActivity.this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM jsonObject, String requestTAG, String obj_url) {
                try {
                    Utils.showToast(AddjiaZuShiActivity.this, "添加成功");
                    finish();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String requestTAG, boolean isFromCache) {
                super.onFinally(jo, requestTAG, isFromCache);
                // Once onFinally runs, isfirst stays false for any later submission from this
                // screen.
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
        // A null intent, as when a picker closes without setting a result, skips both branches;
        // resultCode is not checked.
        if (data == null) {
            return;
        }
        if (requestCode == Params.N101) {
            tvGuanxi.setText(data.getStringExtra("name"));
            // The name and the id come from the same result, so tvGuanxi and gxid stay in step. A
            // missing "id" extra would leave gxid null, which TextUtils.isEmpty also treats as
            // empty.
            gxid = data.getStringExtra("id");
        }
        if (requestCode == Params.N102) {
            tvNianfen.setText(data.getStringExtra("name"));
        }
    }
}
