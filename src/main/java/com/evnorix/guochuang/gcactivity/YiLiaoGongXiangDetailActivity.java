/*
 * Shows one medical equipment entry and lets the user request it. onCreate binds the views, sets
 * the title, wires the button and then calls getData. getData posts the "id" extra as equipmentId
 * and fills the title, date and HTML body from the reply. submit posts the same equipmentId to a
 * second endpoint and shows the server's info text as a toast. Both requests send the token saved
 * in sp as a header.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.gcbean.XiangQingDetailM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

/**
 * 医疗共享: the medical equipment of the "id" extra; the button asks for it (a logged-in user only).
 */
public class YiLiaoGongXiangDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_liao_gong_xiang_detail);
        ButterKnife.bind(this);
        changTitle("医疗共享");
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or absent token counts as logged out: the tap opens LoginActivity and
                // sends nothing, so after logging in the user has to tap again.
                if (TextUtils.isEmpty(sp.getString("token", ""))) {
                    startActivity(new Intent(YiLiaoGongXiangDetailActivity.this, LoginActivity.class));
                } else {
                    submit();
                }
            }
        });
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YiLiaoQiXieDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // getData and submit both read the same intent extra, so the screen and the request always
        // refer to the same equipment.
        mRequest.add("equipmentId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<XiangQingDetailM>(this, true, XiangQingDetailM.class) {
            @Override
            public void doWork(XiangQingDetailM data, String info, String response) {
                // Any exception while filling the views, such as from a reply without an object,
                // is dropped here, and the views keep what they showed before.
                try {
                    tvName.setText(data.getObject().getTitle());
                    tvDate.setText(data.getObject().getCreateDate());
                    // Relative links inside the HTML, such as image paths, are resolved against
                    // HttpIp.BaseImgPath.
                    webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, data.getObject().getContent(), "text/html", "utf-8", null);
                } catch (Exception e) {
                }
            }
        }, true, true);
    }

    private void submit() {
        mRequest = NoHttp.createStringRequest(HttpIp.SubmitYiLiaoGongXiang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("equipmentId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String info, String response) {
                Utils.showToast(YiLiaoGongXiangDetailActivity.this, data.getInfo());
            }
        }, true, true);
    }
}
