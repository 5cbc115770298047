/*
 * Runs the checkout screen for a medical service order. It shows the order price taken from the
 * launching intent, lets the user apply a coupon and pick one of four payment buttons, and submits
 * the order to the server. On creation it loads the account balance, and listeners keep the four
 * buttons mutually exclusive. A balance payment passes an identity-verification flag check, a
 * server query for an existing pay password, and a six-digit keypad popup that submits once six
 * digits are typed. WeChat and Alipay replies are handed to their SDKs, and the Alipay result
 * comes back to the UI thread through a handler that opens the result screen.
 */
package com.evnorix.guochuang.gcactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.bean.ReturnWXPayM;
import com.evnorix.guochuang.gcbean.IsPayPasswordM;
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
import com.xnumberkeyboard.android.XNumberKeyboardView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

/**
 * Implementing the keypad listener lets the popup's number keyboard feed digits straight into
 * et_paypassword through onInsertKeyEvent and onDeleteKeyEvent.
 */
public class YiShengYuYue_PaySubmitActivity extends BaseActivity implements XNumberKeyboardView.IOnKeyboardListener {

    @BindView(R.id.lay_yue)
    LinearLayout layYue;
    @BindView(R.id.lay_youhuiquan)
    LinearLayout layYouhuiquan;
    @BindView(R.id.ck_wx)
    RadioButton ckWx;
    @BindView(R.id.lay_wx)
    LinearLayout layWx;
    @BindView(R.id.ck_zfb)
    RadioButton ckZfb;
    @BindView(R.id.lay_zfb)
    LinearLayout layZfb;

    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.lay_paytype)
    RadioGroup layPaytype;
    @BindView(R.id.zhanghu)
    TextView zhanghu;
    @BindView(R.id.rb_gonghang)
    RadioButton rbGonghang;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.lay_gongshang)
    LinearLayout layGongshang;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;

    /**
     * Holds the last account response; only getZhangHuData assigns it.
     */
    private MyZhangHuM myZhangHuM;
    /**
     * Created only by showPayPassword, so onInsertKeyEvent, onDeleteKeyEvent and the balance
     * branch of PayOrder all depend on the popup having been shown first.
     */
    private EditText et_paypassword;//支付密码
    /**
     * Sent as ucouponId by PayOrder; an empty string means no coupon was applied, and
     * onActivityResult sets or clears it.
     */
    private String youhuiId = "";
    /**
     * Coupon threshold ("priceman") from the coupon screen, compared against the order price in
     * onActivityResult.
     */
    private String tprice = "";
    /**
     * Coupon discount amount, subtracted from the order price to form the displayed total.
     */
    private String price = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_sheng_pay_submit);
        // Binding must come before init, because init attaches listeners to and writes into the
        // bound views.
        ButterKnife.bind(this);
        changTitle("支付");
        init();
        getZhangHuData();
    }

    private void getZhangHuData() {
        // Fetches the account so the balance can be shown beside the balance option.
        mRequest = NoHttp.createStringRequest(HttpIp.MyZhangHu, HttpIp.POST);

        // The cache key joins the URL and the token, so one user's cached balance is not served to
        // another token. If the network request fails, the cached reply is read instead.
        mRequest.setCacheKey(HttpIp.MyZhangHu + sp.getString("token", ""));
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyZhangHuM>(this, true, MyZhangHuM.class) {

            @Override
            public void doWork(MyZhangHuM response, String url, String json) {
                System.out.print(json);
                myZhangHuM = response;
                // Shows the balance wrapped in a full-width yuan sign and closing parenthesis in
                // the zhanghu text.
                zhanghu.setText("(￥" + response.getObject().getBalance() + "）");
            }

            @Override
            public void onFinally(JSONObject jobject, String json, boolean isNetSuccess) {
                super.onFinally(jobject, json, isNetSuccess);
                isfirst = true;
                if (!json.equals("100")) {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }

    private void init() {

        // Opens the coupon list with the original order price and request code Params.N101; the
        // chosen coupon returns through onActivityResult.
        layYouhuiquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//优惠券
                Intent intent1 = new Intent(YiShengYuYue_PaySubmitActivity.this, MyYouHuiQuanActivity.class);
                intent1.putExtra("price", getIntent().getStringExtra("price"));
                startActivityForResult(intent1, Params.N101);
            }
        });
        // Price and total both start at the order price; only a coupon accepted in
        // onActivityResult changes the total.
        tvPrice.setText("￥" + getIntent().getStringExtra("price"));
        tvTotalPrice.setText("￥" + getIntent().getStringExtra("price"));
        Params.Temp_PayType = "";
        // Alipay is checked before any listener is attached, so this default does not run the
        // unchecking logic below.
        ckZfb.setChecked(true);
        // The four buttons are made exclusive by hand: checking one unchecks the other three.
        // Those uncheck calls fire the other listeners with isChecked false, which do nothing, so
        // the chain stops after one step.
        ckWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckZfb.setChecked(false);
                    rbGonghang.setChecked(false);
                    rbYue.setChecked(false);
                }
            }
        });
        ckZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckWx.setChecked(false);
                    rbGonghang.setChecked(false);
                    rbYue.setChecked(false);
                }
            }
        });
        rbGonghang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckWx.setChecked(false);
                    ckZfb.setChecked(false);
                    rbYue.setChecked(false);
                }
            }
        });
        rbYue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckWx.setChecked(false);
                    ckZfb.setChecked(false);
                    rbGonghang.setChecked(false);
                }
            }
        });
        // Tapping a whole row checks its button, which then runs the exclusivity listener above.
        layZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ckZfb.setChecked(true);
            }
        });
        layWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ckWx.setChecked(true);
            }
        });
        layGongshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbGonghang.setChecked(true);
            }
        });
        layYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbYue.setChecked(true);
            }
        });


        // The submit button branches on the balance option; every other choice goes straight to
        // PayOrder.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rbYue.isChecked()) {
                    // Balance payment requires the stored "ispass" flag to equal "1". Otherwise
                    // the dialog's "确定" button, set as the negative button, leads to the identity
                    // verification screen, and "取消" only dismisses.
                    if (!sp.getString("ispass", "").equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(YiShengYuYue_PaySubmitActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("余额支付需实名认证")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(YiShengYuYue_PaySubmitActivity.this, ShiMinRenZhengActivity.class);
                                        startActivity(intent);
                                    }
                                })
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();

                        return;
                    }
                    // Returning here means the balance order is not sent from this click; it is
                    // sent later from onInsertKeyEvent once six password digits are typed.
                    IsPayPassword();
                    return;
                }
                // The order id comes from the launching intent.
                PayOrder(getIntent().getStringExtra("id"));

            }
        });
    }

    /**
     * Builds one request carrying the order id and coupon id, then adds payType and picks the
     * reply parser by which button is checked, testing balance, then WeChat, then Alipay. When
     * only the gonghang button is checked, none of these branches matches and no request is
     * queued.
     */
    private void PayOrder(String id) {
        isfirst = true;

        mRequest = NoHttp.createStringRequest(HttpIp.YuYuePay, HttpIp.POST);


        // Network only, so a payment submission is never answered from cache.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("medicalServiceOrderId", id);
        mRequest.add("ucouponId", youhuiId);

        if (rbYue.isChecked()) {
            mRequest.add("payType", "Balance");
            // The password is the six digits typed on the popup keypad.
            mRequest.add("pwd", et_paypassword.getText().toString());
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {

                @Override
                public void doWork(ReturnM response, String url, String json) {
                    System.out.print(json);
                    try {
                        Utils.showToast(YiShengYuYue_PaySubmitActivity.this, "提交成功");
                        // On success the screen closes without opening the result screen.
                        finish();
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onFinally(JSONObject jobject, String json, boolean isNetSuccess) {
                    super.onFinally(jobject, json, isNetSuccess);
                    isfirst = false;
                    // Any reply whose json is not "100" shows the server's info field as a toast.
                    // If the field is missing, the exception is swallowed and nothing is shown.
                    if (!json.equals("100")) {
                        try {
                            Utils.showToast(YiShengYuYue_PaySubmitActivity.this, jobject.getString("info"));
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
                public void doWork(ReturnWXPayM response, String url, String json) {
                    System.out.print(json);
                    try {

                        Utils.showToast(YiShengYuYue_PaySubmitActivity.this, "提交成功");
                        // WXPay reads the reply from this field, so it must be stored before the
                        // call.
                        wxPayM = response;
                        WXPay();
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onFinally(JSONObject jobject, String json, boolean isNetSuccess) {
                    super.onFinally(jobject, json, isNetSuccess);
                    isfirst = false;
                    if (!json.equals("100")) {
                        try {
                            Utils.showToast(YiShengYuYue_PaySubmitActivity.this, jobject.getString("info"));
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
                public void doWork(ReturnM response, String url, String json) {
                    System.out.print(json);
                    try {
                        if (rbYue.isChecked()) {
                            Utils.showToast(YiShengYuYue_PaySubmitActivity.this, response.getInfo());
                            Intent intent = new Intent(YiShengYuYue_PaySubmitActivity.this, ResultActivity.class);
                            System.out.print("");
                            intent.putExtra("isSuccess", "1");
                            intent.putExtra("type", "zaixian");
                            startActivity(intent);
                            finish();
                        }
                        if (ckZfb.isChecked()) {
                            // For Alipay, the reply's object string is the signed order
                            // information passed unchanged to the SDK.
                            alipay(response.getObject());
                        }

                    } catch (Exception e) {

                    }

                }

                @Override
                public void onFinally(JSONObject jobject, String json, boolean isNetSuccess) {
                    super.onFinally(jobject, json, isNetSuccess);
                    isfirst = false;
                    if (!json.equals("100")) {
                        try {
                            Utils.showToast(YiShengYuYue_PaySubmitActivity.this, jobject.getString("info"));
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
     * 调用支付宝接口
     *
     * @param data 订单信息
     */
    private void alipay(final String data) {
        try {
            // 必须异步调用
            PayTask payTask = new PayTask(YiShengYuYue_PaySubmitActivity.this);
            // Builds a PayTask on the calling thread only to read its version; the real payment
            // uses a fresh PayTask inside the thread below.
            payTask.getVersion();
            Thread payThread = new Thread() {
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(YiShengYuYue_PaySubmitActivity.this);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(data, true);

                    // The blocking pay call returns a result string on the worker thread; it is
                    // posted with what = 1 so mHandler does the UI work on the main thread.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                    finish();
                }
            };
            payThread.start();

        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(YiShengYuYue_PaySubmitActivity.this, "Failure calling remote service");
        }
    }

    /**
     * Turns the Alipay result string into extras for ResultActivity. For example,
     * "resultStatus={9000};..." gives isSuccess "1", "resultStatus={6001};..." gives isSuccess "0"
     * with reason 用户取消, and anything else gives isSuccess "0" with reason 支付失败. Every case sets
     * type "zaixian".
     */
    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String info = (String) msg.obj;
                    Intent intent = new Intent(YiShengYuYue_PaySubmitActivity.this, ResultActivity.class);
                    // startsWith only matches when the status is the first field of the result
                    // string.
                    if (info.startsWith("resultStatus={9000}")) {// 付款成功
                        System.out.print("");
                        intent.putExtra("isSuccess", "1");
                        intent.putExtra("type", "zaixian");

                    } else if (info.startsWith("resultStatus={6001}")) {// 用户中途取消支付操作
                        System.out.print("");
                        intent.putExtra("type", "zaixian");
                        intent.putExtra("isSuccess", "0");
                        intent.putExtra("reason", "用户取消");
                    } else {// 付款失败
                        System.out.print("");
                        intent.putExtra("type", "zaixian");
                        intent.putExtra("isSuccess", "0");
                        intent.putExtra("reason", "支付失败");
                    }
                    // The result screen opens in all three cases, and this screen then closes.
                    startActivity(intent);
                    finish();
                    break;

            }
        }
    };

    /**
     * Assigned only in the WeChat branch of PayOrder, just before WXPay runs.
     */
    ReturnWXPayM wxPayM;

    private void WXPay() {
        // Overwrites the shared static app id in Constants with the one the server returned, so
        // other wxapi code sees the same id used for this request.
        Constants.APP_ID = wxPayM.getObject().getAppId();
        // The SDK client is registered with the server-provided app id before the request is sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp(wxPayM.getObject().getAppId());
        // Every field of the request comes from the server's prepay reply; the client computes no
        // signature itself.
        PayReq request = new PayReq();
        request.appId = wxPayM.getObject().getAppId();
        request.partnerId = wxPayM.getObject().getPartnerId();
        request.prepayId = wxPayM.getObject().getPrepayId();
        // The WeChat SDK requires this fixed package value for app payments.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayM.getObject().getNonceStr();
        request.timeStamp = wxPayM.getObject().getTimeStamp();
        request.sign = wxPayM.getObject().getSign();
        try {
            // sendReq only hands the request to WeChat; this activity receives no payment result
            // here.
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(this, "e" + e.getMessage());
        }
    }

    /**
     * Each key appends one digit. The order is sent only when the length becomes exactly six, so
     * typing "123456" submits once, and a seventh key gives length seven and sends nothing more.
     */
    @Override

    public void onInsertKeyEvent(String text) {

        et_paypassword.append(text);
        if (et_paypassword.getText().toString().length() == 6) {
            PayOrder(getIntent().getStringExtra("id"));//余额支付
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        //通知EditText删除事件
        int start = et_paypassword.length() - 1;
        if (start >= 0) {
            et_paypassword.getText().delete(start, start + 1);
        }
    }

    /**
     * Shows the pay-password keypad as a focusable popup, full width and wrapped height, pinned to
     * the bottom of the window that holds btnSave.
     */
    private void showPayPassword() {

        //加载指定的布局
        View layout = LayoutInflater.from(this).inflate(R.layout.kclay_paypassword_item, null, false);

        //第一个参数是填充内容， 第二个是设置窗口的宽度， 第三个是设置窗口的高度， ture 代表设置窗口可以获取焦点
        final PopupWindow popupWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        //设置窗口的背景颜色，如果不设置一个透明的颜色，可能在某些手机上看不到效果。
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A transparent background is set on the popup.
        popupWindow.setBackgroundDrawable(dw);

        //窗口展现的时候是否可以通过外部区域点击而关闭窗口
        popupWindow.setOutsideTouchable(false);
        //设置窗口可以响应触摸事件
        popupWindow.setTouchable(true);

        //在指定的位置显示窗口，参数是：参照物，x偏移，y偏移
        popupWindow.showAtLocation(btnSave, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Each call inflates a new layout, so et_paypassword is replaced by a fresh empty field
        // every time the popup is shown.
        et_paypassword = (EditText) layout.findViewById(R.id.et_password);
        XNumberKeyboardView keyboardView = (XNumberKeyboardView) layout.findViewById(R.id.view_keyboard);

        // Routes keypad presses to this activity's onInsertKeyEvent and onDeleteKeyEvent.
        keyboardView.setIOnKeyboardListener(this);

        ImageView img_cancel = (ImageView) layout.findViewById(R.id.img_cancel);
        // Cancel only dismisses; the next showPayPassword starts with a new empty field.
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Asks the server whether the user has set a balance pay password; the answer decides between
     * the setup prompt and the keypad.
     */
    private void IsPayPassword() {
        mRequest = NoHttp.createStringRequest(HttpIp.IsPayPassword, HttpIp.POST);

        // The cache key is the URL alone, and a failed network request falls back to the cached
        // reply.
        mRequest.setCacheKey(HttpIp.IsPayPassword);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<IsPayPasswordM>(this, true, IsPayPasswordM.class) {

            @Override
            public void doWork(IsPayPasswordM response, String url, String json) {
                System.out.print(json);

                // Only the exact string "false" prompts for setup; any other value opens the
                // keypad.
                if (response.getObject().getIspwd().equals("false")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(YiShengYuYue_PaySubmitActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("你还没有余额支付密码,请设置支付密码！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    try {
                                        Intent intent = new Intent(YiShengYuYue_PaySubmitActivity.this, SettingPayMiMaActivity.class);
                                        startActivity(intent);
                                    } catch (Exception e) {

                                    }
                                }
                            })
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    showPayPassword();
                }


            }

            @Override
            public void onFinally(JSONObject jobject, String json, boolean isNetSuccess) {
                super.onFinally(jobject, json, isNetSuccess);
                isfirst = true;
                if (!json.equals("100")) {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Any non-null result is treated as a coupon choice, whatever the request code, and supplies
     * the coupon id, threshold and discount.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {

            youhuiId = data.getStringExtra("id");
            tprice = data.getStringExtra("priceman");
            price = data.getStringExtra("price");
            // p1 is the order price and p2 is the coupon threshold; the coupon applies only when
            // the price is strictly greater.
            float p1 = Float.valueOf(getIntent().getStringExtra("price"));
            float p2 = Float.valueOf(tprice);
            // For example, with price 100, threshold 80 and discount 10, 100 > 80, so the discount
            // shows "-10" and the total is Utils.getFloat2("90.0"). With a threshold of 100 the
            // test fails and the coupon is dropped.
            if (p1 > p2) {
                tvYouhuiquan.setText("-" + price);
                tvTotalPrice.setText("￥" + Utils.getFloat2(p1 - Float.valueOf(price)
                        + ""));
            } else {
                // A rejected coupon clears all three fields, so PayOrder sends an empty ucouponId.
                // The discount text is cleared and the total returns to the order price.
                youhuiId = "";
                tprice = "";
                price = "";
                tvYouhuiquan.setText("");
                tvTotalPrice.setText("￥" + getIntent().getStringExtra("price"));
            }
        }
    }
}
