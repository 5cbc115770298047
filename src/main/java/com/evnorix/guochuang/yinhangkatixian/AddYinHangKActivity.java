/*
 * Collects a card holder's name, a card number and a bank chosen on another screen, then posts
 * them to the server with the stored login token. The bank picker is opened for a result with
 * request code Params.N101, and its reply fills both the bank label and bankId. save() needs all
 * three inputs before it builds the request. It checks them in order and stops at the first empty
 * one with a toast, so one tap shows at most one message. Once the reply is handled, the screen
 * shows the server's info text and closes.
 */
package com.evnorix.guochuang.yinhangkatixian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcactivity.SelectYinHangTypeActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

/**
 * 添加银行卡: the holder's name, the card number and its bank, picked in SelectYinHangTypeActivity.
 */
public class AddYinHangKActivity extends BaseActivity {
    private EditText etName;
    private EditText etCardno;
    private TextView tvYinhang;
    /**
     * Stays empty until a picker reply carries an "id". save() treats an empty value as no bank
     * chosen.
     */
    private String bankId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_yin_hang_k);
        changTitle("添加银行卡");
        etName = (EditText) findViewById(R.id.et_name);
        etCardno = (EditText) findViewById(R.id.et_cardno);
        tvYinhang = (TextView) findViewById(R.id.tv_yinhang);
        findViewById(R.id.lay_yinhang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(AddYinHangKActivity.this, SelectYinHangTypeActivity.class), Params.N101);
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and a non-null intent are the only checks here. A reply without an "id"
        // extra leaves bankId null, which TextUtils.isEmpty in save() also rejects.
        if (data != null && requestCode == Params.N101) {
            tvYinhang.setText(data.getStringExtra("name"));
            bankId = data.getStringExtra("id");
        }
    }

    /**
     * The fields are checked in order: name, then card number, then bank. With both text fields
     * blank, only the name toast appears.
     */
    private void save() {
        if (Utils.isEmptyEdit(etName)) {
            Utils.showToast(this, "请输入持卡人姓名");
            return;
        }
        if (Utils.isEmptyEdit(etCardno)) {
            Utils.showToast(this, "请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bankId)) {
            Utils.showToast(this, "请选择开户银行");
            return;
        }
        // The request goes into the inherited mRequest field. The token header is read from the
        // "token" setting, and an empty string is sent when none is stored.
        mRequest = NoHttp.createStringRequest(HttpIp.AddYinHangKa, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The name and card number are trimmed, so surrounding spaces are never posted.
        mRequest.add("cardholder", etName.getText().toString().trim());
        mRequest.add("cardNo", etCardno.getText().toString().trim());
        mRequest.add("bankId", bankId);
        // doWork receives the parsed ReturnM reply. Its info text is shown as a toast, then the
        // screen finishes and returns to whichever screen opened it.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String msg) {
                Utils.showToast(AddYinHangKActivity.this, data.getInfo());
                finish();
            }
        }, true, true);
    }
}
