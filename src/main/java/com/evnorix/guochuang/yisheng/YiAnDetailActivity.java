/*
 * Shows one case record. On creation it posts the id from the launching intent to the detail
 * endpoint. When the reply arrives it stores the parsed model in gaYiAnDetailM and fills the bound
 * text and image views from its consilia object. showData runs only from the request callback, so
 * the model is set before any view reads it. Once a reply has been shown, tapping layFuyao passes
 * six of the record's fields as extras to FuYaoDetailActivity.
 */
package com.evnorix.guochuang.yisheng;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GAYiAnDetailM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class YiAnDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_yianname)
    TextView tvYianname;
    @BindView(R.id.tv_jiuzhendate)
    TextView tvJiuzhendate;
    @BindView(R.id.tv_zhusu)
    TextView tvZhusu;
    @BindView(R.id.tv_jiwangshi)
    TextView tvJiwangshi;
    @BindView(R.id.tv_kexiazheng)
    TextView tvKexiazheng;
    @BindView(R.id.tv_xianbingshi)
    TextView tvXianbingshi;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.tv_zhongyizhenduan)
    TextView tvZhongyizhenduan;
    @BindView(R.id.tv_xiyizhenduan)
    TextView tvXiyizhenduan;
    @BindView(R.id.tv_chufangname)
    TextView tvChufangname;
    @BindView(R.id.tv_yiyaoneirong)
    TextView tvYiyaoneirong;
    @BindView(R.id.tv_zhiliaofangfa)
    TextView tvZhiliaofangfa;
    @BindView(R.id.lay_fuyao)
    LinearLayout layFuyao;
    /**
     * Set when a reply arrives. showData and the layFuyao click handler both read it, and that
     * handler is attached only after the field has been set.
     */
    private GAYiAnDetailM gaYiAnDetailM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_an_detail);
        // Must come after setContentView, because binding looks up the views in the layout just
        // inflated. getData must come after binding, because its callback writes into those views.
        ButterKnife.bind(this);
        changTitle("医案详情");
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YiAnDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The record id is read from the launching intent's "id" extra, so the caller must put it
        // there.
        mRequest.add("consiliaId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYiAnDetailM>(this, true, GAYiAnDetailM.class) {


            @Override
            public void doWork(GAYiAnDetailM req, String result, String msg) {
                try {
                    // The model is stored before showData so that the click listener installed
                    // there can read it later.
                    gaYiAnDetailM = req;
                    showData();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override

            public void onFinally(JSONObject result, String msg, boolean isCache) {
                super.onFinally(result, msg, isCache);
                isfirst = false;
            }
        }, true, true);
    }


    private void showData() {

        // Every getter chain below runs inside one try. If a step throws, the views after it are
        // left as they were, and the views already filled keep their text.
        try {
            tvName.setText(gaYiAnDetailM.getObject().getConsilia().getPatientName());
            // The age is shown with the unit suffix appended, so an age of 45 displays as "45岁".
            tvAge.setText(gaYiAnDetailM.getObject().getConsilia().getAge() + "岁");

            // Only "1" shows male. Any other value, including empty or null, shows female.
            if ("1".equals(gaYiAnDetailM.getObject().getConsilia().getSex())) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }
            tvChufangname.setText(gaYiAnDetailM.getObject().getConsilia().getPrescriptionName());
            tvYianname.setText(gaYiAnDetailM.getObject().getConsilia().getConsiliaName());
            tvJiuzhendate.setText(gaYiAnDetailM.getObject().getConsilia().getVisitDate());
            tvZhusu.setText(gaYiAnDetailM.getObject().getConsilia().getSymptom());
            tvJiwangshi.setText(gaYiAnDetailM.getObject().getConsilia().getHistory());
            tvKexiazheng.setText(gaYiAnDetailM.getObject().getConsilia().getEngravedDisease());
            tvXianbingshi.setText(gaYiAnDetailM.getObject().getConsilia().getHpi());
            tvZhongyizhenduan.setText(gaYiAnDetailM.getObject().getConsilia().getCmDiagnosis());
            tvXiyizhenduan.setText(gaYiAnDetailM.getObject().getConsilia().getWmDiagnosis());

            tvChufangname.setText(gaYiAnDetailM.getObject().getConsilia().getPrescriptionName());
            tvYiyaoneirong.setText(gaYiAnDetailM.getObject().getConsilia().getConstitute());
            tvZhiliaofangfa.setText(gaYiAnDetailM.getObject().getConsilia().getTreatment());

            String  img= gaYiAnDetailM.getObject().getConsilia().getImgs();

            if(!TextUtils.isEmpty(img)){
                // Imgs is one comma-separated string of image paths, and each path is appended to
                // HttpIp.BaseImgPath to form its URL.
                String []imgtemp=img.split(",");
                // Loads the first three paths in order. With fewer paths, the missing index throws
                // and the inner catch ends the loading: "a.jpg,b.jpg" fills img1 and img2, leaves
                // img3 untouched, and the listener setup below still runs. Paths after the third
                // are never shown.
                try {
                    Glide.with(YiAnDetailActivity.this).load(HttpIp.BaseImgPath+imgtemp[0]).into(img1);
                    Glide.with(YiAnDetailActivity.this).load(HttpIp.BaseImgPath+imgtemp[1]).into(img2);
                    Glide.with(YiAnDetailActivity.this).load(HttpIp.BaseImgPath+imgtemp[2]).into(img3);
                }catch (Exception e){
                }

            }



            // Attached only after a reply has been shown, so layFuyao has no handler from this
            // class until then.
            layFuyao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras are read from the model at tap time, not when the listener was
                    // set.
                    Intent intent2 = new Intent(YiAnDetailActivity.this,FuYaoDetailActivity.class);
                    intent2.putExtra("zhongyizhenduan",gaYiAnDetailM.getObject().getConsilia().getCmDiagnosis());
                    intent2.putExtra("xiyizhenduan",gaYiAnDetailM.getObject().getConsilia().getWmDiagnosis());
                    intent2.putExtra("zhize",gaYiAnDetailM.getObject().getConsilia().getTreatment());
                    intent2.putExtra("chufang",gaYiAnDetailM.getObject().getConsilia().getPrescriptionName());
                    intent2.putExtra("yongfa",gaYiAnDetailM.getObject().getConsilia().getPrescriptionUsage());
                    intent2.putExtra("zucheng",gaYiAnDetailM.getObject().getConsilia().getConstitute());
                    startActivity(intent2);

                }
            });
        } catch (Exception e) {

        }



    }
}
