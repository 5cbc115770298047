/*
 * Books a quick nursing visit and pays for it. The service and level ids passed in the launching
 * intent are used to load the quick-service and nursing prices. The user then picks an address on
 * a map screen, an arrival time in a date dialog, and one of four mutually exclusive payment
 * buttons. submit posts the order with payType Balance, WxPay or AliPay. The response then opens
 * the result screen, sends a WeChat pay request, or runs an Alipay task whose outcome returns
 * through mHandler. The account balance is refetched on every onResume, and each request method
 * reuses the inherited mRequest, isfirst and sp members in turn.
 */
package com.evnorix.guochuang.hushijisushangmen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.evnorix.guochuang.gcactivity.ResultActivity;
import com.evnorix.guochuang.gcactivity.SelectMapAddressActivity;
import com.evnorix.guochuang.gcactivity.ShiMinRenZhengActivity;
import com.evnorix.guochuang.gcbean.GAAddJiSuHuLiM;
import com.evnorix.guochuang.gcbean.MyZhangHuM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.DialogHelper;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.wxapi.Constants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.Calendar;

import org.json.JSONObject;

//快速预约护理
public class JiSuAddHuLiActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_fwprice)
    TextView tvFwprice;
    @BindView(R.id.lay_zhuren)
    LinearLayout layZhuren;
    @BindView(R.id.lay_gongshang)
    LinearLayout layGongshang;
    @BindView(R.id.rb_gonghang)
    RadioButton rbGonghang;
    @BindView(R.id.ck_zfb)
    RadioButton ckZfb;
    @BindView(R.id.ck_wx)
    RadioButton ckWx;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_yuyue)
    Button btnYuyue;
    @BindView(R.id.lay_selectdate)
    LinearLayout laySelectdate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    /**
     * Shows the total, which is the quick-service price plus the nursing amount computed in
     * getData.
     */
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    /**
     * Shows the account balance loaded by getZhangHuData, wrapped in brackets with a currency
     * sign.
     */
    @BindView(R.id.zhanghu)
    TextView zhanghu;
    @BindView(R.id.lay_yue)
    LinearLayout layYue;
    @BindView(R.id.lay_paytype)
    RadioGroup layPaytype;
    @BindView(R.id.lay_wx)
    LinearLayout layWx;
    @BindView(R.id.lay_zfb)
    LinearLayout layZfb;
    @BindView(R.id.tv_yishengleve)
    TextView tvYishengleve;
    private GAAddJiSuHuLiM gaAddJiSuYuYueM;
    /**
     * Holds the latest account response; it is replaced on every successful getZhangHuData call.
     */
    private MyZhangHuM myZhangHuM;
    /**
     * Set by the WxPay response in submit just before WXPay runs, because WXPay reads every
     * payment field from here rather than taking a parameter.
     */
    ReturnWXPayM wxPayM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_su_add_hu_li);
        // Binding must follow setContentView so the annotated views exist, and must precede init,
        // which attaches listeners to those views.
        ButterKnife.bind(this);
        changTitle("预约详情");
        init();
        getData();
    }

    private void init() {
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(JiSuAddHuLiActivity.this, SelectMapAddressActivity.class);
                // The chosen address comes back in onActivityResult, which does not compare the
                // request code, so any returned Intent carrying a name extra fills the address.
                startActivityForResult(intent, Params.N101);
            }
        });
        laySelectdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int curTime = Calendar.getInstance().get(Calendar.YEAR);
                // Only doWork2 of the callback does anything, so doWork and dismissDialog leave
                // the date label unchanged.
                DialogHelper.showDateDialog(JiSuAddHuLiActivity.this, curTime, curTime, 5, true, true, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void dismissDialog() {
                    }

                    @Override
                    public void doWork(int year, int month, int day, int hour, int min, String week) {
                    }

                    @Override
                    public void doWork2(int year, int month, int day, String week, int hour, int min, String aldertype) {
                        // Month, day and minute are zero-padded to two digits but the hour is not;
                        // month 3 becomes 03, minute 5 becomes 05, and hour 9 stays 9. The seconds
                        // are always written as 00.
                        String m, d, mins;
                        if (month < 10) {
                            m = "0" + month;
                        } else {
                            m = month + "";
                        }
                        if (day < 10) {
                            d = "0" + day;
                        } else {
                            d = day + "";
                        }
                        if (min < 10) {
                            mins = "0" + min;
                        } else {
                            mins = min + "";
                        }
                        // Two spaces separate the date from the time, and this exact text is sent
                        // as arrivalDate by submit.
                        tvDate.setText(year + "-" + m + "-" + d + "  " + hour + ":" + mins + ":" + "00");
                    }
                });
            }
        });
        btnYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Balance payment needs the stored ispass flag to equal "1"; a missing flag reads
                // as an empty string and also fails. In that case the order is not submitted at
                // all.
                if (rbYue.isChecked() && !sp.getString("ispass", "").equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(JiSuAddHuLiActivity.this);
                    builder.setTitle("提示");
                    // The negative button, labelled 确定, opens the verification screen; the
                    // positive button, labelled 取消, only closes the dialog. When the user comes
                    // back, onResume refreshes the balance.
                    builder.setMessage("余额支付需实名认证").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(JiSuAddHuLiActivity.this, ShiMinRenZhengActivity.class);
                            startActivity(intent);
                        }
                    }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    // The address is checked before the date, so only the first missing field is
                    // reported. Only the address label is tested here; the etAddress field is
                    // neither checked nor sent.
                    if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                        Utils.showToast(JiSuAddHuLiActivity.this, "请选择预约服务地址");
                    } else if (TextUtils.isEmpty(tvDate.getText().toString())) {
                        Utils.showToast(JiSuAddHuLiActivity.this, "请选择时间");
                    } else {
                        submit();
                    }
                }


            }
        });

        Params.Temp_PayType = "";
        // Alipay is checked before any listener below is attached, so this default does not run
        // their unchecking code.
        ckZfb.setChecked(true);
        // The four payment buttons are kept exclusive by hand: checking any one unchecks the other
        // three. Those unchecks reach the other listeners with isChecked false, which they ignore,
        // so the calls do not cascade.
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
        // Each row forwards a tap to its button, so touching anywhere on the row selects that
        // payment option through the listeners above.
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

    /**
     * Every request carries the order fields set before the payType branch. Balance is tested
     * first, then WeChat, then Alipay; if none of these three is checked, no request is queued.
     */
    private void submit() {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.SubmitJiSuHuLi, HttpIp.POST);
        // Orders are always sent to the network and never answered from the cache.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The service id and nurse level come from the same intent extras that getData uses, so
        // the order matches the prices shown.
        mRequest.add("nursingServiceId", getIntent().getStringExtra("sid"));
        mRequest.add("arrivalDate", tvDate.getText().toString());
        mRequest.add("address", tvAddress.getText().toString());
        // The coordinates come from shared static fields, not from this screen's views. They hold
        // whatever value was last stored there.
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        mRequest.add("remark", etBeizhu.getText().toString());
        // The coupon and package ids are always sent as empty strings from this screen.
        mRequest.add("ucouponId", "");
        mRequest.add("packagesOrderId", "");
        mRequest.add("nurseLevel", getIntent().getStringExtra("dl"));

        if (rbYue.isChecked()) {
            mRequest.add("payType", "Balance");
            // For a balance payment the server response carries no payment data, so success goes
            // straight to the result screen and this activity is closed.
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
                @Override
                public void doWork(ReturnM m, String info, String status) {
                    System.out.print(status);
                    try {
                        Utils.showToast(JiSuAddHuLiActivity.this, "提交成功");
                        Intent intent = new Intent(JiSuAddHuLiActivity.this, ResultActivity.class);
                        // These are the same success extras that mHandler sends after a successful
                        // Alipay payment.
                        intent.putExtra("isSuccess", "1");
                        intent.putExtra("type", "zaixian");
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject jo, String code, boolean isCache) {
                    super.onFinally(jo, code, isCache);
                    // Every response clears isfirst, whatever its code.
                    isfirst = false;
                    // For any code other than "100", the server's info text is shown. If the JSON
                    // has no info field, the exception is swallowed and nothing is shown.
                    if (!code.equals("100")) {
                        try {
                            Utils.showToast(JiSuAddHuLiActivity.this, jo.getString("info"));
                        } catch (Exception e) {

                        }
                        return;
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                }
            }, true, isfirst);

        } else {
            if (ckWx.isChecked()) {
                mRequest.add("payType", "WxPay");
                CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnWXPayM>(this, true, ReturnWXPayM.class) {
                    @Override
                    public void doWork(ReturnWXPayM m, String info, String status) {
                        System.out.print(status);
                        try {
                            Utils.showToast(JiSuAddHuLiActivity.this, "提交成功");
                            // The field must be assigned before WXPay is called, because WXPay
                            // reads it.
                            wxPayM = m;
                            WXPay();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code, boolean isCache) {
                        super.onFinally(jo, code, isCache);
                        isfirst = false;
                        if (!code.equals("100")) {
                            try {
                                Utils.showToast(JiSuAddHuLiActivity.this, jo.getString("info"));
                            } catch (Exception e) {

                            }
                            return;
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }
                }, true, isfirst);
            } else if (ckZfb.isChecked()) {
                mRequest.add("payType", "AliPay");
                mRequest.add("ucouponId", "");
                // The Alipay response is parsed as ReturnM, and its object value is the order
                // string handed to the Alipay SDK.
                CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
                    @Override
                    public void doWork(ReturnM m, String info, String status) {
                        System.out.print(status);
                        try {
                            if (rbYue.isChecked()) {
                                Utils.showToast(JiSuAddHuLiActivity.this, m.getInfo());
                                Intent intent = new Intent(JiSuAddHuLiActivity.this, ResultActivity.class);
                                System.out.print("");
                                intent.putExtra("isSuccess", "1");
                                intent.putExtra("type", "zaixian");
                                startActivity(intent);
                                finish();
                            }
                            // ckZfb is read again when the response arrives, so the button state
                            // at that moment decides whether alipay runs.
                            if (ckZfb.isChecked()) {
                                alipay(m.getObject());
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinally(JSONObject jo, String code, boolean isCache) {
                        super.onFinally(jo, code, isCache);
                        isfirst = false;
                        if (!code.equals("100")) {
                            try {
                                Utils.showToast(JiSuAddHuLiActivity.this, jo.getString("info"));
                            } catch (Exception e) {

                            }
                            return;
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                    }
                }, true, isfirst);
            }
        }

    }

    //支付宝支付
    private void alipay(final String orderinfo) {
        try {
            PayTask alipay = new PayTask(this);
            alipay.getVersion();
            // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its
            // result string reaches the main thread through mHandler as message 1.
            Thread payThread = new Thread() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(JiSuAddHuLiActivity.this);
                    //调用支付接口，获取支付结果
                    String result = alipay.pay(orderinfo, true);
                    Message msg = new Message();
                    msg.what = 1;
                    // The raw result string is passed unchanged, and mHandler inspects only its
                    // prefix.
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                    finish();
                }
            };
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Only exceptions thrown while creating the task or starting the thread reach this
            // toast; failures inside run are not caught here.
            Utils.showToast(JiSuAddHuLiActivity.this, "Failure calling remote service");
        }

    }

    /**
     * The Handler is created with the activity on the main thread, so handleMessage can start
     * activities and touch views. Only what 1 is handled; any other message is ignored.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    String result = (String) msg.obj;
                    Intent intent = new Intent(JiSuAddHuLiActivity.this, ResultActivity.class);
                    // The result is matched by prefix. For example, "resultStatus={6001};..."
                    // yields isSuccess "0" with reason 用户取消, and every prefix other than the two
                    // listed yields reason 支付失败.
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
                    // Every outcome opens ResultActivity with type zaixian. The isSuccess extra is
                    // "1" only for the first prefix.
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    /**
     * Builds a WeChat PayReq entirely from server-supplied fields, except packageValue, which is
     * the fixed Sign=WXPay string the WeChat SDK expects for app payments.
     */
    private void WXPay() {
        //获取WXAPPID 并放到Constants属性里
        Constants.APP_ID = wxPayM.getObject().getAppId();
        // The API object is registered with the same app id that is placed in the request, so the
        // two match.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(wxPayM.getObject().getAppId());
        com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
        request.appId = wxPayM.getObject().getAppId();
        request.partnerId = wxPayM.getObject().getPartnerId();
        request.prepayId = wxPayM.getObject().getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayM.getObject().getNonceStr();
        request.timeStamp = wxPayM.getObject().getTimeStamp();
        request.sign = wxPayM.getObject().getSign();
        try {
            // Only an exception thrown by sendReq is reported here. A false return value is not
            // checked, and no payment outcome is handled in this method.
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(JiSuAddHuLiActivity.this, "e" + e.getMessage());
        }
    }

    /**
     * Runs once from onCreate. It shares the mRequest field with submit and getZhangHuData, so
     * each call replaces the previous request object.
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.JiSuAddHuLi, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceId", getIntent().getStringExtra("sid"));
        mRequest.add("nurseLevel", getIntent().getStringExtra("dl"));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAAddJiSuHuLiM>(this, true, GAAddJiSuHuLiM.class) {
            @Override
            public void doWork(GAAddJiSuHuLiM m, String info, String status) {
                try {
                    // Both prices are written as returned by the server, prefixed with ￥.
                    tvFwprice.setText("￥" + m.getObject().getQuickServicePrice());
                    tvPrice.setText("￥" + m.getObject().getNursingServiceAmount());
                    // The level and service name come from intent extras, not from the response.
                    tvYishengleve.setText(getIntent().getStringExtra("yishengleve"));
                    tvType.setText(getIntent().getStringExtra("sname"));
                    // Both prices are parsed as floats, added, and then formatted by
                    // Utils.getFloat2. For example, "30" and "120.5" give 150.5. If either value
                    // fails to parse, the exception is swallowed: the two labels above stay set
                    // and the total stays blank.
                    tvPrice2.setText("￥" + Utils.getFloat2("" + (Float.valueOf(m.getObject().getQuickServicePrice()) + Float.valueOf(m.getObject().getNursingServiceAmount()))));

                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isCache) {
                super.onFinally(jo, code, isCache);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * A picker that closes without returning an Intent leaves the current address unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            tvAddress.setText(data.getStringExtra("name"));
        }
    }

    @Override
    protected void onResume() {
        // The balance is refetched every time the screen becomes visible, including the first time
        // after onCreate and the return from the verification screen.
        super.onResume();
        getZhangHuData();
    }

    private void getZhangHuData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MyZhangHu, HttpIp.POST);
        // The cache key includes the login token, so a failed request reads only this login's
        // cached account data.
        mRequest.setCacheKey(HttpIp.MyZhangHu + sp.getString("token", ""));
        // If the network request fails, cached data is used instead; otherwise the fresh response
        // is taken.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyZhangHuM>(this, true, MyZhangHuM.class) {
            @Override
            public void doWork(MyZhangHuM m, String info, String status) {
                System.out.print(status);
                // When the request fails and the cache also has nothing, doWork is not reached
                // here, so the previous balance and model stay in place.
                myZhangHuM = m;
                zhanghu.setText("(￥" + m.getObject().getBalance() + "）");
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isCache) {
                super.onFinally(jo, code, isCache);
                // Unlike the other listeners, this one sets isfirst to true after each response.
                isfirst = true;
                if (!code.equals("100")) {
                    return;
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

}
