/*
 * Loads one record by the "id" intent extra, sent as medicalRecordId in a POST with the token
 * header. The response is stored in gaMyBingLiDetailM, then showData copies its nested account,
 * identity and record fields into the bound TextViews.
 */
package com.evnorix.guochuang.wo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GAMyBingLiDetailM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class MyBingLiDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_minzu)
    TextView tvMinzu;
    @BindView(R.id.tv_hunyin)
    TextView tvHunyin;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_wenhua)
    TextView tvWenhua;
    @BindView(R.id.tv_jiguan)
    TextView tvJiguan;
    @BindView(R.id.tv_zhusu)
    TextView tvZhusu;
    @BindView(R.id.tv_bingshi)
    TextView tvBingshi;
    @BindView(R.id.tv_guominshi)
    TextView tvGuominshi;
    @BindView(R.id.tv_jiazushi)
    TextView tvJiazushi;
    @BindView(R.id.tv_jiancha)
    TextView tvJiancha;
    @BindView(R.id.tv_zhenduan)
    TextView tvZhenduan;
    @BindView(R.id.tv_zhiliaojihua)
    TextView tvZhiliaojihua;
    /**
     * Set by doWork just before showData, which reads only this field.
     */
    private GAMyBingLiDetailM gaMyBingLiDetailM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bing_li_detail);
        ButterKnife.bind(this);
        changTitle("病例详情");
        init();
        // Runs once per creation; the screen does not reload on resume.
        getData();
    }

    private void init() {

    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MyBingLiDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // getStringExtra yields null when the starting Intent carries no "id" extra.
        mRequest.add("medicalRecordId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAMyBingLiDetailM>(this, true, GAMyBingLiDetailM.class) {
            @Override
            public void doWork(GAMyBingLiDetailM s, String method, String msg) {
                try {
                    // Must be assigned before showData, which reads the field rather than a
                    // parameter.
                    gaMyBingLiDetailM = s;
                    // Any exception from showData is already caught inside it and shown as a
                    // toast, so this catch only guards the assignment.
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String method, boolean isodata) {
                super.onFinally(jo, method, isodata);
                // Cleared after every response, though this request always passes true as its last
                // argument rather than isfirst.
                MyBingLiDetailActivity.this.isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, true);
    }

    /**
     * Any exception inside, such as a missing nested object, stops filling at that point and a
     * failure message is shown. Fields set before it keep their new text.
     */
    private void showData() {
        try {
            // The whole chain is walked anew for each field, so a null getObject() or
            // getAccountInfo() throws here, before any field is filled.
            tvName.setText(gaMyBingLiDetailM.getObject().getAccountInfo().getUserName());
            // Only "1" shows 男; any other non-null value shows 女. A null sex leaves this field unset.
            String sex = gaMyBingLiDetailM.getObject().getAccountInfo().getSex();
            if ("1".equals(sex)) {
                tvSex.setText("男");
            } else if (sex != null) {
                tvSex.setText("女");
            }
            // Identity is a separate nested object from AccountInfo; if it is null, name and sex
            // are already set when the toast appears.
            tvCardnum.setText(gaMyBingLiDetailM.getObject().getIdentity().getCardNo());
            tvDate.setText(gaMyBingLiDetailM.getObject().getAccountInfo().getBirthday());
            tvAge.setText(gaMyBingLiDetailM.getObject().getAccountInfo().getAge());
            // From here on every field reads MedicalRecord, so a null record stops filling after
            // age.
            tvZhusu.setText(gaMyBingLiDetailM.getObject().getMedicalRecord().getSymptom());
            tvBingshi.setText(gaMyBingLiDetailM.getObject().getMedicalRecord().getHistory());
            tvGuominshi.setText(gaMyBingLiDetailM.getObject().getMedicalRecord().getPersonalHistory());
            tvJiazushi.setText(gaMyBingLiDetailM.getObject().getMedicalRecord().getFamilyHistory());
            tvJiancha.setText(gaMyBingLiDetailM.getObject().getMedicalRecord().getTreatmenProcess());
            tvZhenduan.setText(gaMyBingLiDetailM.getObject().getMedicalRecord().getDiagnosis());
            tvZhiliaojihua.setText(gaMyBingLiDetailM.getObject().getMedicalRecord().getTreatmentPlanning());

        } catch (Exception e) {
            Utils.showToast(this, "数据加载失败");
        }
    }
}
