/*
 * Loads one notice by posting the "id" extra as noticeId to GongGaoDetail, then shows its title,
 * creation date and HTML body. The request carries the stored token as a header, or an empty one
 * if none is stored.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GongGaoDetailM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 公告详情: the notice named by the "id" extra.
 */
public class GongGaoDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.web_content)
    WebView webContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_detail);
        ButterKnife.bind(this);
        changTitle("公告详情");
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.GongGaoDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("noticeId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GongGaoDetailM>(this, true, GongGaoDetailM.class) {
            @Override
            public void doWork(GongGaoDetailM data, String info, String result) {
                try {
                    tvName.setText(data.getObject().getTitle());
                    tvDate.setText(data.getObject().getCreateDate());
                    // The body is HTML; using BaseImgPath as the base URL lets relative image
                    // links in it load.
                    webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, data.getObject().getContent(), "text/html", "utf-8", null);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String info, boolean isSuccess) {
                super.onFinally(jo, info, isSuccess);
                // isfirst is passed as the request's last argument and is cleared when the call
                // finishes. This screen makes one request, so the flag only matters if getData
                // runs again.
                isfirst = false;
            }
        }, true, isfirst);
    }
}
