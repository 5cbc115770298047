/*
 * Shows the account's balance and points, fetched from HttpIp.MyZhangHu with the stored token each
 * time the screen resumes. One shared click handler routes each of the five buttons to its own
 * screen. The two text views are written only from the reply, and nothing is kept between visits.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.MyZhangHuM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.yinhangkatixian.TiXianActivity;
import com.evnorix.guochuang.yinhangkatixian.YiHangKaListActivity;
import com.yolanda.nohttp.NoHttp;

/**
 * 我的账户 of the patient (and of the doctor's and nurse's tabs): balance and points, recharge,
 * withdrawal, bank cards and the balance and points history, the doctor's and nurse's account
 * screens put together.
 */
public class MyZhangHuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both views receive the reply's balance and points strings exactly as given, with no
     * formatting.
     */
    private TextView tvYue;
    private TextView tvJifen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhang_hu);
        changTitle("我的账户");
        tvYue = (TextView) findViewById(R.id.tv_yue);
        tvJifen = (TextView) findViewById(R.id.tv_jifen);
        findViewById(R.id.btn_chongzhi).setOnClickListener(this);
        findViewById(R.id.btn_tixian).setOnClickListener(this);
        findViewById(R.id.btn_yinhangka).setOnClickListener(this);
        findViewById(R.id.btn_yuedetail).setOnClickListener(this);
        findViewById(R.id.btn_jifendetail).setOnClickListener(this);
    }

    /** Reloads on every resume, so a recharge or withdrawal shows on return. */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onClick(View v) {
        // The switch only picks the target class, so a single startActivity line serves all five
        // buttons.
        Class<?> target = null;
        switch (v.getId()) {
            case R.id.btn_chongzhi:
                target = ChongZhiActivity.class;
                break;
            case R.id.btn_tixian:
                target = TiXianActivity.class;
                break;
            case R.id.btn_yinhangka:
                target = YiHangKaListActivity.class;
                break;
            case R.id.btn_yuedetail:
                target = YuEMingXIActivity.class;
                break;
            case R.id.btn_jifendetail:
                target = JiFenMingXIActivity.class;
                break;
        }
        startActivity(new Intent(this, target));
    }

    private void getData() {
        // The request carries no form parameters, only the token header read from shared
        // preferences.
        mRequest = NoHttp.createStringRequest(HttpIp.MyZhangHu, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyZhangHuM>(this, true, MyZhangHuM.class) {
            @Override
            public void doWork(MyZhangHuM data, String code, String msg) {
                tvYue.setText(data.getObject().getBalance());
                tvJifen.setText(data.getObject().getPoints());
            }
        }, true, isfirst);
        // Cleared right after the first request is queued, so the first resume passes true and
        // every later resume passes false.
        isfirst = false;
    }
}
