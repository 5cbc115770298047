/*
 * Books a quick home medical service and starts payment for it. On creation it loads the service
 * price and the quick-service price for the "sid" and "dl" extras of the launching intent, and on
 * every resume it reloads the account balance. The user picks an address through a map screen, a
 * date and time through a dialog, and one of four pay options, which the listeners keep mutually
 * exclusive. Booking posts the form with a pay type. A balance booking closes the screen, WeChat
 * Pay hands the returned prepay fields to the WeChat SDK, and Alipay runs the SDK on a worker
 * thread and reports the outcome to a result screen through a main-thread handler.
 */
package com.evnorix.guochuang.yishengjishushangmen;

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
import com.evnorix.guochuang.gcbean.GAAddJiSuYuYueM;
import com.evnorix.guochuang.gcbean.MyZhangHuM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.DialogHelper;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.wxapi.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.Calendar;

import org.json.JSONObject;

public class JiSuAddYuYueActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_fwprice)
    TextView tvFwprice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_yishengleve)
    TextView tvYishengleve;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.btn_yuyue)
    Button btnYuyue;
    @BindView(R.id.ck_zfb)
    RadioButton ckZfb;
    @BindView(R.id.ck_wx)
    RadioButton ckWx;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.zhanghu)
    TextView zhanghu;
    @BindView(R.id.lay_zfb)
    LinearLayout layZfb;
    @BindView(R.id.lay_wx)
    LinearLayout layWx;
    /**
     * Holds the WeChat Pay response of the booking request so that WXPay can read its order
     * fields; it is set just before WXPay is called.
     */
    ReturnWXPayM wxPayM;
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
    @BindView(R.id.lay_zhuren)
    LinearLayout layZhuren;
    @BindView(R.id.lay_selectdate)
    LinearLayout laySelectdate;

    /**
     * Latest account response, written by each balance refresh in getZhangHuData.
     */
    private MyZhangHuM myZhangHuM;
    private GAAddJiSuYuYueM gaAddJiSuYuYueM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_su_add_yu_yue);
        // Views are bound before init and getData run, since both touch the bound fields at once
        // or from their callbacks.
        ButterKnife.bind(this);
        changTitle("预约详情");

        init();
        getData();
    }

    /**
     * Wires every click and check listener, and leaves Alipay as the checked pay option.
     */
    private void init() {
        // The map screen's result comes back through onActivityResult, which copies only its
        // "name" extra into tvAddress; the coordinates sent at booking are read from
        // Params.Temp_Lng and Params.Temp_Lat instead.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JiSuAddYuYueActivity.this, SelectMapAddressActivity.class);
                startActivityForResult(intent, Params.N101);
            }
        });
        laySelectdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current year is passed for both year arguments of the dialog.
                Calendar c = Calendar.getInstance();
                final int curYear = c.get(Calendar.YEAR);
                DialogHelper.showDateDialog(JiSuAddYuYueActivity.this, curYear, curYear, 5, true, true, new DialogHelper.DateAllCallBack() {

                    @Override
                    public void doWork2(int minYear, int monthOfYear, int dayOfMonth,
                                        String strDayOfMonth, int hour, int min, String am_pmString) {
                        // Month, day, hour and minute are zero-padded to two digits and the
                        // seconds are fixed at 00; for example month 3, day 7, hour 9 and minute 5
                        // give "year-03-07 09:05:00", the exact text later sent as arrivalDate.
                        String MM = (monthOfYear < 10) ? ("0" + monthOfYear)
                                : ("" + monthOfYear);
                        String dd = (dayOfMonth < 10) ? ("0" + dayOfMonth)
                                : ("" + dayOfMonth);

                        String HH = (hour < 10) ? ("0" + hour) : ("" + hour);
                        String mm = (min < 10) ? ("0" + min) : ("" + min);

                        tvDate.setText(minYear + "-" + MM + "-" + dd + " " + HH + ":" + mm + ":00");
                    }

                    // Only doWork2 writes the date; this callback and dismissDialog do nothing.
                    @Override
                    public void doWork(int minYear, int monthOfYear, int dayOfMonth,
                                       int hour, int min, String am_pmString) {

                    }

                    @Override
                    public void dismissDialog() {

                    }
                });
            }
        });
        btnYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is checked before the time, and either field being empty stops with
                // a toast, so no request is built.
                if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    Utils.showToast(JiSuAddYuYueActivity.this, "请选择预约服务地址");
                    return;
                }
                if (TextUtils.isEmpty(tvDate.getText().toString())) {
                    Utils.showToast(JiSuAddYuYueActivity.this, "请选择时间");
                    return;
                }
                submit();
            }
        });
        // Resets the shared static pay type to empty each time this screen is created.
        Params.Temp_PayType = "";
        // Alipay is checked before any check listener is attached, so setting this default does
        // not run the listeners below.
        ckZfb.setChecked(true);
        // The four pay buttons are kept exclusive by hand: checking one unchecks the other three,
        // and each of those unchecks runs its own listener with false, which does nothing, so the
        // chain stops after one step.
        ckWx.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    ckZfb.setChecked(false);
                    rbGonghang.setChecked(false);
                    rbYue.setChecked(false);
                }
            }
        });
        ckZfb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    ckWx.setChecked(false);
                    rbGonghang.setChecked(false);
                    rbYue.setChecked(false);
                }
            }
        });
        rbGonghang.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    ckWx.setChecked(false);
                    ckZfb.setChecked(false);
                    rbYue.setChecked(false);
                }
            }
        });
        rbYue.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    ckWx.setChecked(false);
                    ckZfb.setChecked(false);
                    rbGonghang.setChecked(false);
                }
            }
        });


        // Tapping a whole row checks its button, which runs the matching check listener above and
        // clears the other options.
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


    }

    /**
     * Builds the booking request from the form and the intent extras, then chooses the response
     * listener by the pay option, testing balance, then WeChat, then Alipay; the first checked
     * option sets the payType value and decides what happens after the server answers.
     */
    private void submit() {
        // isfirst is set true before queueing and set false again in each onFinally below; it is
        // passed as the last argument of the queue call.
        isfirst = true;
        // The booking is always sent over the network, never answered from a cached response.
        mRequest = NoHttp.createStringRequest(HttpIp.SubmitJiSuYuYue, HttpIp.POST);
        mRequest.setCacheMode(
                CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        // "sid" and "dl" are the same intent extras getData sends, so the booking names the
        // service and level whose prices are shown; the coupon and package order ids are always
        // sent empty.
        mRequest.add("medicalServiceId", getIntent().getStringExtra("sid"));
        mRequest.add("arrivalDate", tvDate.getText().toString());
        mRequest.add("address", tvAddress.getText().toString());
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        mRequest.add("remark", etBeizhu.getText().toString());
        mRequest.add("ucouponId", "");
        mRequest.add("packagesOrderId", "");
        mRequest.add("doctorLevel", getIntent().getStringExtra("dl"));
        // Balance payment needs no third-party step: a successful response shows a toast and
        // closes the screen.
        if (rbYue.isChecked() == true) {
            mRequest.add("payType", "Balance");
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
                @Override
                public void doWork(ReturnM returnM, String info, String body) {
                    System.out.print(body);
                    try {
                        Utils.showToast(JiSuAddYuYueActivity.this,
                                "提交成功");
                        finish();

                    } catch (Exception e) {

                    }
                }

                // Each onFinally here shows the server's "info" text whenever the returned info is
                // anything other than "100"; a missing key or a null object throws into the empty
                // catch, so no toast appears then.
                @Override
                public void onFinally(JSONObject jo, String info, boolean isSuccess) {
                    super.onFinally(jo, info, isSuccess);
                    isfirst = false;
                    if (!info.equals("100")) {
                        try {
                            Utils.showToast(JiSuAddYuYueActivity.this, jo.getString("info"));
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                }
            }, true, isfirst);
        } else if (ckWx.isChecked() == true) {
            // The WeChat response is parsed as ReturnWXPayM and stored in wxPayM before WXPay
            // reads it; any exception WXPay does not catch itself ends in the empty catch of
            // doWork.
            mRequest.add("payType", "WxPay");
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnWXPayM>(this, true, ReturnWXPayM.class) {
                @Override
                public void doWork(ReturnWXPayM returnWXPayM, String info, String body) {
                    System.out.print(body);
                    try {

                        Utils.showToast(JiSuAddYuYueActivity.this,
                                "提交成功");
                        wxPayM = returnWXPayM;
                        WXPay();

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject jo, String info, boolean isSuccess) {
                    super.onFinally(jo, info, isSuccess);
                    isfirst = false;
                    if (!info.equals("100")) {
                        try {
                            Utils.showToast(JiSuAddYuYueActivity.this, jo.getString("info"));
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                }
            }, true, isfirst);
        } else if (ckZfb.isChecked() == true) {
            // On success the order string in returnM.getObject() is passed to alipay while the
            // Alipay option is still checked; the balance check before it opens ResultActivity
            // with success extras when that option is checked at response time.
            mRequest.add("payType", "AliPay");
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
                @Override
                public void doWork(ReturnM returnM, String info, String body) {
                    System.out.print(body);
                    try {
                        if (rbYue.isChecked() == true) {
                            Utils.showToast(JiSuAddYuYueActivity.this, returnM.getInfo());
                            Intent intent = new Intent(JiSuAddYuYueActivity.this, ResultActivity.class);
                            System.out.print("");
                            intent.putExtra("isSuccess", "1");
                            intent.putExtra("type", "zaixian");
                            startActivity(intent);
                            finish();
                        }
                        if (ckZfb.isChecked() == true) {
                            alipay(returnM.getObject());
                        }

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject jo, String info, boolean isSuccess) {
                    super.onFinally(jo, info, isSuccess);
                    isfirst = false;
                    if (!info.equals("100")) {
                        try {
                            Utils.showToast(JiSuAddYuYueActivity.this, jo.getString("info"));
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
     * The Alipay SDK's pay call blocks until the user leaves the payment flow, so it runs on a new
     * thread, and the result string returns to the main thread in a Message with what 1 for
     * mHandler to turn into a result screen.
     */
    private void alipay(final String orderInfo) {
        try {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(this);
            String version = alipay.getVersion();
            new Thread() {
                public void run() {
                    PayTask alipay = new PayTask(JiSuAddYuYueActivity.this);
                    // 调用支付接口，获取支付结果
                    final boolean isok = true;
                    // The true flag is the SDK option that shows its loading indicator during
                    // payment.
                    final String result = alipay.pay(orderInfo, isok);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                    finish();
                }

            }.start();
        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.showToast(JiSuAddYuYueActivity.this, "Failure calling remote service");
        }
    }

    /**
     * Created as a field, so it binds to the looper of the thread constructing the activity, the
     * main thread, and may start activities from handleMessage.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            String result = (String) msg.obj;
            // Only messages with what 1, the kind alipay sends, are handled; any other message is
            // ignored.
            if (msg.what == 1) {
                Intent intent = new Intent(JiSuAddYuYueActivity.this, ResultActivity.class);
                // The result string is matched by prefix: status 9000 sends isSuccess "1", 6001
                // sends isSuccess "0" with the cancel reason, and any other text sends "0" with a
                // generic failure reason; every case opens ResultActivity with type "zaixian" and
                // then closes this screen.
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

    // 微信支付
    private void WXPay() {
        // Copies the prepay fields from wxPayM into a PayReq and sends it through the WeChat SDK;
        // the app id from the response is also stored in the shared Constants.APP_ID and
        // registered with the SDK before sendReq, which needs a registered app.
        Constants.APP_ID = wxPayM.getObject().getAppId();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(JiSuAddYuYueActivity.this, null);
        msgApi.registerApp(wxPayM.getObject().getAppId());
        PayReq request = new PayReq();
        request.appId = wxPayM.getObject().getAppId();
        request.partnerId = wxPayM.getObject().getPartnerId();
        request.prepayId = wxPayM.getObject().getPrepayId();
        // The package value is the fixed string used by WeChat app payment, while the sign comes
        // from the server response, so no signing happens on the device.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayM.getObject().getNonceStr();
        request.timeStamp = wxPayM.getObject().getTimeStamp();
        request.sign = wxPayM.getObject().getSign();
        try {
            msgApi.sendReq(request);
        }catch (Exception e)
        {
            e.printStackTrace();
            // A failure to send shows a toast of "e" followed by the exception message.
            Utils.showToast(this,"e"+e.getMessage());
        }
    }

    /**
     * Requests both prices for the chosen service and doctor level; the response fills the two
     * price labels, the type and level labels from the "sname" and "yishengleve" extras, and the
     * total.
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.JiSuAddYuYue, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("medicalServiceId", getIntent().getStringExtra("sid"));
        mRequest.add("doctorLevel", getIntent().getStringExtra("dl"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAAddJiSuYuYueM>(this, true, GAAddJiSuYuYueM.class) {
            @Override
            public void doWork(GAAddJiSuYuYueM gaAddJiSuYuYueM, String info, String body) {
                try {
                    tvFwprice.setText("￥" + gaAddJiSuYuYueM.getObject().getQuickServicePrice());
                    tvPrice.setText("￥" + gaAddJiSuYuYueM.getObject().getMedicalServiceAmount());
                    tvYishengleve.setText(getIntent().getStringExtra("yishengleve"));
                    tvType.setText(getIntent().getStringExtra("sname"));
                    // The total is the float sum of the two price strings passed through
                    // Utils.getFloat2; for example "30" and "120.5" sum to 150.5 before
                    // formatting. A parse failure throws into the empty catch, so the total stays
                    // unset while the labels set before it keep their text.
                    tvPrice2.setText("￥" + Utils.getFloat2("" + (Float.valueOf(gaAddJiSuYuYueM.getObject().getQuickServicePrice()) + Float.valueOf(gaAddJiSuYuYueM.getObject().getMedicalServiceAmount()))));
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String info, boolean isSuccess) {
                super.onFinally(jo, info, isSuccess);
                // Clears isfirst once the price request ends, whether it succeeded or not.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent sets the address, whatever the request or result code; a return
        // without data leaves the previous address in place.
        if (data != null) {
            tvAddress.setText(data.getStringExtra("name"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is reloaded on every resume, so it is fetched again after returning from the
        // map screen, the result screen or the payment apps.
        getZhangHuData();
    }

    private void getZhangHuData() {
        // mRequest is also reassigned by getData and submit; each builder fills and queues its
        // request at once on the main thread, and reassigning the field never changes a reference
        // already handed to the queue.
        mRequest = NoHttp.createStringRequest(HttpIp.MyZhangHu, HttpIp.POST);
        // A cache key per login token lets this login's last saved balance show when the network
        // request fails.
        mRequest.setCacheKey(HttpIp.MyZhangHu + sp.getString("token", ""));
        mRequest.setCacheMode(
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyZhangHuM>(JiSuAddYuYueActivity.this, true, MyZhangHuM.class) {
            @Override
            public void doWork(MyZhangHuM myZhangHuM, String info, String body) {
                System.out.print(body);
                JiSuAddYuYueActivity.this.myZhangHuM = myZhangHuM;
                // Shows the balance in the zhanghu label behind a currency sign in brackets; the
                // full response is kept in myZhangHuM.
                zhanghu.setText("(￥" + myZhangHuM.getObject().getBalance() + "）");
            }

            @Override
            public void onFinally(JSONObject jo, String info, boolean isSuccess) {
                super.onFinally(jo, info, isSuccess);
                // Unlike the other callbacks, this one sets isfirst back to true when the balance
                // request ends.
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

}
