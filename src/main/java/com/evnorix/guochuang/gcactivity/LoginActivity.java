/*
 * Signs a user in with phone and password and sends them to the home screen for their account
 * type. The button checks that both fields are non-empty and toasts which one is missing, then
 * login posts them to Login. On success doWork saves the account fields to sp and picks the home
 * by accountType, with anything other than "Doctor" or "Nurse" opening MainActivity. It starts
 * that screen in a fresh task and finishes.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.LoginM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 登录. Stores the account in sp ("token", "rongtoken", "tel", "username", "head",
 * "accountInfoId", "ispass", "docId", "hushiId") and opens the home of the account's type: a
 * patient ("Vip") MainActivity, a doctor ("Doctor") YiShengMainActivity, a nurse ("Nurse")
 * HuShiMainActivity.
 */
public class LoginActivity extends BaseActivity {

    private EditText etTel;
    private EditText etPassword;
    private Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        changTitle("登录");
        etTel = (EditText) findViewById(R.id.et_tel);
        etPassword = (EditText) findViewById(R.id.et_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the phone number's format and the password
                // itself are left to the server.
                if (TextUtils.isEmpty(etTel.getText().toString())) {
                    Utils.showToast(LoginActivity.this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    Utils.showToast(LoginActivity.this, "请输入密码");
                    return;
                }
                login();
            }
        });
    }

    private void login() {
        // Set before each attempt, so every login request passes isfirst as true, not just the
        // first; onFinally clears it again.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.Login, HttpIp.POST);
        // Sent without a token header; the token comes back in this reply.
        mRequest.add("mobile", etTel.getText().toString());
        mRequest.add("password", etPassword.getText().toString());
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<LoginM>(this, true, LoginM.class) {
            @Override
            public void doWork(LoginM data, String info, String result) {
                // Any exception while reading the reply or saving it skips the navigation and
                // leaves the user on this screen.
                try {
                    LoginM.ObjectBean user = data.getObject();
                    SharedPreferences.Editor edit = sp.edit();
                    // Every field is written even when null, so values left by an earlier account
                    // are overwritten or removed.
                    edit.putString("token", user.getToken());
                    edit.putString("rongtoken", user.getRongToken());
                    edit.putString("tel", user.getMobile());
                    edit.putString("username", user.getNickName());
                    edit.putString("head", user.getUserHead());
                    edit.putString("accountInfoId", user.getAccountInfoId());
                    edit.putString("ispass", user.getIsPass());
                    edit.putString("docId", user.getDoctorId());
                    edit.putString("hushiId", user.getNurseId());
                    // commit writes the values synchronously before the home screen is started.
                    edit.commit();

                    Intent intent;
                    // equals is called on the constant, so a null accountType falls through to
                    // MainActivity instead of throwing.
                    if ("Doctor".equals(user.getAccountType())) {
                        intent = new Intent(LoginActivity.this, YiShengMainActivity.class);
                    } else if ("Nurse".equals(user.getAccountType())) {
                        intent = new Intent(LoginActivity.this, HuShiMainActivity.class);
                    } else {
                        intent = new Intent(LoginActivity.this, MainActivity.class);
                    }
                    // The home starts afresh, so it reads the new token and joins push and chat
                    // with it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // Together with CLEAR_TASK, this leaves no earlier screen in the task, so Back
                    // cannot return to the login.
                    finish();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String info, boolean isSuccess) {
                super.onFinally(jo, info, isSuccess);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
