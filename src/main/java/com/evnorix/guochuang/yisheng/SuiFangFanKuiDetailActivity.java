/*
 * Loads one follow-up feedback record by the id passed in the launching Intent and fills the
 * detail screen with it. getData posts the id as followUpId with the stored token, keeps the
 * parsed reply in suiFangFanKuiDetailM and calls showData. showData copies the doctor photo,
 * patient name, service, order data, two coded ratings, remarks and up to three images into the
 * bound views. All of showData sits in one try block, so the first missing piece of data stops the
 * filling and leaves the remaining views as they were.
 */
package com.evnorix.guochuang.yisheng;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GAYiSheng_SuiFangFanKuiDetailM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * - 功能：随访反馈详情
 */
public class SuiFangFanKuiDetailActivity extends BaseActivity {

    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_shengqingdate)
    TextView tvShengqingdate;
    @BindView(R.id.tv_yuyuedate)
    TextView tvYuyuedate;
    @BindView(R.id.tv_yuyueaddress)
    TextView tvYuyueaddress;
    @BindView(R.id.tv_yuyuenum)
    TextView tvYuyuenum;
    @BindView(R.id.tv_bingqingbianhua)
    TextView tvBingqingbianhua;
    @BindView(R.id.tv_tiyan)
    TextView tvTiyan;
    @BindView(R.id.tv_buchong)
    TextView tvBuchong;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;

    /**
     * Set only when a reply arrives; showData reads every value from it.
     */
    private GAYiSheng_SuiFangFanKuiDetailM suiFangFanKuiDetailM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sui_fang_fan_kui_detail);
        ButterKnife.bind(this);
        changTitle("反馈详情");
        // Views are bound before the request is sent, since its reply writes into them.
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_SuiFangDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("followUpId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYiSheng_SuiFangFanKuiDetailM>(this, true, GAYiSheng_SuiFangFanKuiDetailM.class) {
            @Override
            public void doWork(GAYiSheng_SuiFangFanKuiDetailM result, String json, String contentin) {
                try {
                    suiFangFanKuiDetailM = result;
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean fromNet) {
                super.onFinally(jo, code, fromNet);
                // isfirst is set false after the reply; this request itself always passes true as
                // its last argument.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, true);
    }

    private void showData() {
        try {
            // The photo path from the reply is appended to HttpIp.BaseImgPath to form the image
            // address.
            Glide.with(this)
                    .load(HttpIp.BaseImgPath + suiFangFanKuiDetailM.getObject().getDoctor().getDoctorHead())
                    .into(imgHead);
            tvName.setText(suiFangFanKuiDetailM.getObject().getAccountInfo().getUserName());
            tvType.setText(suiFangFanKuiDetailM.getObject().getMedicalService().getMedicalServiceName());
            // Both date views show the order's creation date; only this one carries the 申请日期
            // label.
            tvShengqingdate.setText("申请日期：" + suiFangFanKuiDetailM.getObject().getMedicalServiceOrder().getCreateDate());
            tvYuyuedate.setText(suiFangFanKuiDetailM.getObject().getMedicalServiceOrder().getCreateDate());
            tvYuyueaddress.setText(suiFangFanKuiDetailM.getObject().getMedicalServiceOrder().getAddress());
            tvYuyuenum.setText(suiFangFanKuiDetailM.getObject().getMedicalServiceOrder().getMedicalServiceNo());

            // Satisfaction codes "1" to "5" map to labels from 非常满意 down to 不满意; any other code
            // leaves the text view unchanged.
            switch (suiFangFanKuiDetailM.getObject().getFollowUp().getEvaluate()) {
                case "1":
                    tvTiyan.setText("非常满意");
                    break;
                case "2":
                    tvTiyan.setText("满意");
                    break;
                case "3":
                    tvTiyan.setText("一般");
                    break;
                case "4":
                    tvTiyan.setText("需要改善");
                    break;
                case "5":
                    tvTiyan.setText("不满意");
                    break;
            }

            // The condition code maps the same way, from 痊愈 for "1" to 未按照医嘱服药 for "5".
            switch (suiFangFanKuiDetailM.getObject().getFollowUp().getConditions()) {
                case "1":
                    tvBingqingbianhua.setText("痊愈");
                    break;
                case "2":
                    tvBingqingbianhua.setText("明显好转");
                    break;
                case "3":
                    tvBingqingbianhua.setText("部分好转");
                    break;
                case "4":
                    tvBingqingbianhua.setText("无变化");
                    break;
                case "5":
                    tvBingqingbianhua.setText("未按照医嘱服药");
                    break;
            }
            tvBuchong.setText(suiFangFanKuiDetailM.getObject().getFollowUp().getRemark());
            tvContent.setText(suiFangFanKuiDetailM.getObject().getFollowUp().getImgsRemark());
            String urlStr = suiFangFanKuiDetailM.getObject().getFollowUp().getImgs();
            // An empty or null image string skips all three image loads, leaving the image views
            // as the layout defines them.
            if (!TextUtils.isEmpty(urlStr)) {
                // The string is a comma-separated list; for example "a.jpg,b.jpg,c.jpg" loads
                // BaseImgPath plus a.jpg into img1, b.jpg into img2 and c.jpg into img3, and
                // entries past the third are ignored.
                String[] temp = urlStr.split(",");
                // The launcher icon shows in each image view until its picture loads.
                Glide.with(this)
                        .load(HttpIp.BaseImgPath + temp[0])
                        .placeholder(R.mipmap.ic_launcher)
                        .into(img1);
                Glide.with(this)
                        .load(HttpIp.BaseImgPath + temp[1])
                        .placeholder(R.mipmap.ic_launcher)
                        .into(img2);
                Glide.with(this)
                        .load(HttpIp.BaseImgPath + temp[2])
                        .placeholder(R.mipmap.ic_launcher)
                        .into(img3);
            }
        } catch (Exception e) {
        }

    }


}
