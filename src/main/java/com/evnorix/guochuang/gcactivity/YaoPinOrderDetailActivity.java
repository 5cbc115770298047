/*
 * Shows one medicine order fetched from the server and offers the actions its status allows. Each
 * onResume calls getOrderDetail, and a successful response is stored in gaYaoPinOrderDetailM
 * before showOrderDetail runs. showOrderDetail fills the views, wires the buttons and calls
 * setStatus, which chooses the visible buttons. The cancel, confirm-receipt and refund buttons
 * each post the order id and call getOrderDetail again on success, so the screen shows the new
 * status. The review button passes the model to the next screen through the static
 * Params.Temp_YaoPinOrderDetailM, not through the intent.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAOrder2Adapter;
import com.evnorix.guochuang.gcbean.GAYaoPinOrderDetailM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.jisuyaopin.YaoPinDaiPingJiaActivity;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.OrderUtils;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.MyListView;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

public class YaoPinOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_yaodian)
    TextView tvYaodian;
    @BindView(R.id.img_yaodian)
    RoundImageView imgYaodian;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.lv_product)
    MyListView lvProduct;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_spzongjia)
    TextView tvSpzongjia;
    @BindView(R.id.btn_quxiao)
    Button btnQuxiao;
    @BindView(R.id.btn_querenwancheng)
    Button btnQuerenwancheng;
    @BindView(R.id.btn_tuikuan)
    Button btnTuikuan;
    @BindView(R.id.btn_pingjia)
    Button btnPingjia;
    @BindView(R.id.lay_caozuo)
    LinearLayout layCaozuo;
    @BindView(R.id.tv_youhuiquan2)
    TextView tvYouhuiquan2;
    @BindView(R.id.lay_youhuiquan)
    LinearLayout layYouhuiquan;
    @BindView(R.id.lay_youhuiquan2)
    LinearLayout layYouhuiquan2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shouhuoren)
    TextView tvShouhuoren;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_zhifutype)
    TextView tvZhifutype;
    @BindView(R.id.tv_qiwangshij)
    TextView tvQiwangshij;
    @BindView(R.id.tv_zhifutime)
    TextView tvZhifutime;
    /**
     * Holds the last order detail received and stays null until the first request succeeds. The
     * button listeners read it when clicked, so a click after a reload acts on the newest data.
     */
    private GAYaoPinOrderDetailM gaYaoPinOrderDetailM;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_pin_order_detail);
        // Must follow setContentView, because the views are looked up in the inflated layout;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);
        changTitle("药品订单");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refetches the order each time the screen comes
        // back, for example after the review screen closes.
        getOrderDetail();
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail(){
        // Callers must put the order id under the "id" extra. The token comes from shared
        // preferences, or an empty string if none is stored. This cache mode tries the network
        // first and may show a cached response if that fails.
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrderDetail, HttpIp.POST);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId",getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0,mRequest, new CustomHttpListener<GAYaoPinOrderDetailM>(this,true,GAYaoPinOrderDetailM.class) {
            @Override
            public void doWork(GAYaoPinOrderDetailM result,String code, String msg) {
                System.out.print(msg);
                try {
                    // The field is stored before rendering because showOrderDetail and later
                    // button clicks read the field, not the callback argument.
                    gaYaoPinOrderDetailM = result;
                    showOrderDetail();
                }catch (Exception e){

                }
            }

            @Override
            public void onFinally(JSONObject result,String code, boolean isLoadCache) {
                super.onFinally(result, code, isLoadCache);
                // A detail response clears isfirst, and each action request sets it back to true;
                // its value is passed as the last argument of every CallServer add call here.
                isfirst = false;
                // Any code other than "100" shows the server's "info" text as a toast; if that key
                // is missing, the catch swallows the error.
                if(!code.equals("100")) {
                    try {
                        Utils.showToast(YaoPinOrderDetailActivity.this, result.getString("info"));
                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }

        },true,isfirst);
    }

    /**
     * 显示详情
     */
    private void showOrderDetail(){
        // Every getter chain starts at getObject().getDrugOrder(). If a link is null, the catch
        // stops rendering at that point, and the later views, setStatus and the listeners keep
        // their previous state.
        try {
            tvYaodian.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getPharmacyName());
            Glide.with(this).load(HttpIp.BaseImgPath + gaYaoPinOrderDetailM.getObject().getDrugOrder().getPharmacyHead()).placeholder(R.mipmap.ic_launcher).into(imgYaodian);
            // A new adapter is built on each render, replacing the product list instead of
            // updating it.
            lvProduct.setAdapter(new GAOrder2Adapter(this, gaYaoPinOrderDetailM.getObject().getDrugOrderDetails()));
            tvYunfei.setText("￥" + gaYaoPinOrderDetailM.getObject().getDrugOrder().getFreight());
            // The coupon rows are hidden when the coupon id is null or empty, and nothing here
            // makes them visible again. The amounts are still written into the hidden text views.
            if (TextUtils.isEmpty(gaYaoPinOrderDetailM.getObject().getDrugOrder().getCouponId())) {
                layYouhuiquan.setVisibility(View.GONE);
                layYouhuiquan2.setVisibility(View.GONE);
            }
            tvYouhuiquan.setText("￥" + gaYaoPinOrderDetailM.getObject().getDrugOrder().getCouponAmount());
            tvYouhuiquan2.setText("￥" + gaYaoPinOrderDetailM.getObject().getDrugOrder().getCouponAmount());
            tvSpzongjia.setText("￥" + gaYaoPinOrderDetailM.getObject().getDrugOrder().getAmount());
            tvQiwangshij.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getCreateDate());
            // The address parts are joined with no separator, so province, city, district and
            // street read as one run of text.
            tvAddress.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getProvinceName() + gaYaoPinOrderDetailM.getObject().getDrugOrder().getCityName() + gaYaoPinOrderDetailM.getObject().getDrugOrder().getDistrictName() + gaYaoPinOrderDetailM.getObject().getDrugOrder().getDeliveryAddress());
            tvShouhuoren.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getLinkman());
            tvTel.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getMobile());
            tvZhifutime.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getPayDate());
            tvPrice.setText("￥" + gaYaoPinOrderDetailM.getObject().getDrugOrder().getAmount());
            tvRemark.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getRemark());
            tvZhifutype.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getPayType());
            // Runs after the fields are filled, so the status text and the visible buttons match
            // the data just shown.
            setStatus();
            // The listeners are set again on every render; each reads the drug order id from the
            // field at click time, not when attached.
            btnTuikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tuikuan(gaYaoPinOrderDetailM.getObject().getDrugOrder().getDrugOrderId());
                }
            });
            btnQuxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiao(gaYaoPinOrderDetailM.getObject().getDrugOrder().getDrugOrderId());
                }
            });
            btnQuerenwancheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    querenwancheng(gaYaoPinOrderDetailM.getObject().getDrugOrder().getDrugOrderId());
                }
            });
            btnPingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The review screen reads the order from this static field, so it must be
                    // assigned before startActivity.
                    Params.Temp_YaoPinOrderDetailM = gaYaoPinOrderDetailM;
                    Intent intent = new Intent(YaoPinOrderDetailActivity.this, YaoPinDaiPingJiaActivity.class);
                    startActivity(intent);
                }
            });
        }catch (Exception e){
            System.out.print("");
        }
    }

    /**
     * 更改状态
     */
    private void setStatus(){
        try {
            tvStatus.setText(OrderUtils.getStatus(gaYaoPinOrderDetailM.getObject().getDrugOrder().getOrderStatus()));
            // Everything is hidden first so that a reload after a status change leaves no button
            // from the previous state showing. "-1", "12" and any status not listed in the switch
            // leave all actions hidden.
            layCaozuo.setVisibility(View.GONE);
            btnQuxiao.setVisibility(View.GONE);
            btnQuerenwancheng.setVisibility(View.GONE);
            btnTuikuan.setVisibility(View.GONE);
            btnPingjia.setVisibility(View.GONE);
            // Each action case shows the row plus exactly one button: "0" cancel, "1" refund, "2"
            // confirm receipt, "20" review.
            switch (gaYaoPinOrderDetailM.getObject().getDrugOrder().getOrderStatus()) {
                case "0"://待支付
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnQuxiao.setVisibility(View.VISIBLE);
                    break;
                case "1"://待发货
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnTuikuan.setVisibility(View.VISIBLE);
                    break;
                case "2"://待收货
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnQuerenwancheng.setVisibility(View.VISIBLE);
                    break;
                case "-1":
                    break;
                case "12":
                    break;
                case "20"://待评价
                    layCaozuo.setVisibility(View.VISIBLE);
                    btnPingjia.setVisibility(View.VISIBLE);
                    break;
            }
        }catch (Exception e){

        }
    }

    /**
     * 请求取消订单
     */
    private void quxiao(String drugOrderId){
        // ONLY_REQUEST_NETWORK keeps this action from being answered from cache. The token header
        // and the drugOrderId form field are built the same way as in the detail request.
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrder_Cancel, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.CancelYiShengYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", drugOrderId);
        CallServer.getRequestInstance().add(this, 0,mRequest, new CustomHttpListener<ReturnM>(this,true,ReturnM.class) {
            @Override
            public void doWork(ReturnM result,String code, String msg) {
                System.out.print(msg);
                // On success the detail is fetched again, which reruns setStatus, so the cancel
                // button disappears once the server reports a new status.
                getOrderDetail();
            }

            @Override
            public void onFinally(JSONObject result,String code, boolean isLoadCache) {
                super.onFinally(result, code, isLoadCache);
                // Setting isfirst back to true makes the next request pass true as its last
                // CallServer argument.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        },true,isfirst);
    }

    /**
     * 完成订单
     */
    private void querenwancheng(String drugOrderId){
        // Same flow as quxiao against the receipt-confirmation endpoint: network only, the order
        // id in the form, and a detail reload on success.
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrder_ShouHuo, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.WanChengYiShengYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", drugOrderId);
        CallServer.getRequestInstance().add(this, 0,mRequest, new CustomHttpListener<ReturnM>(this,true,ReturnM.class) {
            @Override
            public void doWork(ReturnM result,String code, String msg) {
                System.out.print(msg);
                getOrderDetail();
            }

            @Override
            public void onFinally(JSONObject result,String code, boolean isLoadCache) {
                super.onFinally(result, code, isLoadCache);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        },true,isfirst);
    }
    /**
     * 退款
     */
    private void tuikuan(String drugOrderId){
        // Same flow for a refund: posts the order id and reloads the detail on success, so
        // setStatus reflects the status the server returns.
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrder_TuiKuan, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.WanChengYiShengYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", drugOrderId);
        CallServer.getRequestInstance().add(this, 0,mRequest, new CustomHttpListener<ReturnM>(this,true,ReturnM.class) {
            @Override
            public void doWork(ReturnM result,String code, String msg) {
                System.out.print(msg);
                getOrderDetail();
            }

            @Override
            public void onFinally(JSONObject result,String code, boolean isLoadCache) {
                super.onFinally(result, code, isLoadCache);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        },true,isfirst);
    }

    private void init() {

    }
}
