/*
 * Reads an amount and posts it to HttpIp.ChongZhi with the token header and a payType of WxPay or
 * AliPay. The reply then goes to the matching payment SDK. The Alipay path runs PayTask on a
 * worker thread and reports back through mHandler, which shows a toast and closes on success. The
 * WeChat path only sends a PayReq, and its outcome is not handled in this class.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alipay.sdk.app.PayTask;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.bean.ReturnWXPayM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.wxapi.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;

/**
 * 充值: tops up the balance by Alipay or WeChat Pay, the way the booking pay screens pay: the
 * server's reply is the Alipay order string or the signed WeChat request.
 */
public class ChongZhiActivity extends BaseActivity {
    private EditText etPrice;
    /**
     * When checked, WeChat Pay is used. Any other state falls back to Alipay.
     */
    private RadioButton ckWx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi);
        changTitle("充值");
        etPrice = (EditText) findViewById(R.id.et_price);
        ckWx = (RadioButton) findViewById(R.id.ck_wx);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String amount = etPrice.getText().toString().trim();
        // Only an empty amount is refused. Text such as 0 or 1.5 goes to the server unchanged,
        // with no local number check.
        if (TextUtils.isEmpty(amount)) {
            Utils.showToast(this, "请输入充值金额");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.ChongZhi, HttpIp.POST);
        // Sends the saved token, or an empty string when none is stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("amount", amount);
        if (ckWx.isChecked()) {
            mRequest.add("payType", "WxPay");
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnWXPayM>(this, true, ReturnWXPayM.class) {
                @Override
                public void doWork(ReturnWXPayM wxM, String code, String msg) {
                    // The reply's object carries the signed fields that become the PayReq.
                    wxPay(wxM);
                }
            }, true, true);
        } else {
            mRequest.add("payType", "AliPay");
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
                @Override
                public void doWork(ReturnM data, String code, String msg) {
                    // For Alipay, the reply's object is the order string, passed straight to
                    // PayTask.
                    aliPay(data.getObject());
                }
            }, true, true);
        }
    }

    /** PayTask.pay blocks until Alipay is done, so it runs off the main thread. */
    private void aliPay(final String orderInfo) {
        new Thread() {
            @Override
            public void run() {
                String result = new PayTask(ChongZhiActivity.this).pay(orderInfo, true);
                // Sends what 1 with the raw result string. Going through mHandler moves the
                // outcome back to the main thread, where the toasts and finish run.
                mHandler.sendMessage(mHandler.obtainMessage(1, result));
            }
        }.start();
    }

    /**
     * Built in a field initializer while the activity is created on the main thread, so it uses
     * the main looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            // A result beginning with resultStatus={9000} shows the success toast and closes the
            // screen. One beginning with resultStatus={6001} shows the cancel toast and stays.
            // Null or anything else shows the failure toast and stays, so the user can retry.
            if (result != null && result.startsWith("resultStatus={9000}")) {
                Utils.showToast(ChongZhiActivity.this, "充值成功");
                finish();
            } else if (result != null && result.startsWith("resultStatus={6001}")) {
                Utils.showToast(ChongZhiActivity.this, "用户取消");
            } else {
                Utils.showToast(ChongZhiActivity.this, "支付失败");
            }
        }
    };

    private void wxPay(ReturnWXPayM wxM) {
        // Written to the static Constants.APP_ID, so anything that later reads it gets the id from
        // this reply.
        Constants.APP_ID = wxM.getObject().getAppId();
        // Created without an app id. registerApp on the next line supplies the one from the reply.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(wxM.getObject().getAppId());
        PayReq request = new PayReq();
        request.appId = wxM.getObject().getAppId();
        request.partnerId = wxM.getObject().getPartnerId();
        request.prepayId = wxM.getObject().getPrepayId();
        // The package value is this fixed string, not a field of the reply.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxM.getObject().getNonceStr();
        request.timeStamp = wxM.getObject().getTimeStamp();
        request.sign = wxM.getObject().getSign();
        // Hands the request to WeChat. The return value is ignored, and no payment result is
        // handled in this activity.
        api.sendReq(request);
    }
}
