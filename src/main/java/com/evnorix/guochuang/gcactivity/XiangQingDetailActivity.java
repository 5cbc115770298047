/*
 * Shows one item as a title, a date and HTML content. getData picks the title, endpoint and id key
 * from the "type" extra, load builds mRequest with them, and send queues it. The reply fills the
 * three views.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.XiangQingDetailM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 详情: the item named by the "id" extra, of the kind the "type" extra names: "zixun" (alliance
 * news), "mendianhuodong" (a store's activity, with the store's "sid"), "gongyi" (charity) or
 * "jiankang" (health article).
 */
public class XiangQingDetailActivity extends BaseActivity {

    TextView tvName;
    TextView tvDate;
    WebView webContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiang_qing_detail);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvDate = (TextView) findViewById(R.id.tv_date);
        webContent = (WebView) findViewById(R.id.web_content);
        getData();
    }

    protected void getData() {
        String type = getIntent().getStringExtra("type");
        // Any type other than the first three, a missing extra included, falls through to the
        // health endpoint.
        if ("zixun".equals(type)) {
            load("联盟资讯", HttpIp.LianMengZiXunDetail, "unionId");
        } else if ("mendianhuodong".equals(type)) {
            load("门店活动", HttpIp.MenDianHuoDongDetail, "activityId");
            // Must come after load, which replaces mRequest; added earlier, storeId would go to a
            // request that is never sent.
            mRequest.add("storeId", getIntent().getStringExtra("sid"));
        } else if ("gongyi".equals(type)) {
            load("公益详情", HttpIp.GongYiDetail, "commonwealId");
        } else {
            load("健康详情", HttpIp.JianKangDetail, "healthId");
        }
        // Called once for every type, after the branch has finished building the request.
        send();
    }

    /** Titles the screen and builds the request that asks for the "id" extra under idKey. */
    protected void load(String title, String url, String idKey) {
        changTitle(title);
        mRequest = NoHttp.createStringRequest(url, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The same "id" extra is sent under whichever key the caller names, e.g. "unionId" for
        // zixun.
        mRequest.add(idKey, getIntent().getStringExtra("id"));
    }

    protected void send() {
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<XiangQingDetailM>(this, true, XiangQingDetailM.class) {
            @Override
            public void doWork(XiangQingDetailM data, String info, String response) {
                try {
                    tvName.setText(data.getObject().getTitle());
                    tvDate.setText(data.getObject().getCreateDate());
                    // With BaseImgPath as the base URL, relative links in the content resolve
                    // against it. A missing object throws and the exception is swallowed, leaving
                    // the views empty.
                    webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, data.getObject().getContent(), "text/html", "utf-8", null);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNet) {
                super.onFinally(jo, code, isNet);
                // After the first reply, later requests from this screen pass false as the last
                // argument.
                isfirst = false;
            }
        }, true, isfirst);
    }
}
