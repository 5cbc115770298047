/*
 * Shows a doctor's account balance and points, and opens the recharge, balance-detail and
 * points-detail screens from three buttons. Data is requested in onResume rather than onCreate, so
 * the figures reload each time the screen returns to the foreground, for example after coming back
 * from recharging. The response fills both text views and is kept in myZhangHuM. onFinally shows
 * the server's info message as a toast whenever the result code is not "100".
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.MyZhangHuM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

/**
 * 描述:医生端我的账户
 */
public class YiSheng_ZhangHuActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.btn_chongzhi)
    Button btnChongzhi;
    @BindView(R.id.btn_yuedetail)
    LinearLayout btnYuedetail;
    @BindView(R.id.btn_jifendetail)
    LinearLayout btnJifendetail;

    /**
     * Last account response; it is assigned in doWork but not read in this class.
     */
    private MyZhangHuM myZhangHuM;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yisheng_zhang_hu);
        ButterKnife.bind(this);
        changTitle("我的账户");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void init() {
        // All three views share onClick, which picks the screen to open by view id.
        btnChongzhi.setOnClickListener(this::onClick);
        btnJifendetail.setOnClickListener(this::onClick);
        btnYuedetail.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_chongzhi:
                //充值
                intent = new Intent(YiSheng_ZhangHuActivity.this, ChongZhiActivity.class);
                break;
            case R.id.btn_yuedetail:
                //余额明细
                intent = new Intent(YiSheng_ZhangHuActivity.this, YuEMingXIActivity.class);
                break;
            case R.id.btn_jifendetail:
                //积分明细
                intent = new Intent(YiSheng_ZhangHuActivity.this, JiFenMingXIActivity.class);
                break;

        }
        startActivity(intent);
    }

    private void getData() {

        mRequest = NoHttp.createStringRequest(HttpIp.MyZhangHu, HttpIp.POST);
        // The key includes the login token, so each token has its own cached account data.
        mRequest.setCacheKey(HttpIp.MyZhangHu + sp.getString("token", ""));
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        // If the network fails, the cached account response for this URL and login token is used
        // instead.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyZhangHuM>(this, true, MyZhangHuM.class) {
            @Override
            public void doWork(MyZhangHuM returnM, String Method, String infocode) {
                System.out.print(infocode);
                myZhangHuM = returnM;

                tvYue.setText(returnM.getObject().getBalance());
                tvJifen.setText(returnM.getObject().getPoints());
            }

            @Override
            public void onFinally(JSONObject jo, String Method, boolean isLoadCash) {
                super.onFinally(jo, Method, isLoadCash);
                // isfirst is set true after each request finishes and is passed along with the
                // next request from getData.
                isfirst = true;
                // Only the code "100" skips the toast; if the reply has no info field, getString
                // throws and the catch drops the toast.
                if (!Method.equals("100")) {
                    try {
                        Utils.showToast(YiSheng_ZhangHuActivity.this, jo.getString("info"));
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }
}
