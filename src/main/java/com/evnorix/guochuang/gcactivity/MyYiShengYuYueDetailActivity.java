/*
 * Shows the detail of one order and offers the actions its status allows; each time the screen
 * resumes, it reloads the data by POSTing the intent's "id" extra with the stored "token" header.
 * getData keeps the parsed reply in yuYueDetailM and calls showData. showData fills the text
 * views, loads the head image and wires the buttons, then setStatus hides every action and reveals
 * only those that match the status code. quxiao, querenwancheng and tuikuan each POST the order id
 * to their own endpoint and call getData again from their doWork callback, so the status and
 * buttons refresh. The click handlers read yuYueDetailM when clicked, so they use the latest
 * loaded reply.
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

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GAMyYiShengYuYueOrderDetailM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

/**
 * 功能描述：预约详情
 */
public class MyYiShengYuYueDetailActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_docname)
    TextView tvDocname;
    @BindView(R.id.tv_hosname)
    TextView tvHosname;
    @BindView(R.id.tv_dockeshi)
    TextView tvDockeshi;
    @BindView(R.id.tv_yuyuedate)
    TextView tvYuyuedate;
    @BindView(R.id.tv_yuyuenum)
    TextView tvYuyuenum;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_quxiao)
    Button btnQuxiao;
    @BindView(R.id.btn_tuikuan)
    Button btnTuikuan;
    @BindView(R.id.btn_querenwancheng)
    Button btnQuerenwancheng;
    @BindView(R.id.btn_pingjia)
    Button btnPingjia;
    @BindView(R.id.btn_zhifu)
    Button btnZhifu;
    @BindView(R.id.lay_caozuo)
    LinearLayout layCaozuo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_yuyueaddress)
    TextView tvYuyueaddress;
    @BindView(R.id.tv_zongjine)
    TextView tvZongjine;
    @BindView(R.id.tv_zhifujine)
    TextView tvZhifujine;
    @BindView(R.id.tv_jibie)
    TextView tvJibie;
    /**
     * Holds the latest parsed detail reply; it is null until the first doWork call and is replaced
     * on each reload.
     */
    private GAMyYiShengYuYueOrderDetailM yuYueDetailM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yi_sheng_yu_yue_detail);
        ButterKnife.bind(this);
        changTitle("预约详情");
        // init is empty, so the views have no content until onResume runs getData.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the order again on return from
        // YiShengYuYue_PaySubmitActivity or MyYiShengYuYueDetail_PingJiaActivity, so a changed
        // status is shown.
        getData();
    }

    private void getData() {
        // mRequest is a shared field, so each request built here or in the action methods
        // overwrites the previous one.
        mRequest = NoHttp.createStringRequest(HttpIp.MyYiShengYuYueOrderDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The order id comes only from the launching intent's "id" extra; btnPingjia forwards the
        // same extra.
        mRequest.add("medicalServiceOrderId", getIntent().getStringExtra("id"));
        // isfirst is passed as the last argument. This request's onFinally sets it false, while
        // quxiao and querenwancheng set it true, so the value sent depends on which of these
        // requests finished last.
        CallServer.getRequestInstance().add(MyYiShengYuYueDetailActivity.this,
                0, mRequest, new CustomHttpListener<GAMyYiShengYuYueOrderDetailM>(MyYiShengYuYueDetailActivity.this, true,
                        GAMyYiShengYuYueOrderDetailM.class) {
                    @Override
                    public void doWork(GAMyYiShengYuYueOrderDetailM data, String code, String msg) {
                        try {
                            // The reply is stored before showData because showData reads only the
                            // field, not a parameter.
                            yuYueDetailM = data;
                            showData();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinally(JSONObject jb, String code, boolean isSuccess) {
                        super.onFinally(jb, code, isSuccess);
                        isfirst = false;
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);

                    }
                }, true, isfirst);
    }

    /**
     * Every line reads yuYueDetailM.getObject() afresh. Everything sits in one try, so an
     * exception at any line skips the rest, including setStatus and the listener setup.
     */
    private void showData() {
        try {
            tvName.setText(yuYueDetailM.getObject().getDoctorName());
            tvHosname.setText(yuYueDetailM.getObject().getHospitalName());
            tvDockeshi.setText(yuYueDetailM.getObject().getDepartmentName());
            tvYuyuedate.setText(yuYueDetailM.getObject().getArrivalDate());
            tvYuyuenum.setText(yuYueDetailM.getObject().getMedicalServiceNo());
            tvRemark.setText(yuYueDetailM.getObject().getRemark());
            tvDocname.setText(yuYueDetailM.getObject().getDoctorName());
            tvType.setText(yuYueDetailM.getObject().getMedicalServiceName());
            tvDate.setText(yuYueDetailM.getObject().getCreateDate());
            // The amount is shown as returned, prefixed with "￥" and not reformatted; an amount of
            // "200" shows as "￥200".
            tvPrice.setText("￥" + yuYueDetailM.getObject().getAmount());
            tvYuyueaddress.setText(yuYueDetailM.getObject().getAddress());
            tvZongjine.setText("￥" + yuYueDetailM.getObject().getAmount());
            tvZhifujine.setText("￥" + yuYueDetailM.getObject().getPayAmount());
            // The image URL is HttpIp.BaseImgPath followed by the returned head path; the launcher
            // icon shows until the image loads.
            Glide.with(this).load(HttpIp.BaseImgPath + yuYueDetailM.getObject().getDoctorHead())
                    .placeholder(R.mipmap.ic_launcher).into(imgHead);
            setStatus();
            // The listeners are set again on every reload; setOnClickListener replaces the earlier
            // one, so each button keeps a single handler.
            btnQuxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiao(yuYueDetailM.getObject().getMedicalServiceOrderId());
                }
            });
            btnQuerenwancheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    querenwancheng(yuYueDetailM.getObject().getMedicalServiceOrderId());
                }
            });
            btnTuikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tuikuan(yuYueDetailM.getObject().getMedicalServiceOrderId());
                }
            });
            btnZhifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(MyYiShengYuYueDetailActivity.this, YiShengYuYue_PaySubmitActivity.class);
                    intent1.putExtra("id", yuYueDetailM.getObject().getMedicalServiceOrderId());
                    // The full getAmount value is sent as "price", not getPayAmount.
                    intent1.putExtra("price", yuYueDetailM.getObject().getAmount());
                    startActivity(intent1);
                }
            });
            btnPingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(MyYiShengYuYueDetailActivity.this, MyYiShengYuYueDetail_PingJiaActivity.class);
                    // The intent's "id" extra is forwarded instead of the id from the reply.
                    intent1.putExtra("id", getIntent().getStringExtra("id"));
                    startActivity(intent1);
                }
            });
        } catch (Exception e) {

        }
        // tvJibie is set in a try of its own, so it is still attempted after an exception in the
        // block above.
        try {
            tvJibie.setText(yuYueDetailM.getObject().getDoctorLevelName());
        } catch (Exception e) {

        }
    }

    /**
     * Everything is hidden first because a reload can move the order to a status with fewer
     * actions; only the matching case below turns buttons back on.
     */
    private void setStatus() {
        try {
            layCaozuo.setVisibility(View.GONE);
            btnPingjia.setVisibility(View.GONE);
            btnQuerenwancheng.setVisibility(View.GONE);
            btnQuxiao.setVisibility(View.GONE);
            btnTuikuan.setVisibility(View.GONE);
            btnZhifu.setVisibility(View.GONE);
            // The status is compared as a string. For example, "1" shows layCaozuo with btnQuxiao
            // and btnZhifu, and "3" shows btnTuikuan and btnQuerenwancheng. An unlisted code
            // leaves tvStatus with its old text and all actions hidden. A null status makes the
            // switch throw, which the catch absorbs with everything still hidden.
            switch (yuYueDetailM.getObject().getStatus()) {
                // Codes "-1", "99", "11", "12", "21" and "19" only set the label and keep the
                // action row hidden.
                case "-1":
                    tvStatus.setText("已取消");
                    break;
                case "99":
                    tvStatus.setText("已删除");
                    break;
                case "0":
                    tvStatus.setText("待接受");
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnQuxiao.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    tvStatus.setText("待支付");
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnQuxiao.setVisibility(View.VISIBLE);
                    btnZhifu.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tvStatus.setText("已支付");
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnTuikuan.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    tvStatus.setText("进行中");
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnTuikuan.setVisibility(View.VISIBLE);
                    btnQuerenwancheng.setVisibility(View.VISIBLE);
                    break;
                case "11":
                    tvStatus.setText("退款中");
                    break;
                case "12":
                    tvStatus.setText("已退款");
                    break;
                case "20":
                    tvStatus.setText("已完成");
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnPingjia.setVisibility(View.VISIBLE);
                    break;
                case "21":
                    tvStatus.setText("已评价");
                    break;
                case "19":
                    tvStatus.setText("服务方确认完成");
                    break;
            }
        } catch (Exception e) {

        }
    }

    private void quxiao(String id) {
        mRequest = NoHttp.createStringRequest(HttpIp.CancelYiShengYuYue, HttpIp.POST);
        // The cache key is the endpoint constant itself, so every order shares it.
        mRequest.setCacheKey(HttpIp.CancelYiShengYuYue);
        // Network only: a failed call is reported and never answered from a cached reply.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("medicalServiceOrderId", id);
        CallServer.getRequestInstance().add(MyYiShengYuYueDetailActivity.this,
                0, mRequest, new CustomHttpListener<ReturnM>(MyYiShengYuYueDetailActivity.this, true,
                        ReturnM.class) {
                    @Override
                    public void doWork(ReturnM data, String code, String msg) {
                        System.out.print(msg);
                        // Reloads the detail so the new status and button set appear.
                        getData();
                    }

                    @Override
                    public void onFinally(JSONObject jb, String code, boolean isSuccess) {
                        super.onFinally(jb, code, isSuccess);
                        // Makes later requests pass true as their last CallServer argument until
                        // getData's onFinally sets it false again.
                        isfirst = true;
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);

                    }
                }, true, isfirst);
    }

    private void querenwancheng(String id) {
        mRequest = NoHttp.createStringRequest(HttpIp.WanChengYiShengYuYue, HttpIp.POST);
        // Same setup as quxiao: the cache key is the endpoint constant and the request goes to the
        // network only.
        mRequest.setCacheKey(HttpIp.WanChengYiShengYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("medicalServiceOrderId", id);
        CallServer.getRequestInstance().add(MyYiShengYuYueDetailActivity.this,
                0, mRequest, new CustomHttpListener<ReturnM>(MyYiShengYuYueDetailActivity.this, true,
                        ReturnM.class) {
                    @Override
                    public void doWork(ReturnM data, String code, String msg) {
                        System.out.print(msg);
                        // Reloads after confirming, so setStatus switches to the buttons for the
                        // new status.
                        getData();
                    }

                    @Override
                    public void onFinally(JSONObject jb, String code, boolean isSuccess) {
                        super.onFinally(jb, code, isSuccess);
                        isfirst = true;
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);

                    }
                }, true, isfirst);
    }

    /**
     * Asks for a refund of the order, then reloads the detail the same way cancel does.
     */
    private void tuikuan(String id) {
        // Unlike quxiao and querenwancheng, this sets no cache key or mode, overrides no
        // onFinally, and leaves isfirst as it is.
        mRequest = NoHttp.createStringRequest(HttpIp.ShenQingTuiKuanYiShengYuYue, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("medicalServiceOrderId", id);
        CallServer.getRequestInstance().add(MyYiShengYuYueDetailActivity.this,
                0, mRequest, new CustomHttpListener<ReturnM>(MyYiShengYuYueDetailActivity.this, true,
                        ReturnM.class) {
                    @Override
                    public void doWork(ReturnM data, String code, String msg) {
                        getData();
                    }
                }, true, isfirst);
    }

    /**
     * Empty; it is called once from onCreate, after the views are bound.
     */
    private void init() {

    }
}
