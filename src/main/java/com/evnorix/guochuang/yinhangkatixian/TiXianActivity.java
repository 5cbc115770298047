/*
 * Runs a withdrawal-to-bank-card screen: the user picks a card in YiHangKaListActivity, types an
 * amount, requests an SMS code and submits. onCreate binds the views, wires the listeners in init
 * and then fetches the fee rate, which the amount watcher needs before it can show a fee. getv,
 * getShouXuFei and submit each send a POST through CallServer on the shared mRequest and show the
 * server's info text when the result code is not "100". A successful code request starts a Handler
 * countdown that locks the code button, and onDestroy cancels it.
 */
package com.evnorix.guochuang.yinhangkatixian;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.DesUtils.DESUtil;
import com.evnorix.guochuang.DesUtils.JiaMiUtils;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.bean.GetVM;
import com.evnorix.guochuang.gcbean.GATiXianLiLvM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import java.util.Calendar;

import org.json.JSONObject;

public class TiXianActivity extends BaseActivity {

    @BindView(R.id.tv_kaihuhang)
    TextView tvKaihuhang;
    @BindView(R.id.lay_select)
    LinearLayout laySelect;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.btn_getV)
    TextView btnGetV;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Id of the chosen bank card, taken from the list screen's result; the submit listener refuses
     * to send while it is empty.
     */
    private String bid = "";
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                // lilv is a percentage, so the fee is rate / 100 × amount; for example a rate of
                // "0.6" and an amount of "100" give 0.006 × 100 = 0.6, which is passed through
                // Utils.getFloat2 for display.
                float dd = Float.valueOf(lilv) / 100 * Float.valueOf(s.toString());
                tvShouxufei.setText("手续费" + lilv + "%,扣除费用￥" + Utils.getFloat2(dd + ""));
            } catch (Exception e) {
                System.out.print("");
                // Reached when the amount is empty or not a number (NumberFormatException) or when
                // lilv is still null (Float.valueOf throws NullPointerException); the zero-fee
                // text is shown only once a rate is known.
                if (lilv != null) tvShouxufei.setText("手续费" + lilv + "%,扣除费用￥0");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Fee rate string from the server; it stays null until getShouXuFei succeeds, and the watcher
     * shows no fee text until then.
     */
    private String lilv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        ButterKnife.bind(this);
        changTitle("提现");
        init();
        getShouXuFei();
    }

    private void init() {
        tvPrice.addTextChangedListener(textWatcher);
        laySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TiXianActivity.this, YiHangKaListActivity.class);
                intent.putExtra("type", "select");
                // The "select" extra makes the list screen return the tapped card instead of only
                // listing it; onActivityResult reads the answer.
                startActivityForResult(intent, Params.N101);
            }
        });

        btnGetV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getv();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order (card, amount, code), and the first missing value shows
                // its toast and stops the submit.
                if (TextUtils.isEmpty(bid)) {
                    Utils.showToast(TiXianActivity.this, "请选择银行卡");
                    return;
                }
                if (TextUtils.isEmpty(tvPrice.getText().toString())) {
                    Utils.showToast(TiXianActivity.this, "请输入提现金额");
                    return;
                }
                if (TextUtils.isEmpty(etYanzhengma.getText().toString())) {
                    Utils.showToast(TiXianActivity.this, "请输入验证码");
                    return;
                }
                submit();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent fills in the card label as name plus the last four digits, and sets
        // bid for submit.
        if (data != null) {
            tvKaihuhang.setText(data.getStringExtra("name") + "(" + data.getStringExtra("num") + ")");
            bid = data.getStringExtra("id");
        }
    }

    private void getv() {
        mRequest = NoHttp.createStringRequest(HttpIp.GetV, HttpIp.POST);

        // The millisecond timestamp is sent as "time", and the key and the shared static
        // JiaMiUtils.DESIV are both derived from it. DESIV is assigned before the phone number is
        // encoded.
        String sjc = "" + Calendar.getInstance().getTimeInMillis();
        String skey = JiaMiUtils.getkey(sjc);
        JiaMiUtils.DESIV = JiaMiUtils.getiv(sjc);
        String mobild = DESUtil.encode(skey, sp.getString("tel", ""));


        mRequest.add("mobile", mobild);
        mRequest.add("time", sjc);
        mRequest.add("smsKey", "YOUR_SMS_KEY");
        mRequest.add("isReg", "false");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GetVM>(this, true, GetVM.class) {
            @Override
            public void doWork(GetVM t, String o, String response) {
                System.out.print(response);
                // Removing any pending tick first keeps a second success from running two
                // countdowns at once. The first tick comes one second later.
                handler_time.removeCallbacks(runnable);
                handler_time.postDelayed(runnable, 1000);
                Utils.showToast(TiXianActivity.this, "验证码已发到您手机，请注意查收！");
            }

            @Override
            public void onFinally(JSONObject jo, String what, boolean isNet) {
                super.onFinally(jo, what, isNet);
                // isfirst is set to true after each request finishes and is passed as the last
                // argument to later CallServer requests.
                isfirst = true;
                // Any result code other than "100" shows the server's info message. A response
                // without "info" is silently ignored.
                if (!what.equals("100")) {
                    try {
                        Utils.showToast(TiXianActivity.this, jo.getString("info"));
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

    private void getShouXuFei() {
        mRequest = NoHttp.createStringRequest(HttpIp.ShouXuFei, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GATiXianLiLvM>(this, true, GATiXianLiLvM.class) {
            @Override
            public void doWork(GATiXianLiLvM t, String o, String response) {
                // Sets the rate and resets the fee text to zero.
                lilv = t.getObject().getCashRate();
                tvShouxufei.setText("手续费" + lilv + "%,扣除费用￥0");
                // Runs the watcher by hand with the current amount, so an amount typed before the
                // rate arrived gets its fee worked out.
                textWatcher.onTextChanged(tvPrice.getText(), 0, 0, 0);
            }

            @Override
            public void onFinally(JSONObject jo, String what, boolean isNet) {
                super.onFinally(jo, what, isNet);
                isfirst = true;
                if (!what.equals("100")) {
                    try {
                        Utils.showToast(TiXianActivity.this, jo.getString("info"));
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

    private void submit() {
        mRequest = NoHttp.createStringRequest(HttpIp.YuETiXian, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // Amount, card id, SMS code and phone number are sent as plain form fields. The token
        // header identifies the user, as in getShouXuFei.
        mRequest.add("amount", tvPrice.getText().toString());
        mRequest.add("bankCardId", bid);
        mRequest.add("smscode", etYanzhengma.getText().toString());
        mRequest.add("mobile", sp.getString("tel",""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM t, String o, String response) {
                // On success the server's info text is shown and the screen closes.
                Utils.showToast(TiXianActivity.this, t.getInfo());
                finish();
            }

            @Override
            public void onFinally(JSONObject jo, String what, boolean isNet) {
                super.onFinally(jo, what, isNet);
                isfirst = true;
                if (!what.equals("100")) {
                    try {
                        Utils.showToast(TiXianActivity.this, jo.getString("info"));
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

    /**
     * Seconds left in the code countdown. It is reset to 60 when it reaches zero, so the next
     * request starts from 60.
     */
    private int timer = 60;

    private Handler handler_time = new Handler();

    /**
     * Each tick lowers timer by one. While it is above zero the tick reposts itself one second
     * later and keeps the button disabled with the seconds left, so the first label reads 59 and
     * the button is re-enabled after 60 ticks.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timer--;
            if (timer == 0) {
                btnGetV.setClickable(true);
                btnGetV.setText("获取验证码");
                timer = 60;
            } else {
                handler_time.postDelayed(this, 1000);
                btnGetV.setText(timer + "秒后继续");
                btnGetV.setClickable(false);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending tick so the runnable does not touch the button after the activity is
        // gone.
        handler_time.removeCallbacks(runnable);
        super.onDestroy();
    }

}
