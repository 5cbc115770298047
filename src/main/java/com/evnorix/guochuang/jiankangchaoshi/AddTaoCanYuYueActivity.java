/*
 * Lets the user pay for a package order by balance, WeChat Pay or Alipay, applying an optional
 * coupon first. onCreate either wraps an order id passed in the intent or asks the server to
 * create an order through getData, and it always loads the account balance. submit is refused
 * until gaAddTaoCanYuYueM holds an order. It sends the order id, coupon id and pay type, then
 * branches on the checked option: balance opens the package-card screen, WeChat hands a signed
 * PayReq to the WeChat app, and Alipay runs PayTask on a worker thread and posts the result string
 * to mHandler, which opens ResultActivity.
 */
package com.evnorix.guochuang.jiankangchaoshi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.bean.ReturnWXPayM;
import com.evnorix.guochuang.gcactivity.MyYouHuiQuanActivity;
import com.evnorix.guochuang.gcactivity.ResultActivity;
import com.evnorix.guochuang.gcactivity.ShiMinRenZhengActivity;
import com.evnorix.guochuang.gcbean.GAAddTaoCanYuYueM;
import com.evnorix.guochuang.gcbean.MyZhangHuM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.wxapi.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

/**
 * 提交订单
 */

public class AddTaoCanYuYueActivity extends BaseActivity {

    /**
     * These fields are assigned by AddTaoCanYuYueActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate. They are null before that call and again after unbind.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    /**
     * The four payment radio buttons are ckZfb, ckWx, rbYue and rbGonghang, and each sits in a
     * clickable row. The listeners in init uncheck the other three by hand whenever one becomes
     * checked.
     */
    @BindView(R.id.ck_zfb)
    RadioButton ckZfb;
    @BindView(R.id.lay_zfb)
    LinearLayout layZfb;
    @BindView(R.id.ck_wx)
    RadioButton ckWx;
    @BindView(R.id.lay_wx)
    LinearLayout layWx;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.lay_yue)
    LinearLayout layYue;
    @BindView(R.id.rb_gonghang)
    RadioButton rbGonghang;
    @BindView(R.id.lay_gongshang)
    LinearLayout layGongshang;
    @BindView(R.id.lay_paytype)
    RadioGroup layPaytype;
    @BindView(R.id.btn_yuyue)
    Button btnYuyue;
    @BindView(R.id.lay_ordernum)
    LinearLayout layOrdernum;
    @BindView(R.id.lay_youhuiquan)
    LinearLayout layYouhuiquan;
    @BindView(R.id.zhanghu)
    TextView zhanghu;


    /**
     * Holds the order whose packagesOrderId submit sends. It stays null until onCreate wraps the
     * passed "oid" or getData's response arrives, and submit checks for that.
     */
    private GAAddTaoCanYuYueM gaAddTaoCanYuYueM;


    /**
     * Holds the last balance response. It is written only by getZhangHuData's callback.
     */
    private MyZhangHuM myZhangHuM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_taocan_yu_yue);
        ButterKnife.bind(this);
        changTitle("提交订单");
        init();

        // With an "oid" extra the order already exists, so only its id is kept. The order-number
        // row is hidden because no order number is known on this path.
        if (getIntent().getStringExtra("oid") != null) {
            gaAddTaoCanYuYueM = new GAAddTaoCanYuYueM();
            GAAddTaoCanYuYueM.ObjectBean objectBean = new GAAddTaoCanYuYueM.ObjectBean();
            objectBean.setPackagesOrderId(getIntent().getStringExtra("oid"));
            gaAddTaoCanYuYueM.setObject(objectBean);
            layOrdernum.setVisibility(View.GONE);

        } else {
            // Without an "oid", a new order is created from the package "id" extra. Until that
            // response sets gaAddTaoCanYuYueM, submit shows a "please wait" toast.
            getData();
        }


        getZhangHuData();


    }

    /**
     * Loads the account balance shown beside the balance option. If the network fails, the cached
     * response stored under the URL and login token is used.
     */
    private void getZhangHuData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MyZhangHu, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.MyZhangHu + sp.getString("token", ""));

        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyZhangHuM>(this, true, MyZhangHuM.class) {
            @Override
            public void doWork(MyZhangHuM datas, String code, String message) {
                System.out.print(message);
                myZhangHuM = datas;
                // Shows the balance wrapped in parentheses. For example, a balance of 12.5 is
                // shown as "(￥12.5）".
                zhanghu.setText("(￥" + datas.getObject().getBalance() + "）");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String info, boolean isNet) {
                super.onFinally(jsonObject, info, isNet);
                isfirst = true;
                if (info.equals("100")) {

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }

    /**
     * Wires the coupon row, the submit button and the payment options, and fills the name and
     * price from the intent extras "name" and "price".
     */
    private void init() {
        layYouhuiquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddTaoCanYuYueActivity.this, MyYouHuiQuanActivity.class);
                // Passes the list price on to the coupon screen. The chosen coupon comes back
                // through onActivityResult.
                intent.putExtra("price", getIntent().getStringExtra("price"));
                startActivityForResult(intent, Params.N101);

            }
        });
        tvName.setText(getIntent().getStringExtra("name"));
        tvPrice.setText("￥" + getIntent().getStringExtra("price"));
        // The total starts at the list price and changes only when onActivityResult accepts a
        // coupon.
        tvTotalPrice.setText("￥" + getIntent().getStringExtra("price"));


        btnYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Balance payment requires the stored "ispass" flag to equal "1". Otherwise a
                // dialog appears whose "确定" button opens ShiMinRenZhengActivity and whose "取消"
                // button only closes it. Every other option goes straight to submit.
                if (rbYue.isChecked()) {
                    if (!sp.getString("ispass", "").equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AddTaoCanYuYueActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("余额支付需实名认证");
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(AddTaoCanYuYueActivity.this, ShiMinRenZhengActivity.class);
                                startActivity(intent);
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();

                    } else {
                        submit();
                    }
                } else {
                    submit();
                }


            }
        });
        Params.Temp_PayType = "";
        // Alipay is preselected before any checked listener is attached, so this call triggers
        // none of them.
        ckZfb.setChecked(true);
        // Checking a button clears the other three. Their listeners then run with b false and do
        // nothing, so the calls do not cascade. Since a checked radio button cannot be unchecked
        // by tapping it, at most one option stays selected.
        ckWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckZfb.setChecked(false);
                    rbGonghang.setChecked(false);
                    rbYue.setChecked(false);

                }
            }
        });
        ckZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckWx.setChecked(false);
                    rbGonghang.setChecked(false);
                    rbYue.setChecked(false);
                }
            }
        });
        rbGonghang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckWx.setChecked(false);
                    ckZfb.setChecked(false);
                    rbYue.setChecked(false);
                }
            }
        });
        rbYue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckWx.setChecked(false);
                    ckZfb.setChecked(false);
                    rbGonghang.setChecked(false);
                }
            }
        });

        // Tapping a row checks its button, which triggers that button's listener above.
        layZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ckZfb.setChecked(true);
            }
        });
        layWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ckWx.setChecked(true);

            }
        });
        layGongshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbGonghang.setChecked(true);
            }
        });
        layYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbYue.setChecked(true);
            }
        });
    }

    private void submit() {
        // Guards against submitting before getData has produced an order.
        if (gaAddTaoCanYuYueM == null || gaAddTaoCanYuYueM.getObject() == null) {
            Utils.showToast(AddTaoCanYuYueActivity.this, "订单创建中，请稍后");
            return;
        }
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.TaoCanPaySubmit, HttpIp.POST);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));

        // youhuiId is "" when no coupon was chosen or when onActivityResult rejected it.
        mRequest.add("packagesOrderId", gaAddTaoCanYuYueM.getObject().getPackagesOrderId());
        mRequest.add("ucouponId", youhuiId);

        // The pay type string decides the response class. Balance and WxPay parse ReturnWXPayM,
        // while AliPay parses ReturnM, whose object string is handed to alipay as the order info.
        if (rbYue.isChecked()) {
            mRequest.add("payType", "Balance");
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnWXPayM>(this, true, ReturnWXPayM.class) {
                @Override
                public void doWork(ReturnWXPayM datas, String code, String message) {
                    System.out.print(message);
                    try {
                        Utils.showToast(AddTaoCanYuYueActivity.this, "提交成功");
                        // On balance success the package-card screen opens, and this activity
                        // stays on the back stack.
                        startActivity(new Intent(AddTaoCanYuYueActivity.this, MyTaoCanKaActivity.class));
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String info, boolean isNet) {
                    super.onFinally(jsonObject, info, isNet);
                    isfirst = false;
                    // An info value other than "100" shows the response's own "info" text as a
                    // toast. If reading that field throws, the exception is swallowed.
                    if (info.equals("100")) {
                    } else {
                        try {
                            Utils.showToast(AddTaoCanYuYueActivity.this, jsonObject.getString("info"));
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                }
            }, true, isfirst);
        } else if (ckWx.isChecked()) {
            mRequest.add("payType", "WxPay");
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnWXPayM>(this, true, ReturnWXPayM.class) {
                @Override
                public void doWork(ReturnWXPayM datas, String code, String message) {
                    System.out.print(message);
                    try {
                        // The response is stored in the field because WXPay reads wxPayM rather
                        // than taking a parameter.
                        wxPayM = datas;
                        WXPay();
                        // This toast appears once the request has been handed to WeChat, not when
                        // payment completes. The WeChat result is not received in this activity.
                        Utils.showToast(AddTaoCanYuYueActivity.this, "提交成功");
                    } catch (Exception e) {
                        Utils.showToast(AddTaoCanYuYueActivity.this, "支付失败");
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String info, boolean isNet) {
                    super.onFinally(jsonObject, info, isNet);
                    isfirst = false;
                    if (info.equals("100")) {
                    } else {
                        try {
                            Utils.showToast(AddTaoCanYuYueActivity.this, jsonObject.getString("info"));
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                }
            }, true, isfirst);
        } else if (ckZfb.isChecked()) {
            mRequest.add("payType", "AliPay");
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
                @Override
                public void doWork(ReturnM datas, String code, String message) {
                    System.out.print(message);
                    try {
                        if (rbYue.isChecked()) {
                            Utils.showToast(AddTaoCanYuYueActivity.this, datas.getInfo());
                            Intent intent = new Intent(AddTaoCanYuYueActivity.this, ResultActivity.class);
                            System.out.print("");
                            intent.putExtra("isSuccess", "1");
                            intent.putExtra("type", "zaixian");

                            startActivity(intent);
                            finish();
                        }
                        // The server's object string is passed unchanged as the Alipay order info.
                        if (ckZfb.isChecked()) {
                            alipay(datas.getObject());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String info, boolean isNet) {
                    super.onFinally(jsonObject, info, isNet);
                    isfirst = false;
                    if (info.equals("100")) {
                    } else {
                        try {
                            Utils.showToast(AddTaoCanYuYueActivity.this, jsonObject.getString("info"));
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
    }

    /**
     * The Handler is built on the main thread with no Looper argument, so it binds to that
     * thread's looper and can start activities. Only messages with what 1, sent by alipay, are
     * handled. A result starting with "resultStatus={9000}" gives isSuccess "1". One starting with
     * "resultStatus={6001}" gives isSuccess "0" with reason "用户取消". Any other result gives reason
     * "支付失败".
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            if (msg.what == 1) {
                Intent intent = new Intent(AddTaoCanYuYueActivity.this, ResultActivity.class);
                if (result.startsWith("resultStatus={9000}")) {
                    System.out.print("");
                    intent.putExtra("isSuccess", "1");
                    intent.putExtra("type", "zaixian");

                } else if (result.startsWith("resultStatus={6001}")) {
                    System.out.print("");
                    intent.putExtra("type", "zaixian");
                    intent.putExtra("isSuccess", "0");
                    intent.putExtra("reason", "用户取消");
                } else {
                    System.out.print("");
                    intent.putExtra("type", "zaixian");
                    intent.putExtra("isSuccess", "0");
                    intent.putExtra("reason", "支付失败");
                }
                startActivity(intent);
                finish();

            }
        }
    };

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its result is
     * posted to mHandler so that the UI work happens on the main thread.
     */
    private void alipay(String str) {
        try {
            // 从服务端获取支付参数
            final String orderInfo = str;
            // 构造PayTask 对象
            PayTask alipay = new PayTask(AddTaoCanYuYueActivity.this);
            alipay.getVersion();
            new Thread() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(AddTaoCanYuYueActivity.this);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(orderInfo, true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                    finish();

                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(AddTaoCanYuYueActivity.this, "Failure calling remote service");
        }
    }

    /**
     * Set by the WxPay response in submit and read only by WXPay.
     */
    ReturnWXPayM wxPayM;

    /**
     * Copies the server's app id into the shared Constants.APP_ID and registers the API with it
     * before sending. The request uses the server-signed fields and the fixed package value
     * "Sign=WXPay". If sendReq throws, the message is shown as a toast prefixed with "e".
     */
    private void WXPay() {
        Constants.APP_ID = wxPayM.getObject().getAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(AddTaoCanYuYueActivity.this, null);
        api.registerApp(wxPayM.getObject().getAppId());
        PayReq req = new PayReq();
        req.appId = wxPayM.getObject().getAppId();
        req.partnerId = wxPayM.getObject().getPartnerId();
        req.prepayId = wxPayM.getObject().getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayM.getObject().getNonceStr();//nonce_str
        req.timeStamp = wxPayM.getObject().getTimeStamp();
        req.sign = wxPayM.getObject().getSign();
        try {
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(AddTaoCanYuYueActivity.this, "e" + e.getMessage());
        }
    }

    /**
     * Creates an order for the package id in the intent's "id" extra. Storing the response
     * unblocks submit and shows the order number. Parse errors inside doWork are swallowed, which
     * leaves the field null or partly set.
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.TaoCanAddOrder, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("packagesId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAAddTaoCanYuYueM>(this, true, GAAddTaoCanYuYueM.class) {
            @Override
            public void doWork(GAAddTaoCanYuYueM datas, String code, String message) {
                try {
                    gaAddTaoCanYuYueM = datas;
                    tvOrdernum.setText(datas.getObject().getPackagesOrderNo());
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String info, boolean isNet) {
                super.onFinally(jsonObject, info, isNet);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Coupon state returned by MyYouHuiQuanActivity. All three fields are reset to "" when the
     * coupon does not apply.
     */
    private String youhuiId = "";
    private String tprice = "";
    private String price = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result that carries data is treated as a coupon choice, whatever requestCode or
        // resultCode is. Both the list price and "priceman" must parse as floats, or Float.valueOf
        // throws. The coupon applies only when the list price exceeds priceman. For example, a
        // price of "100" with priceman "50" and a coupon price of "10" shows "-10" and sets the
        // total from Utils.getFloat2("90.0"). With a price of "50" and priceman "50", the coupon
        // is cleared.
        if (null != data) {
            youhuiId = data.getStringExtra("id");
            tprice = data.getStringExtra("priceman");
            price = data.getStringExtra("price");
            if (Float.valueOf(getIntent().getStringExtra("price")) > Float.valueOf(tprice)) {
                //减去优惠金额
                tvYouhuiquan.setText("-" + price);
                tvTotalPrice.setText(Utils.getFloat2("" + (Float.valueOf(getIntent().getStringExtra("price")) - Float.valueOf(price))));
            } else {
                tvYouhuiquan.setText("");
                tvTotalPrice.setText("￥" + getIntent().getStringExtra("price"));
                youhuiId = "";
                tprice = "";
                price = "";
            }

        }
    }
}
