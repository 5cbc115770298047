/*
 * Lets the user pick one of two radio buttons, optionally type a text, and post the choice for the
 * order whose id arrives in the launching intent. Checking rbShi reveals layShuoming and makes the
 * text required; checking rbFou hides it again. The submit button checks that rule, then save()
 * builds a POST with the token header, the intent's "id" extra, the text and an isNeedImgs flag.
 * On a successful response it shows the server's info message and closes the screen. onCreate must
 * bind the views before init() attaches listeners to them.
 */
package com.evnorix.guochuang.yisheng;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * @describe 对患者发起随访
 */

public class FaQiSuiFangActivity extends BaseActivity {


    @BindView(R.id.rb_shi)
    RadioButton rbShi;
    @BindView(R.id.rb_fou)
    RadioButton rbFou;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.lay_shuoming)
    LinearLayout layShuoming;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_qi_sui_fang);
        ButterKnife.bind(this);
        changTitle("发起随访");
        init();
    }

    private void init() {
        // Each listener acts only when its own button becomes checked, so the panel's visibility
        // follows whichever button was selected last.
        rbFou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layShuoming.setVisibility(View.GONE);
                }
            }
        });
        rbShi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layShuoming.setVisibility(View.VISIBLE);
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is required only while rbShi is checked; with rbFou checked an empty
                // text passes and is sent as an empty imgsRemark.
                if (rbShi.isChecked() && TextUtils.isEmpty(etContent.getText().toString())){
                    Utils.showToast(FaQiSuiFangActivity.this,"请输入上传图片说明");
                    return;
                }

                save();
            }
        });
    }


    /****
     * 保存
     */
    private void save() {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.FaQiSuiFang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The order id is read from the "id" string extra, so whoever starts this activity has to
        // put it there.
        mRequest.add("medicalServiceOrderId", getIntent().getStringExtra("id"));
        mRequest.add("imgsRemark", etContent.getText().toString());
        // The flag mirrors the validation above: "1" when rbShi is checked, "0" otherwise.
        if (rbShi.isChecked()){
            mRequest.add("isNeedImgs", "1");
        }else {
            mRequest.add("isNeedImgs", "0");
        }
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {

            @Override
            public void doWork(ReturnM beanT, String what, String result) {
                System.out.print(result);
                // If reading the response throws, the toast and finish() are both skipped and the
                // screen stays open.
                try {
                    Utils.showToast(FaQiSuiFangActivity.this, beanT.getInfo());
                    finish();

                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String what, boolean isCache) {
                super.onFinally(jo, what, isCache);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }



}
