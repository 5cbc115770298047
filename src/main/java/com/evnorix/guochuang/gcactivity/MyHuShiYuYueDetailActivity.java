/*
 * Shows one nurse-service appointment order, fetched from the server by the id in the launching
 * intent's "id" extra, and offers the actions that the order's status allows. onResume calls
 * getData. Its success callback stores the parsed model in yuYueDetailM and calls showData, which
 * fills the views, calls setStatus to choose the visible buttons, and attaches the click handlers.
 * Cancel, confirm-completion and refund each POST the order id with the stored token, and on
 * success call getData again so the page shows the new status. Pay and review instead start other
 * activities and pass them the order id.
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
import com.evnorix.guochuang.gcbean.GAMyHuShiYuYueOrderDetailM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

/**
 * 我的护士预约详情
 */
public class MyHuShiYuYueDetailActivity extends BaseActivity {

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

    /**
     * Last order detail received from the server. It stays null until the first getData succeeds
     * and is replaced on each reload; every click handler reads the order id from it at click
     * time, not when the handler was attached.
     */
    private GAMyHuShiYuYueOrderDetailM yuYueDetailM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hu_shi_yu_yue_detail);
        ButterKnife.bind(this);
        changTitle("预约详细");

        // Called once after binding; the method body is empty, so all data setup happens in
        // onResume.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the detail again each time the user
        // returns, for example after the payment or review screens this activity starts.
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MyHuShiYuYueOrderDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // getStringExtra returns null when the "id" extra is absent, and that null is what gets
        // added as the order id.
        mRequest.add("nursingServiceOrderId", getIntent().getStringExtra("id"));
        // The listener is typed to GAMyHuShiYuYueOrderDetailM, so doWork receives the response
        // already parsed into that class; isfirst is passed as the last argument.
        CallServer.getRequestInstance().add(MyHuShiYuYueDetailActivity.this, 0, mRequest, new CustomHttpListener<GAMyHuShiYuYueOrderDetailM>(MyHuShiYuYueDetailActivity.this, true, GAMyHuShiYuYueOrderDetailM.class) {
            @Override
            public void doWork(GAMyHuShiYuYueOrderDetailM gaMyHuShiYuYueOrderDetailM, String method, String result) {
                try {
                    // The model must be stored before showData runs, because showData, setStatus
                    // and the click handlers all read yuYueDetailM instead of taking a parameter.
                    yuYueDetailM = gaMyHuShiYuYueOrderDetailM;
                    showData();
                } catch (Exception e) {
                }

            }

            @Override
            public void onFinally(JSONObject jsonObject, String method, boolean isCache) {
                super.onFinally(jsonObject, method, isCache);
                // Once the load finishes, isfirst becomes false, so later getData calls pass
                // false; the cancel and confirm requests set it back to true when they finish.
                isfirst = false;
            }


            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * 显示数据
     */
    private void showData() {
        try {

            // If any getter in these chains returns null, the exception is caught below and
            // showData stops early, so the remaining views, setStatus and the click listeners are
            // not updated for this load.
            tvName.setText(yuYueDetailM.getObject().getNurse().getNurseName());
            tvDockeshi.setText(yuYueDetailM.getObject().getDepartmentName());
            tvYuyuedate.setText(yuYueDetailM.getObject().getNursingServiceOrder().getArrivalDate());
            tvYuyuenum.setText(yuYueDetailM.getObject().getNursingServiceOrder().getNursingServiceNo());
            tvRemark.setText(yuYueDetailM.getObject().getNursingServiceOrder().getRemark());
            tvDocname.setText(yuYueDetailM.getObject().getNurse().getNurseName());
            tvType.setText(yuYueDetailM.getObject().getNursingService().getNursingServiceName());
            // Prefixes the yuan sign to the order amount, e.g. 120 shows as "￥120".
            tvPrice.setText("￥" + yuYueDetailM.getObject().getNursingServiceOrder().getAmount());
            tvYuyueaddress.setText(yuYueDetailM.getObject().getNursingServiceOrder().getAddress());

            // The server's head-image path is appended to HttpIp.BaseImgPath to form the URL, and
            // the launcher icon shows until the image loads.
            Glide.with(MyHuShiYuYueDetailActivity.this).load(HttpIp.BaseImgPath + yuYueDetailM.getObject().getNurse().getNurseHead()).placeholder(R.mipmap.ic_launcher).into(imgHead);

            // Listeners are attached to every button whatever the status; only the visibility
            // chosen in setStatus decides which buttons the user can tap.
            setStatus();
            btnQuxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiao(yuYueDetailM.getObject().getNursingServiceOrder().getNursingServiceOrderId());
                }
            });
            btnQuerenwancheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    querenwancheng(yuYueDetailM.getObject().getNursingServiceOrder().getNursingServiceOrderId());
                }
            });
            btnTuikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tuikuan(yuYueDetailM.getObject().getNursingServiceOrder().getNursingServiceOrderId());
                }
            });
            btnZhifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Payment is handled on another screen, which receives the order id and
                    // amount; when the user comes back, onResume reloads the status.
                    Intent intent = new Intent(MyHuShiYuYueDetailActivity.this, HuShiHuLi_PaySubmitActivity.class);
                    intent.putExtra("id", yuYueDetailM.getObject().getNursingServiceOrder().getNursingServiceOrderId());
                    intent.putExtra("price", yuYueDetailM.getObject().getNursingServiceOrder().getAmount());
                    startActivity(intent);
                }
            });
            btnPingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyHuShiYuYueDetailActivity.this, MyHuShiYuYueDetail_PingJiaActivity.class);
                    intent.putExtra("id", yuYueDetailM.getObject().getNursingServiceOrder().getNursingServiceOrderId());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 设置状态
     */

    private void setStatus() {
        try {
            // Everything is hidden first so that a reload after a status change leaves no buttons
            // from the previous status visible; each case then shows only its own action row and
            // buttons.
            layCaozuo.setVisibility(View.GONE);
            btnQuxiao.setVisibility(View.GONE);
            btnTuikuan.setVisibility(View.GONE);
            btnQuerenwancheng.setVisibility(View.GONE);
            btnPingjia.setVisibility(View.GONE);
            btnZhifu.setVisibility(View.GONE);

            // Status codes are compared as strings. For example, "1" (awaiting payment) shows
            // Cancel and Pay, "3" (in progress) shows Refund and Confirm complete, and "20"
            // (completed) shows Review. "-1" (cancelled) or "12" (refunded) leave the action row
            // hidden. An unmatched code also leaves tvStatus unchanged, and a null status throws
            // inside the switch and is caught, so everything stays hidden.
            switch (yuYueDetailM.getObject().getNursingServiceOrder().getStatus()) {
                case "0":
                    tvStatus.setText("待接收");
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnQuxiao.setVisibility(View.VISIBLE);
                    break;
                case "99":
                    tvStatus.setText("已删除");
                    break;
                case "-1":
                    tvStatus.setText("已取消");
                    break;
                case "1":
                    tvStatus.setText("待支付");
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnQuxiao.setVisibility(View.VISIBLE);
                    btnZhifu.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tvStatus.setText("待服务");
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnTuikuan.setVisibility(View.VISIBLE);
                    break;
                case "11":
                    tvStatus.setText("退款中");
                    break;
                case "12":
                    tvStatus.setText("已退款");
                    break;
                case "19":
                    tvStatus.setText("服务方确认完成");
                    break;
                case "20":
                    tvStatus.setText("已完成");
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnPingjia.setVisibility(View.VISIBLE);
                    break;
                case "21":
                    tvStatus.setText("已评价");
                    break;
                case "3":
                    tvStatus.setText("进行中");
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnTuikuan.setVisibility(View.VISIBLE);
                    btnQuerenwancheng.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 取消
     *
     * @param healthAgencyOrderId
     */
    private void quxiao(String healthAgencyOrderId) {
        mRequest = NoHttp.createStringRequest(HttpIp.CancelHuShiYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.CancelYiShengYuYue);
        // Network only; a failed request never falls back to a cached reply.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", healthAgencyOrderId);
        // Success only triggers getData; the ReturnM body is not inspected, so the reloaded status
        // shows whether the cancel took effect.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String method, String result) {
                System.out.print(result);
                getData();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String method, boolean isCache) {
                super.onFinally(jsonObject, method, isCache);
                // When this request ends, isfirst is set to true, so the next request that reads
                // it passes true.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * 确认完成
     *
     * @param healthAgencyOrderId
     */
    private void querenwancheng(String healthAgencyOrderId) {
        // Same flow as quxiao, but it posts to the completion endpoint; setStatus shows this
        // button only for status "3".
        mRequest = NoHttp.createStringRequest(HttpIp.WanChengHuShiYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.WanChengYiShengYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", healthAgencyOrderId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String method, String result) {
                System.out.print(result);
                getData();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String method, boolean isCache) {
                super.onFinally(jsonObject, method, isCache);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Asks for a refund of the paid order, then reloads the detail the same way cancel does.
     */
    private void tuikuan(String id) {
        // Unlike quxiao and querenwancheng, this sets no cache key or cache mode and leaves
        // isfirst unchanged; setStatus shows the button for status "2" and "3".
        mRequest = NoHttp.createStringRequest(HttpIp.ShenQingTuiKuanHuShiYuYue, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", id);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String method, String result) {
                getData();
            }
        }, true, isfirst);
    }

    private void init() {
    }
}
