/*
 * Payment screen for one order: it takes the order id and price from its launch intent and lets
 * the user pay by Alipay, WeChat Pay or account balance, with an optional coupon. onCreate binds
 * the views, wires the payment choices in init and loads the balance through getZhangHuData. The
 * pay button either calls PayOrder directly or, for balance, runs a real-name check, then
 * IsPayPassword, then a popup keypad whose sixth digit triggers PayOrder. PayOrder posts the order
 * with a payType and the coupon id that onActivityResult stored; Alipay results come back through
 * mHandler, and WeChat responses become a PayReq in WXPay.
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
 * Implements the keyboard listener so that the popup keypad built in showPayPassword sends its key
 * presses to onInsertKeyEvent and onDeleteKeyEvent on this activity.
 */
public class HuShiHuLi_PaySubmitActivity extends BaseActivity implements XNumberKeyboardView.IOnKeyboardListener {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lay_youhuiquan)
    LinearLayout layYouhuiquan;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    /**
     * These RadioButtons sit in layPaytype, but init also clears the others by hand whenever one
     * of them becomes checked.
     */
    @BindView(R.id.ck_wx)
    RadioButton ckWx;
    @BindView(R.id.lay_wx)
    LinearLayout layWx;
    @BindView(R.id.ck_zfb)
    RadioButton ckZfb;
    @BindView(R.id.lay_zfb)
    LinearLayout layZfb;
    @BindView(R.id.rb_gonghang)
    RadioButton rbGonghang;//工商银行
    @BindView(R.id.lay_gongshang)
    LinearLayout layGongshang;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.lay_yue)
    LinearLayout layYue;
    @BindView(R.id.lay_paytype)
    RadioGroup layPaytype;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Holds the WeChat order response between the WxPay doWork callback and WXPay, which reads
     * every PayReq field from it, so it must be assigned before WXPay runs.
     */
    ReturnWXPayM wxPayM;
    /**
     * Filled by the account request; here it is only used to show the balance.
     */
    private MyZhangHuM myZhangHuM;
    @BindView(R.id.zhanghu)
    TextView zhanghu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_sheng_pay_submit);
        // Binding must come before init, because init attaches listeners to the bound views and
        // would otherwise hit null fields.
        ButterKnife.bind(this);
        changTitle("支付");
        init();
        getZhangHuData();
    }

    private void getZhangHuData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MyZhangHu, HttpIp.POST);
        // The cache key includes the token, so a cached balance is kept separately for each token
        // value.
        mRequest.setCacheKey(HttpIp.MyZhangHu + sp.getString("token", ""));
        // With this NoHttp mode the network is tried first and the cached response for the key
        // above is used only when that request fails.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyZhangHuM>(this, true, MyZhangHuM.class) {
            @Override
            public void doWork(MyZhangHuM responseBaseEntity, String code, String message) {
                System.out.print(message);
                myZhangHuM = responseBaseEntity;
                // Shows the balance next to the balance option, wrapped in a price sign and
                // brackets.
                zhanghu.setText("(￥" + myZhangHuM.getObject().getBalance() + "）");
            }

            @Override
            public void onFinally(JSONObject responseObj, String code, boolean isSuccess) {
                super.onFinally(responseObj, code, isSuccess);
                // Sets the shared isfirst flag to true after the account request; PayOrder and
                // IsPayPassword pass this flag into their own requests.
                isfirst = true;
                if (code.equals("100")) {

                } else {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);

    }

    private void init() {
        layYouhuiquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取优惠券列表
                Intent intent = new Intent(HuShiHuLi_PaySubmitActivity.this, MyYouHuiQuanActivity.class);
                // Forwards this screen's own order price to the coupon list; the chosen coupon
                // comes back through onActivityResult.
                String prices = getIntent().getStringExtra("price");
                intent.putExtra("price", prices);
                startActivityForResult(intent, Params.N101);
            }
        });
        // Both labels start at the order price; only onActivityResult changes the total, once a
        // coupon is applied.
        tvPrice.setText("￥" + getIntent().getStringExtra("price"));
        tvTotalPrice.setText("￥" + getIntent().getStringExtra("price"));
        // Resets the shared Params.Temp_PayType to an empty string each time this screen is set
        // up.
        Params.Temp_PayType = "";
        // Alipay is the default choice, so pressing pay at once takes the AliPay branch of
        // PayOrder.
        ckZfb.setChecked(true);
        // Each of the four listeners clears the other three when its button turns on. Those nested
        // setChecked(false) calls fire the other listeners with isChecked false, and they do
        // nothing then, so the calls do not loop.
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
        // Each row click just checks its button, so the whole row can be tapped and the listeners
        // above keep a single choice.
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

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 支付
                if (rbYue.isChecked()) {
                    if (!sp.getString("ispass", "").equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(HuShiHuLi_PaySubmitActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("余额支付需实名认证")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(HuShiHuLi_PaySubmitActivity.this, ShiMinRenZhengActivity.class);
                                        startActivity(intent);
                                    }
                                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        return;
                    }
                    // Returns without paying here; the balance order is posted later from
                    // onInsertKeyEvent once six password digits are typed.
                    IsPayPassword();
                    return;
                }
                // Alipay and WeChat go straight to the server with the order id from the launch
                // intent.
                PayOrder(getIntent().getStringExtra("id"));

            }
        });
    }

    /**
     * Builds one POST with the order id and coupon id, then adds a payType and picks a response
     * type according to the checked option, testing balance, then WeChat, then Alipay.
     */
    private void PayOrder(String id) {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.YuYuePay, HttpIp.POST);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", id);
        // youhuiId is an empty string unless onActivityResult accepted a coupon.
        mRequest.add("ucouponId", youhuiId);
        if (rbYue.isChecked()) {
            mRequest.add("payType", "Balance");
            // et_paypassword is only set by showPayPassword, and this branch is reached through
            // the keypad, so the field is filled by the time it is read.
            mRequest.add("pwd", et_paypassword.getText().toString());
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
                @Override
                public void doWork(ReturnM responseBaseEntity, String code, String message) {
                    System.out.print(message);
                    try {
                        Utils.showToast(HuShiHuLi_PaySubmitActivity.this, "提交成功");
                        // A successful balance payment needs no outside app, so the screen closes
                        // right after the toast.
                        finish();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject responseObj, String code, boolean isSuccess) {
                    super.onFinally(responseObj, code, isSuccess);
                    // Clears isfirst after a payment response; the account and password requests
                    // set it back to true.
                    isfirst = false;
                    // Any code other than "100" shows the server's "info" text, and a missing
                    // field only drops the toast because the exception is swallowed.
                    if (code.equals("100")) {

                    } else {

                        try {
                            String msg = responseObj.getString("info");
                            Utils.showToast(HuShiHuLi_PaySubmitActivity.this, msg);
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
                public void doWork(ReturnWXPayM wxM, String code, String message) {
                    System.out.print(message);
                    try {
                        Utils.showToast(HuShiHuLi_PaySubmitActivity.this, "提交成功");
                        // Stored before the call because WXPay takes all its data from wxPayM.
                        wxPayM = wxM;
                        WXPay();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject responseObj, String code, boolean isSuccess) {
                    super.onFinally(responseObj, code, isSuccess);
                    isfirst = false;
                    if (code.equals("100")) {

                    } else {

                        try {
                            String msg = responseObj.getString("info");
                            Utils.showToast(HuShiHuLi_PaySubmitActivity.this, msg);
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
                public void doWork(ReturnM responseBaseEntity, String code, String message) {
                    System.out.print(message);
                    try {
                        if (rbYue.isChecked()) {
                            Utils.showToast(HuShiHuLi_PaySubmitActivity.this, responseBaseEntity.getInfo());
                            Intent intent = new Intent(HuShiHuLi_PaySubmitActivity.this, ResultActivity.class);
                            String isSuc = "1";
                            System.out.print("");
                            intent.putExtra("isSuccess", isSuc);
                            intent.putExtra("type", "zaixian");
                            startActivity(intent);
                            finish();
                        }
                        // The response object holds the order string that alipay hands to the
                        // Alipay SDK.
                        if (ckZfb.isChecked()) {
                            alipay(responseBaseEntity.getObject());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject responseObj, String code, boolean isSuccess) {
                    super.onFinally(responseObj, code, isSuccess);
                    isfirst = false;
                    if (code.equals("100")) {

                    } else {
                        try {
                            String msg = responseObj.getString("info");
                            Utils.showToast(HuShiHuLi_PaySubmitActivity.this, msg);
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

    private void alipay(final String orderInfo) {
        try {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(this);
            alipay.getVersion();

            // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and passes
            // its result string to mHandler with what = 1 instead of touching views here.
            Thread payThread = new Thread() {
                @Override
                public void run() {
                    // 调用支付接口，获取支付结果
                    PayTask alipay = new PayTask(HuShiHuLi_PaySubmitActivity.this);
                    String result = alipay.pay(orderInfo, true);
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
            Utils.showToast(this, "Failure calling remote service");
        }
    }

    /**
     * Created as a field with no Looper argument, so it uses the looper of the thread that builds
     * the activity. It turns the Alipay result prefix into extras for ResultActivity:
     * "resultStatus={9000}" gives isSuccess "1"; "resultStatus={6001}" gives "0" with the
     * user-cancel reason; any other string, for example "resultStatus={4000}...", gives "0" with
     * the payment-failed reason. Every case sets type "zaixian" and closes this screen.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            if (msg.what == 1) {
                // 支付宝
                Intent intent = new Intent(HuShiHuLi_PaySubmitActivity.this, ResultActivity.class);
                if (result.startsWith("resultStatus={9000}")) {
                    String isSuc = "1";
                    System.out.print("");
                    intent.putExtra("isSuccess", isSuc);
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

    private void WXPay() {
        // Copies the server-sent app id into the shared Constants.APP_ID before registering, so
        // other code that reads that static sees the id used for this payment.
        Constants.APP_ID = wxPayM.getObject().getAppId();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(HuShiHuLi_PaySubmitActivity.this, null);
        msgApi.registerApp(wxPayM.getObject().getAppId());
        PayReq request = new PayReq();
        // APP_ID。
        request.appId = wxPayM.getObject().getAppId();
        // 商户号。
        request.partnerId = wxPayM.getObject().getPartnerId();
        // 预支付订单号。
        request.prepayId = wxPayM.getObject().getPrepayId();
        // 扩展字段。
        request.packageValue = "Sign=WXPay";
        // The nonce, timestamp and signature are passed through exactly as the server sent them,
        // because they must match what the server signed.
        request.nonceStr = wxPayM.getObject().getNonceStr();
        request.timeStamp = wxPayM.getObject().getTimeStamp();
        request.sign = wxPayM.getObject().getSign();

        // A failure to send is only shown as a toast of the exception message; the screen stays
        // open.
        try {
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(this, "e" + e.getMessage());
        }
    }

    /**
     * The coupon state set in onActivityResult; youhuiId is sent with every PayOrder call, and the
     * other two only drive the labels.
     */
    private String youhuiId = "";
    private String tprice = "";
    private String price = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so any result that carries data is read as a
        // coupon choice with "id", "priceman" and "price" extras.
        if (data != null) {
            youhuiId = data.getStringExtra("id");
            tprice = data.getStringExtra("priceman");
            price = data.getStringExtra("price");
            // A coupon applies only when the order price is strictly above its threshold
            // "priceman". For example, price 100 with threshold 50 and coupon 10 shows "-10" and a
            // total of 100 - 10 = 90. Otherwise all three coupon fields are cleared and the order
            // price shows again, so PayOrder sends an empty ucouponId.
            if (Float.valueOf(getIntent().getStringExtra("price")) > Float.valueOf(tprice)) {
                tvYouhuiquan.setText("-" + price);
                // This local tprice hides the field of the same name, so the field keeps the
                // threshold text and the local holds the discounted total.
                float tprice = Float.valueOf(getIntent().getStringExtra("price")) - Float.valueOf(price);
                tvTotalPrice.setText("￥" + Utils.getFloat2("" + tprice));
            } else {
                youhuiId = "";
                tprice = "";
                price = "";
                tvYouhuiquan.setText("");
                tvTotalPrice.setText("￥" + getIntent().getStringExtra("price"));
            }

        }
    }

    /**
     * Null until showPayPassword first runs; each new popup replaces it with that popup's input
     * field.
     */
    private EditText et_paypassword;
    @Override
    public void onInsertKeyEvent(String text) {
        // Digits are appended first and then the length is checked, so the sixth digit sends the
        // payment. For example, typing 1, 2, 3, 4, 5, 6 reaches length 6 and calls PayOrder, and a
        // seventh key makes the length 7, so nothing is sent again.
        et_paypassword.append(text);
        if (et_paypassword.getText().toString().length() == 6) {
            PayOrder(getIntent().getStringExtra("id"));
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        // Removes only the last character; on an empty field start is -1, and the check skips the
        // delete.
        int start = et_paypassword.length() - 1;
        int end = start + 1;
        if (start >= 0) {
            et_paypassword.getText().delete(start, end);
        }
    }

    private void showPayPassword() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.kclay_paypassword_item, null, false);
        // 自定义的输入密码PopupWindow
        final PopupWindow payWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        // A background drawable is set with colour 0, so the popup is drawn with a transparent
        // background behind its own layout.
        payWindow.setBackgroundDrawable(new ColorDrawable(0));
        payWindow.setOutsideTouchable(false);
        payWindow.setTouchable(true);
        // btnSave only supplies the window to attach to; the popup sits full width at the bottom
        // of the screen.
        payWindow.showAtLocation(btnSave, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        et_paypassword = (EditText) inflate.findViewById(R.id.et_password);
        XNumberKeyboardView keyboardView = (XNumberKeyboardView) inflate.findViewById(R.id.view_keyboard);
        // Routes this popup's keypad to this activity, which reads the digits through
        // et_paypassword, assigned just above.
        keyboardView.setIOnKeyboardListener(this);
        ImageView img_cancel = (ImageView) inflate.findViewById(R.id.img_cancel);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling only closes the popup; digits already typed stay in that field and
                // nothing is sent.
                payWindow.dismiss();
            }
        });
    }

    /**
     * Asks the server whether a balance payment password exists, then either sends the user to set
     * one or opens the keypad.
     */
    private void IsPayPassword() {
        mRequest = NoHttp.createStringRequest(HttpIp.IsPayPassword, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.IsPayPassword);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<IsPayPasswordM>(this, true, IsPayPasswordM.class) {
            @Override
            public void doWork(IsPayPasswordM responseBaseEntity, String code, String message) {
                System.out.print(message);

                // Only the exact string "false" counts as having no password; any other value
                // opens the password popup.
                if (responseBaseEntity.getObject().getIspwd().equals("false")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(HuShiHuLi_PaySubmitActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("你还没有余额支付密码,请设置支付密码！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    try {
                                        Intent intent = new Intent(HuShiHuLi_PaySubmitActivity.this, SettingPayMiMaActivity.class);
                                        startActivity(intent);
                                    } catch (Exception e) {

                                    }
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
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
            public void onFinally(JSONObject responseObj, String code, boolean isSuccess) {
                super.onFinally(responseObj, code, isSuccess);
                // Sets isfirst back to true once the password check ends, before the keypad can
                // call PayOrder.
                isfirst = true;
                if (code.equals("100")) {

                } else {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }


}
