/*
 * Shows one outpatient registration read from the shared static Params.Temp_MenZhenDetail, which
 * must be set before this screen opens. The user can cancel the registration only while its status
 * is "0". showData copies the record's fields into the views, loads the doctor image and calls
 * setStatus, which decides whether the actions are visible. quxiao posts the registration id to
 * the cancel endpoint. On success it writes status "-1" into that same shared record and calls
 * showData again, so this screen, and any other code that reads the record, sees it as cancelled.
 */
package com.evnorix.guochuang.wo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

public class MenZhenOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jibie)
    TextView tvJibie;
    @BindView(R.id.tv_yiyuan_kesi)
    TextView tvYiyuanKesi;
    @BindView(R.id.tv_hosname)
    TextView tvHosname;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_yuyuedate)
    TextView tvYuyuedate;
    @BindView(R.id.tv_yuyueaddress)
    TextView tvYuyueaddress;
    @BindView(R.id.tv_yuyuenum)
    TextView tvYuyuenum;
    @BindView(R.id.btn_quxiao)
    Button btnQuxiao;
    @BindView(R.id.lay_caozuo)
    LinearLayout layCaozuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_zhen_order_detail);
        ButterKnife.bind(this);
        changTitle("门诊详情");
        init();
        showData();
    }

    /**
     * Any exception, such as a null Temp_MenZhenDetail, is caught here, so the views not yet
     * filled keep their layout text and the cancel button may get no listener.
     */
    private void showData() {
        try {
            tvName.setText(Params.Temp_MenZhenDetail.getDoctorName());
            tvJibie.setText(Params.Temp_MenZhenDetail.getDoctorLevelName());
            // The header joins hospital and department with four spaces; the next two lines show
            // the same values separately.
            tvYiyuanKesi.setText(Params.Temp_MenZhenDetail.getHospitalName() + "    " + Params.Temp_MenZhenDetail.getDepartmentName());
            tvHosname.setText(Params.Temp_MenZhenDetail.getHospitalName());
            tvKeshi.setText(Params.Temp_MenZhenDetail.getDepartmentName());
            tvYuyuedate.setText(Params.Temp_MenZhenDetail.getArrivalDate());
            tvYuyuenum.setText(Params.Temp_MenZhenDetail.getRegisterNo());
            tvYuyueaddress.setText(Params.Temp_MenZhenDetail.getHospitalAddress());
            // The image URL is BaseImgPath followed by the record's head path, and the launcher
            // icon shows while it loads.
            Glide.with(this).load(HttpIp.BaseImgPath + Params.Temp_MenZhenDetail.getDoctorHead()).placeholder(R.mipmap.ic_launcher).into(imgHead);
            setStatus();
            // Each showData call replaces the previous listener. The registration id is read when
            // the button is clicked, not when the listener is set.
            btnQuxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    quxiao(Params.Temp_MenZhenDetail.getRegisterId());
                }
            });
        } catch (Exception e) {

        }
    }

    private void setStatus() {
        try {
            // Both action views start hidden, so only status "0" shows them. "1", "-1" and any
            // other value leave them hidden, and a value matching no case also leaves tvStatus
            // with its old text.
            layCaozuo.setVisibility(View.GONE);
            btnQuxiao.setVisibility(View.GONE);
            // A null status makes the string switch throw; the catch absorbs it after the actions
            // have already been hidden.
            switch (Params.Temp_MenZhenDetail.getStatus()) {
                case "0":
                    tvStatus.setText("未就诊");
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnQuxiao.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    tvStatus.setText("已就诊");
                    break;
                case "-1":
                    tvStatus.setText("已取消");
                    break;
            }
        } catch (Exception e) {

        }
    }

    private void init() {

    }

    private void quxiao(String registerId) {
        mRequest = NoHttp.createStringRequest(HttpIp.CancelGuaHao,
                HttpIp.POST);
        mRequest.setCacheKey(HttpIp.CancelGuaHao);
        // Only the network response is used, so a cancel succeeds only when the server confirms it.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("registerId", registerId);
        CallServer.getRequestInstance().add(MenZhenOrderDetailActivity.this, 0,
                mRequest, new CustomHttpListener<ReturnM>(MenZhenOrderDetailActivity.this, true, ReturnM.class) {
                    @Override
                    public void doWork(ReturnM ret, String ret_string, String info) {
                        System.out.print(info);
                        // Changing the shared record instead of fetching it again lets setStatus,
                        // through showData, hide the cancel button at once.
                        Params.Temp_MenZhenDetail.setStatus("-1");
                        showData();
                    }

                    @Override
                    public void onFinally(JSONObject ret, String info, boolean OperationSuccess) {
                        super.onFinally(ret, info, OperationSuccess);
                        isfirst = true;
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }
                }, true, isfirst);
    }
}
