/*
 * Loads the current settings from the server, fills the start time, end time, checkbox and text,
 * and lets the user edit them and post them back. onCreate binds the views, attaches listeners in
 * init(), then calls getData(). That response lands in infoM, and showData() copies the nested
 * doctor fields into the views. The two time rows open the same dialog and each writes a
 * zero-padded HH:mm:00 string. submit() requires all three text values, sends them with an
 * isRegister flag taken from the checkbox, and closes the screen once the server answers.
 */
package com.evnorix.guochuang.yisheng;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.gcbean.YiShengMainM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.DialogHelper;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * 挂号设置
 */
public class GuaHaoSheZhiActivity extends BaseActivity {



    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.lay_start)
    LinearLayout layStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.lay_end)
    LinearLayout layEnd;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ck_is)
    CheckBox ckIs;
    /**
     * Written only by getData's success callback and read only by showData.
     */
    private YiShengMainM infoM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gua_hao_she_zhi);
        ButterKnife.bind(this);
        changTitle("挂号设置");
        init();
        getData();
    }

    private void init() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        layStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the current year is taken and passed as both year bounds of the dialog; of
                // the result, only hour and minute are used.
                Calendar calendar = Calendar.getInstance();
                final int year = calendar.get(Calendar.YEAR);

                // doWork and dismissDialog are left empty, so only a result delivered through
                // doWork2 changes tvStart.
                DialogHelper.showDateDialog(GuaHaoSheZhiActivity.this, year, year, 7, true, true, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void doWork(int year, int monthOfYear, int dayOfMonth, int start, int end, String type) {

                    }

                    @Override
                    public void doWork2(int year, int monthOfYear, int dayOfMonth, String date, int hourOfDay, int minute, String type) {
                        // Single-digit values get a leading zero: hourOfDay 9 and minute 5 give
                        // "09:05:00", while 14 and 30 give "14:30:00"; seconds are fixed at 00.
                        String thour = hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "";
                        String tmin = minute < 10 ? "0" + minute : minute + "";
                        tvStart.setText(thour + ":" + tmin + ":00");
                    }

                    @Override
                    public void dismissDialog() {

                    }
                });
            }
        });

        layEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                final int year = calendar.get(Calendar.YEAR);

                // Same dialog and formatting as the start row, but the result goes to tvEnd;
                // nothing compares the end time with the start time.
                DialogHelper.showDateDialog(GuaHaoSheZhiActivity.this, year, year, 7, true, true, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void doWork(int year, int monthOfYear, int dayOfMonth, int start, int end, String type) {

                    }

                    @Override
                    public void doWork2(int year, int monthOfYear, int dayOfMonth, String date, int hourOfDay, int minute, String type) {
                        String thour = hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "";
                        String tmin = minute < 10 ? "0" + minute : minute + "";
                        tvEnd.setText(thour + ":" + tmin + ":00");
                    }

                    @Override
                    public void dismissDialog() {

                    }
                });
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // The checks run in order start, end, text, and the first empty one shows its toast and
        // returns, so each tap shows at most one message.
        if (TextUtils.isEmpty(tvStart.getText().toString())) {
            Utils.showToast(this, "请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(tvEnd.getText().toString())) {
            Utils.showToast(this, "请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            Utils.showToast(this, "请输入挂号说明");
            return;
        }
        // Set before the request and passed as the last argument to CallServer; onFinally resets
        // it to false.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.YiShengSheZhi, HttpIp.POST);
        // The submit always goes to the network; a cached response is never used in its place.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("startTime", tvStart.getText().toString());
        mRequest.add("endTime", tvEnd.getText().toString());
        // Checked sends "1" and unchecked sends "0", the same encoding showData reads back.
        if (ckIs.isChecked()){
            mRequest.add("isRegister", "1");
        }else {
            mRequest.add("isRegister", "0");
        }
        mRequest.add("registerCondition", etContent.getText().toString());
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {

            @Override
            public void doWork(ReturnM beanT, String what, String result) {
                System.out.print(result);
                try {
                    Utils.showToast(GuaHaoSheZhiActivity.this, beanT.getInfo());
                    finish();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String what, boolean isCache) {
                super.onFinally(jo, what, isCache);
                isfirst = false;
                // When what differs from "100", the info string from the raw JSON is shown; a
                // missing key throws and is caught, so no toast appears.
                if (!what.equals("100")) {
                    try {
                        Utils.showToast(GuaHaoSheZhiActivity.this, jo.getString("info"));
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

    /***
     * 获取数据
     */
    private void getData() {
        // Only the token header is sent, and the response is parsed as YiShengMainM.
        mRequest = NoHttp.createStringRequest(HttpIp.YiShengGongZuoTaiIndex, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YiShengMainM>(this, true, YiShengMainM.class) {

            @Override
            public void doWork(YiShengMainM beanT, String what, String result) {
                System.out.print(result);
                try {
                    // If showData throws, for example on a missing nested object, the exception is
                    // caught and the views keep what they showed before.
                    infoM = beanT;
                    showData();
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

    /***
     * 显示数据
     */
    private void showData() {
        // A value of "1" checks the box and any other non-null value clears it, matching what
        // submit sends.
        if (infoM.getObject().getDoctor().getIsRegister().equals("1")){
            ckIs.setChecked(true);
        }else {
            ckIs.setChecked(false);
        }
        // The times are shown exactly as the server returns them and are posted back unchanged
        // unless a new one is picked, so their format comes from the server.
        tvEnd.setText(infoM.getObject().getDoctor().getEndTime());
        tvStart.setText(infoM.getObject().getDoctor().getStartTime());
        etContent.setText(infoM.getObject().getDoctor().getRegisterCondition());
    }
}
