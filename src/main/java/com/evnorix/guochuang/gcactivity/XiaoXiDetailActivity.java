/*
 * Shows one received message. onCreate puts the "name" extra in the title view and calls getData,
 * which posts the "id" extra as msgReciveId with the stored token. The reply replaces the title
 * and fills in the send date and HTML content.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.XiaoXiDetailM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 消息详情: the message received under the "id" extra; the "name" extra (its title) shows until
 * the message arrives.
 */
public class XiaoXiDetailActivity extends BaseActivity {

    private TextView tvName;
    private TextView tvDate;
    private WebView webContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_detail);
        changTitle("消息详情");
        tvName = (TextView) findViewById(R.id.tv_name);
        tvDate = (TextView) findViewById(R.id.tv_date);
        webContent = (WebView) findViewById(R.id.web_content);
        // Shown at once so the title is not blank while the request runs; the reply's title
        // overwrites it.
        tvName.setText(getIntent().getStringExtra("name"));
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MessageDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("msgReciveId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<XiaoXiDetailM>(this, true, XiaoXiDetailM.class) {
            @Override
            public void doWork(XiaoXiDetailM data, String info, String result) {
                try {
                    tvName.setText(data.getObject().getTitle());
                    tvDate.setText(data.getObject().getSendDate());
                    // The content loads with BaseImgPath as the base URL, so relative links in it
                    // resolve there. A reply without an object throws and the exception is
                    // swallowed, keeping the extra's title.
                    webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, data.getObject().getContent(), "text/html", "utf-8", null);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String info, boolean isSuccess) {
                super.onFinally(jo, info, isSuccess);
                // Cleared after the first reply, so later requests pass false as the last
                // argument.
                isfirst = false;
            }
        }, true, isfirst);
    }
}
