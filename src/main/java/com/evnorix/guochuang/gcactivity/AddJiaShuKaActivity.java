/*
 * Collects a name, phone number, sex and a relationship for a new card, then posts them to the
 * server. onCreate binds the views and calls init, which wires two listeners. Tapping the
 * relationship row opens SelectGuanXIActivity. onActivityResult then stores the chosen label in
 * tvGuanxi and its id in the id field. The save button checks the three inputs and calls save,
 * which builds a POST with the stored token and sends it through CallServer. On success the
 * server's message is shown and the screen closes.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

/**
 * 创建就诊卡
 */
public class AddJiaShuKaActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_nan)
    RadioButton rbNan;
    @BindView(R.id.rb_nv)
    RadioButton rbNv;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_guanxi)
    TextView tvGuanxi;
    @BindView(R.id.lay_guanxi)
    LinearLayout layGuanxi;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Relationship id from the picker screen, sent as relationshipId. It stays "" until a
     * selection comes back, and validation checks the label text, not this value.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jia_shu_ka);
        // Binding must follow setContentView so the ids exist in the inflated layout, and must
        // precede init, which dereferences the bound fields.
        ButterKnife.bind(this);
        changTitle("就诊卡");
        init();
    }

    private void init() {
        // Only the name field gets the inherited inputFilter; the phone field is left unfiltered.
        etName.setFilters(new InputFilter[]{inputFilter});
        layGuanxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddJiaShuKaActivity.this, SelectGuanXIActivity.class);
                // Params.N101 is the request code that onActivityResult matches to accept the
                // picker's result.
                startActivityForResult(intent, Params.N101);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name, phone, relationship and stop at the first empty
                // one, so at most one toast appears per tap. Text of only spaces passes, because
                // TextUtils.isEmpty tests length only.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Utils.showToast(AddJiaShuKaActivity.this, "请输入姓名");
                    return;
                } else if (TextUtils.isEmpty(etTel.getText().toString())) {
                    Utils.showToast(AddJiaShuKaActivity.this, "请输入联系电话");
                    return;
                } else if (TextUtils.isEmpty(tvGuanxi.getText().toString())) {
                    Utils.showToast(AddJiaShuKaActivity.this, "请选择关系");
                    return;
                }
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent leaves the previous label and id untouched, as when the picker closes
        // without setting a result.
        if (data != null) {
            if (requestCode == Params.N101) {
                // The result code is not checked, so any non-null data for N101 overwrites both
                // the label and id.
                tvGuanxi.setText(data.getStringExtra("name"));
                id = data.getStringExtra("id");
            }
        }
    }

    /**
     * Each call builds a fresh request and replaces the inherited mRequest.
     */
    private void save() {
        mRequest = NoHttp.createStringRequest(HttpIp.AddJiaShuKa, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.AddJiaShuKa);
        // Only the network response is used; a failed request never reads a cached response.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        // The token is read from the inherited preferences, defaulting to "" when none is stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("relationshipId", id);
        mRequest.add("relationName", etName.getText().toString());
        mRequest.add("mobile", etTel.getText().toString());
        // rbNv checked sends sex "0"; every other state sends "1", including neither radio button
        // being checked.
        if (rbNv.isChecked()) {
            mRequest.add("sex", "0");
        } else {
            mRequest.add("sex", "1");
        }
        // The listener parses the response into ReturnM and hands it to doWork.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String json, String info) {
                System.out.print(info);
                // Shows the server's info text, then finish closes the form so the caller becomes
                // visible again.
                Utils.showToast(AddJiaShuKaActivity.this, returnM.getInfo());
                finish();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String flag, boolean isPreCache) {
                super.onFinally(jsonObject, flag, isPreCache);
                isfirst = true;
                // Any flag other than "100" shows the response's "info" text. If that key is
                // missing, the exception is swallowed and nothing is shown.
                if (!flag.equals("100")) {
                    try {
                        Utils.showToast(AddJiaShuKaActivity.this, jsonObject.getString("info"));
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // No extra handling; failure reporting is left entirely to the superclass
                // listener.
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
