/*
 * Collects a real name and an 18-character ID number, checks them locally, and posts them with the
 * stored token to the real-name endpoint. On success it shows the server's info text, records
 * "ispass" as "0" in shared preferences and closes.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

/**
 * 实名认证: sends the real name and the ID-card number for review. The Me tab then shows the
 * review state ("ispass") that the user-info request returns.
 */
public class ShiMinRenZhengActivity extends BaseActivity {
    private EditText etName;
    private EditText etCardnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_min_ren_zheng);
        changTitle("实名认证");
        etName = (EditText) findViewById(R.id.et_name);
        etCardnum = (EditText) findViewById(R.id.et_cardnum);
        // The name field takes the inputFilter inherited from BaseActivity.
        etName.setFilters(new android.text.InputFilter[]{inputFilter});
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The checks run in order, and each stops at the first failure with a toast, so no request
        // is sent for bad input.
        if (Utils.isEmptyEdit(etName)) {
            Utils.showToast(this, "请输入真实姓名");
            return;
        }
        // Only the trimmed length is tested: 17 or 19 characters are refused, and any 18
        // characters are sent.
        if (etCardnum.getText().toString().trim().length() != 18) {
            Utils.showToast(this, "请输入18位身份证号");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.ShiMingRenZheng, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // Both values are trimmed the same way as in the checks, so what is sent is what was
        // checked.
        mRequest.add("identityUserName", etName.getText().toString().trim());
        mRequest.add("identityNo", etCardnum.getText().toString().trim());
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String msg) {
                Utils.showToast(ShiMinRenZhengActivity.this, data.getInfo());
                // Under review until the server decides; the pay screens read "ispass".
                sp.edit().putString("ispass", "0").commit();
                finish();
            }
        }, true, isfirst);
    }
}
