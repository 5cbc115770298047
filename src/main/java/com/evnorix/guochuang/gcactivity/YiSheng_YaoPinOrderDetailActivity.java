/*
 * Shows one drug order whose id arrives in the intent extra "id", and lets the user act on it.
 * onCreate binds the views, then getOrderDetail posts that id with the saved token. On success the
 * parsed model is stored in gaYaoPinOrderDetailM and showOrderDetail fills the views and attaches
 * listeners to three buttons. Each listener calls quxiao, querenwancheng or tuikuan, which post
 * the order id to their own endpoint and then call getOrderDetail again. All requests share the
 * inherited mRequest, sp and isfirst fields: the detail load sets isfirst to false, and each
 * action sets it back to true.
 */
package com.evnorix.guochuang.gcactivity;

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
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.OrderUtils;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.MyListView;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

public class YiSheng_YaoPinOrderDetailActivity extends BaseActivity {

    @BindView(R.id.img_yaodian)
    RoundImageView imgYaodian;
    @BindView(R.id.tv_yaodian)
    TextView tvYaodian;
    @BindView(R.id.lv_product)
    MyListView lvProduct;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_spzongjia)
    TextView tvSpzongjia;
    @BindView(R.id.tv_qiwangshij)
    TextView tvQiwangshij;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shouhuoren)
    TextView tvShouhuoren;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_zhifutime)
    TextView tvZhifutime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_youhuiquan2)
    TextView tvYouhuiquan2;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_zhifutype)
    TextView tvZhifutype;
    @BindView(R.id.btn_quxiao)
    Button btnQuxiao;
    @BindView(R.id.btn_tuikuan)
    Button btnTuikuan;
    @BindView(R.id.btn_querenwancheng)
    Button btnQuerenwancheng;
    @BindView(R.id.btn_pingjia)
    Button btnPingjia;
    @BindView(R.id.lay_caozuo)
    LinearLayout layCaozuo;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Stays null until the first successful detail response and is replaced on every reload; the
     * button listeners read it at click time, so they always use the latest loaded order.
     */
    private GAYaoPinOrderDetailM gaYaoPinOrderDetailM;
    /**
     * Both coupon rows are hidden when the order has no coupon id; the coupon amounts are still
     * written into their text views.
     */
    @BindView(R.id.lay_youhuiquan)
    LinearLayout layYouhuiquan;
    @BindView(R.id.lay_youhuiquan2)
    LinearLayout layYouhuiquan2;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the inflated layout; before it, every @BindView field is null.
        setContentView(R.layout.activity_yao_pin_order_detail); ButterKnife.bind(this);
        changTitle("药品订单");
        init();
        // The request is started only after binding, since the response handlers write straight
        // into the bound views.
        getOrderDetail();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getOrderDetail() {
        // Assigns the shared inherited mRequest, so a later action call overwrites this reference.
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrderDetail, HttpIp.POST);
        // With this mode a failed network call falls back to a cached reply, so the page can still
        // show the last stored detail; onFinally then receives isCache true.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // An empty token is sent when none was saved.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", getIntent().getStringExtra("id"));
        // The listener parses the reply into GAYaoPinOrderDetailM before doWork; the final
        // argument passes the current isfirst value with the request.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYaoPinOrderDetailM>
                (this, true, GAYaoPinOrderDetailM.class) {


            @Override
            public void doWork(GAYaoPinOrderDetailM result, String resultStr, String jsonStr) {
                System.out.print(jsonStr);
                try {
                    // The field is assigned before showOrderDetail runs, because showOrderDetail
                    // reads only the field and not the local result.
                    gaYaoPinOrderDetailM = result;
                    showOrderDetail();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String resultStr, boolean isCache) {
                super.onFinally(jo, resultStr, isCache);
                // Cleared after the detail load finishes, so the next detail load passes false
                // unless an action has set it back to true.
                isfirst = false;
                // A resultStr of "100" shows nothing. Any other value toasts the reply's "info"
                // string; if that key is absent or jo is null, the exception is caught and no
                // toast appears.
                switch (resultStr) {
                    case "100":

                        break;
                    default:
                        try {
                            Utils.showToast(YiSheng_YaoPinOrderDetailActivity.this, jo.getString("info"));
                        } catch (Exception e) {
                        }

                        break;
                }


            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }


        }, true, isfirst);
    }

    private void showOrderDetail() {
        try {
            // Each line walks getObject().getDrugOrder(). If either returns null, the exception
            // jumps to the outer catch and every later view and button listener is left as it was.
            tvYaodian.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getPharmacyName());
            // The image URL is HttpIp.BaseImgPath followed by the pharmacy head path; the launcher
            // icon shows until Glide loads it.
            Glide.with(this).load(HttpIp.BaseImgPath + gaYaoPinOrderDetailM.getObject().getDrugOrder().getPharmacyHead()).
                    placeholder(R.mipmap.ic_launcher).into(imgYaodian);
            lvProduct.setAdapter(new GAOrder2Adapter(this, gaYaoPinOrderDetailM.getObject().getDrugOrderDetails()));
            tvYunfei.setText("￥" + gaYaoPinOrderDetailM.getObject().getDrugOrder().getFreight());
            // TextUtils.isEmpty treats both null and "" as no coupon.
            if (TextUtils.isEmpty(gaYaoPinOrderDetailM.getObject().getDrugOrder().getCouponId())) {
                layYouhuiquan.setVisibility(View.GONE);
                layYouhuiquan2.setVisibility(View.GONE);
            }
            tvYouhuiquan.setText("￥" + gaYaoPinOrderDetailM.getObject().getDrugOrder().getCouponAmount());
            tvYouhuiquan2.setText("￥" + gaYaoPinOrderDetailM.getObject().getDrugOrder().getCouponAmount());
            // The same order amount also fills tvPrice below.
            tvSpzongjia.setText("￥" + gaYaoPinOrderDetailM.getObject().getDrugOrder().getAmount());
            tvQiwangshij.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getCreateDate());
            // The four parts are joined with no separator, so province, city, district and street
            // address run together as one string.
            tvAddress.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getProvinceName() +
                    gaYaoPinOrderDetailM.getObject().getDrugOrder().getCityName() +
                    gaYaoPinOrderDetailM.getObject().getDrugOrder().getDistrictName() +
                    gaYaoPinOrderDetailM.getObject().getDrugOrder().getDeliveryAddress());
            tvShouhuoren.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getLinkman());
            tvTel.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getMobile());
            tvZhifutime.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getPayDate());
            tvPrice.setText("￥" + gaYaoPinOrderDetailM.getObject().getDrugOrder().getAmount());
            tvRemark.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getRemark());
            tvZhifutype.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getPayType());
            // setStatus has its own try, so a status failure does not stop the button listeners
            // below from being attached.
            setStatus();
            // Each reload attaches new listeners, replacing the previous ones on the same buttons.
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
        } catch (Exception e) {

            System.out.print("");
        }
    }

    /**
     * OrderUtils.getStatus converts the order status value into the text shown; on any exception
     * the status view keeps its previous text.
     */
    private void setStatus() {
        try {
            tvStatus.setText(OrderUtils.getStatus(gaYaoPinOrderDetailM.getObject().getDrugOrder().getOrderStatus()));
        } catch (Exception e) {

        }
    }


    /**
     * Called from onCreate before the first request and currently does nothing.
     */
    private void init() {

    }

    /**
     * Posts the order id to HttpIp.YaoPinOrder_Cancel. ONLY_REQUEST_NETWORK means no cached reply
     * is used, so doWork runs only on a real server response.
     */
    private void quxiao(String drugOrderId) {
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrder_Cancel, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.CancelYiShengYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", drugOrderId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>
                (this, true, ReturnM.class) {


            @Override
            public void doWork(ReturnM result, String resultStr, String jsonStr) {
                System.out.print(jsonStr);
                // Reloads the order so the status text and buttons reflect the server's state
                // after the action.
                getOrderDetail();
            }

            @Override
            public void onFinally(JSONObject jo, String resultStr, boolean isCache) {
                super.onFinally(jo, resultStr, isCache);
                // Set back to true after the action ends, whatever its outcome, so the detail
                // reload started from doWork runs before this line and is passed the value isfirst
                // had when it was called.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }


        }, true, isfirst);
    }

    /**
     * Same flow as quxiao, but posts to HttpIp.YaoPinOrder_ShouHuo and reloads the detail on
     * success.
     */
    private void querenwancheng(String drugOrderId) {
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrder_ShouHuo, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.WanChengYiShengYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", drugOrderId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>
                (this, true, ReturnM.class) {


            @Override
            public void doWork(ReturnM result, String resultStr, String jsonStr) {
                System.out.print(jsonStr);
                getOrderDetail();
            }

            @Override
            public void onFinally(JSONObject jo, String resultStr, boolean isCache) {
                super.onFinally(jo, resultStr, isCache);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }


        }, true, isfirst);
    }

    /**
     * Same flow as quxiao, but posts to HttpIp.YaoPinOrder_TuiKuan and reloads the detail on
     * success.
     */
    private void tuikuan(String drugOrderId) {
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrder_TuiKuan, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.WanChengYiShengYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", drugOrderId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>
                (this, true, ReturnM.class) {


            @Override
            public void doWork(ReturnM result, String resultStr, String jsonStr) {
                System.out.print(jsonStr);
                getOrderDetail();
            }

            @Override
            public void onFinally(JSONObject jo, String resultStr, boolean isCache) {
                super.onFinally(jo, resultStr, isCache);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }


        }, true, isfirst);
    }

}
