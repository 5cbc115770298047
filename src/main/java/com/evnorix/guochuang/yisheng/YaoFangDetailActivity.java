/*
 * Loads one prescription by the id passed in the launching Intent and shows its diagnosis,
 * treatment, prescription text, usage and composition. getData posts the id as prescriptionId with
 * the stored token, stores the parsed reply and calls showData, which writes the five fields into
 * the bound text views.
 */
package com.evnorix.guochuang.yisheng;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GAYaoFangDetailM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * - 功能：名方详情
 */
public class YaoFangDetailActivity extends BaseActivity {

    @BindView(R.id.tv_zhenduan)
    TextView tvZhenduan;
    @BindView(R.id.tv_zhize)
    TextView tvZhize;
    @BindView(R.id.tv_chufang)
    TextView tvChufang;
    @BindView(R.id.tv_yongfa)
    TextView tvYongfa;
    @BindView(R.id.tv_zucheng)
    TextView tvZucheng;
    /**
     * Holds the latest reply; showData reads all five values from it.
     */
    private GAYaoFangDetailM yaoFangDetailM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_fang_detail);
        // Binding comes before the request because the reply writes into the views.
        ButterKnife.bind(this);
        changTitle("详情");
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YiShengMingFangDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The Intent's "id" extra is the record key; this screen takes no other input.
        mRequest.add("prescriptionId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYaoFangDetailM>(this, true, GAYaoFangDetailM.class) {
            @Override
            public void doWork(GAYaoFangDetailM result, String json, String contentin) {
                // Prints the raw content string to standard output before the views are filled.
                System.out.print(contentin);
                try {
                    yaoFangDetailM = result;
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean fromNet) {
                super.onFinally(jo, code, fromNet);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        }, true, false);
    }

    private void showData() {
        try {
            // All five setText calls share one try block: if the reply lacks a prescription, none
            // of the views change.
            tvChufang.setText(yaoFangDetailM.getObject().getPrescription().getPrescriptionContent());
            tvYongfa.setText(yaoFangDetailM.getObject().getPrescription().getPrescriptionUsage());
            tvZhenduan.setText(yaoFangDetailM.getObject().getPrescription().getDiagnosis());
            tvZhize.setText(yaoFangDetailM.getObject().getPrescription().getTreatment());
            tvZucheng.setText(yaoFangDetailM.getObject().getPrescription().getConstitute());
        } catch (Exception e) {
        }

    }

}
