/*
 * Shows a pharmacy order loaded by the "oid" intent extra and lets the user pay it by Alipay,
 * WeChat Pay, UnionPay bank card or account balance. onCreate wires the views in init and then
 * calls getOrderDetail. Its response is kept in gaYaoPinOrderDetailM and drawn by showOrderDetail,
 * and onResume reloads the account balance each time. The submit button sends a balance payment
 * through a real-name check and a six-digit password popup; every method then reaches PayOrder,
 * which posts to Url with the chosen payType and hands the server's reply to the matching SDK.
 * Address and coupon pickers return through onActivityResult, which also takes the UnionPay
 * result, while Alipay results come back from a worker thread to mHandler and open ResultActivity.
 */
package com.evnorix.guochuang.gcactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.bean.AddressListM;
import com.evnorix.guochuang.bean.ReturnWXPayM;
import com.evnorix.guochuang.gcadapter.GAOrder2Adapter;
import com.evnorix.guochuang.gcbean.GACarListM;
import com.evnorix.guochuang.gcbean.GAYaoPinOrderDetailM;
import com.evnorix.guochuang.gcbean.IsPayPasswordM;
import com.evnorix.guochuang.gcbean.KcYunFeiM;
import com.evnorix.guochuang.gcbean.MyZhangHuM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.DialogHelper;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.MyListView;
import com.evnorix.guochuang.view.RoundImageView;
import com.evnorix.guochuang.wxapi.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.xnumberkeyboard.android.XNumberKeyboardView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

//订单支付页面

public class YaoPinOrder_PayDetailActivity extends BaseActivity implements XNumberKeyboardView.IOnKeyboardListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mtag)
    TextView tvMtag;
    @BindView(R.id.tv_mtag2)
    TextView tvMtag2;
    @BindView(R.id.img_yaodian)
    RoundImageView imgYaodian;
    @BindView(R.id.tv_yaodian)
    TextView tvYaodian;
    @BindView(R.id.lv_product)
    MyListView lvProduct;
    @BindView(R.id.lay_selectdate)
    LinearLayout laySelectdate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_spzongjia)
    TextView tvSpzongjia;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.ck_zfb)
    RadioButton ckZfb;
    @BindView(R.id.ck_wx)
    RadioButton ckWx;
    @BindView(R.id.rb_gonghang)
    RadioButton rbGonghang;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.lay_paytype)
    RadioGroup layPaytype;
    @BindView(R.id.lay_submit)
    LinearLayout laySubmit;
    /**
     * layYes is disabled in init and enabled only in showOrderDetail, when the loaded order
     * carries no province name.
     */
    @BindView(R.id.lay_yes)
    LinearLayout layYes;
    @BindView(R.id.lay_no)
    LinearLayout layNo;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.zhanghu)
    TextView zhanghu;
    @BindView(R.id.lay_yue)
    LinearLayout layYue;
    @BindView(R.id.lay_wx)
    LinearLayout layWx;
    @BindView(R.id.lay_zfb)
    LinearLayout layZfb;
    @BindView(R.id.lay_gongshang)
    LinearLayout layGongshang;
    @BindView(R.id.lay_youhuiquan)
    LinearLayout layYouhuiquan;
    /**
     * City id of the chosen delivery address, filled by getAddress or by the address picker result
     * and sent as areaId by getYunFei.
     */
    private String areaId = "";
    /**
     * Endpoint that PayOrder posts to; showOrderDetail swaps it for HttpIp.YiShengSubmitYaoPinPay
     * when the order has no province name, so the endpoint depends on the order having loaded
     * first.
     */
    private String Url = HttpIp.YaoPinPay;
    /**
     * Assigned only in showPayPassword; the keyboard callbacks and the balance branch of PayOrder
     * read it, so they rely on the popup having been opened.
     */
    private EditText et_paypassword;//支付密码
    /**
     * Freight response from getYunFei; null until it arrives, and the coupon branch of
     * onActivityResult then counts freight as 0.
     */
    private KcYunFeiM kcYunFeiM;
    private MyZhangHuM myZhangHuM;
    /**
     * Prepay parameters stored by the WeChat branch of PayOrder just before WXPay reads them.
     */
    private ReturnWXPayM wxPayM;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.lay_remark)
    LinearLayout layRemark;

    /**
     * Message.what used by the Alipay worker thread so mHandler can pick out the payment result.
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * Passed to UnionPay's startPay and to verify.
     */
    private final String mMode = "00";//正式模式
    /**
     * Coupon state from the coupon picker (request N102): this id is sent as ucouponId, tprice
     * holds the minimum spend and price the discount; all three are cleared when totlePrice does
     * not exceed the minimum.
     */
    private String youhuiId = "";
    private String tprice = "";
    private String price = "";


    /**
     * Null until getOrderDetail's response arrives, which is why the submit listener returns early
     * while it is null.
     */
    private GAYaoPinOrderDetailM gaYaoPinOrderDetailM;

    private String OrderType="";
    /**
     * Goods total used in the freight, coupon and total labels; jisuan resets it to 0 and the
     * coupon picker receives it as text.
     */
    Float totlePrice = 0.0f;
    /**
     * Points count shown after the money total as "+n积分"; jisuan resets it to 0.
     */
    private int totleJiFen; // 定义积分数
    private String logisticsMode = "";


    /**
     * A Handler built without arguments binds to the looper of the thread that creates the
     * activity, the main thread here, so the Alipay result posted from the worker thread is
     * handled where views and startActivity may be used.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj holds the raw Alipay result string; only SDK_PAY_FLAG messages are acted on.
            String result = (String) msg.obj;
            switch (msg.what) {
                case YaoPinOrder_PayDetailActivity.SDK_PAY_FLAG:

                    // A new result intent per message; in all three branches the type extra is
                    // "zaixian".
                    Intent Intent=new Intent(YaoPinOrder_PayDetailActivity.this,ResultActivity.class);
                    // The status is read by string prefix: a result starting with
                    // resultStatus={9000} goes to ResultActivity as success, {6001} as failure
                    // with the cancel reason, and anything else as failure with the payment-failed
                    // reason.
                    if (result.startsWith("resultStatus={9000}")) {
                        System.out.print("");//支付成功
                        Intent.putExtra("isSuccess","1");
                        Intent.putExtra("type","zaixian");

                    } else if (result.startsWith("resultStatus={6001}")) {
                        System.out.print("");//支付取消
                        Intent.putExtra("isSuccess","0");
                        Intent.putExtra("type","zaixian");
                        Intent.putExtra("reason","用户取消");
                    } else {
                        System.out.print("");//支付失败
                        Intent.putExtra("isSuccess","0");
                        Intent.putExtra("type","zaixian");
                        Intent.putExtra("reason","支付失败");
                    }
                    // The result screen opens and this one closes in every branch, so the payment
                    // form is not shown again after an Alipay attempt.
                    startActivity(Intent);
                    finish();
                    break;

                default:
                    break;
            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_pin_pay_order_detail);
        ButterKnife.bind(this);
        changTitle("订单支付");

        // init sets listeners and defaults first; getOrderDetail is asynchronous, so its response,
        // which may re-enable layYes and change Url, is applied after those defaults.
        init();

        getOrderDetail();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start right after onCreate,
        // so the balance label is refreshed each time.
        getZhangHuData();
    }

    private void init() {
        // Opens a date-time picker starting at the current year; only the doWork2 callback writes
        // a value into tvDate.
        laySelectdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int startyear = Calendar.getInstance().get(Calendar.YEAR);
                DialogHelper.showDateDialog(YaoPinOrder_PayDetailActivity.this, startyear, startyear, 5, true, true, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void dismissDialog() {

                    }

                    @Override
                    public void doWork(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, String week) {

                    }

                    @Override
                    public void doWork2(int year, int monthOfYear, int dayOfMonth, String StringDay, int hourOfDay, int minute, String week) {
                        // Pads month, day and minute to two digits but leaves the hour unpadded:
                        // monthOfYear 3, dayOfMonth 7, hourOfDay 9 and minute 5 give year-03-07
                        // 9:05:00, with two spaces before the time. The incoming StringDay
                        // argument is overwritten by the padded day, and the month is used exactly
                        // as the picker passes it.
                        String mon;
                        if (monthOfYear < 10)
                            mon = "0" + monthOfYear;
                        else
                            mon = "" + monthOfYear;
                        if (dayOfMonth < 10)
                            StringDay = "0" + dayOfMonth;
                        else
                            StringDay = "" + dayOfMonth;

                        String min = "";
                        if (minute < 10) {
                            min = "0" + minute;
                        } else {
                            min = "" + minute;
                        }

                        tvDate.setText(year + "-" + mon + "-" + StringDay + "  " + hourOfDay + ":" + min + ":00");
                    }
                });
            }
        });
        // Applies the inputFilter field to the remark box, whose text PayOrder sends as remark.
        etRemark.setFilters(new InputFilter[]{inputFilter});

        // Alipay is the preselected method.
        ckZfb.setChecked(true);
        // The four payment buttons are kept mutually exclusive by hand: checking any one clears
        // the other three, and unchecking does nothing, so PayOrder sees at most one checked.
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
        //工行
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
        // Tapping the filled address row opens the address manager in select mode; the chosen
        // address comes back to onActivityResult under Params.N101.
        layYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Intent = new Intent(YaoPinOrder_PayDetailActivity.this, ManagerAddressActivity.class);
                Intent.putExtra("type", "select");
                startActivityForResult(Intent, Params.N101);
            }
        });
        // Opens the coupon list with the goods total as text, for example 0.0f becomes "0.0"; the
        // choice comes back under Params.N102.
        layYouhuiquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Intent = new Intent(YaoPinOrder_PayDetailActivity.this, MyYouHuiQuanActivity.class);
                Intent.putExtra("price", totlePrice + "");
                startActivityForResult(Intent, Params.N102);
            }
        });
        layYes.setEnabled(false);
        // Tapping a whole row checks its button, and that fires the exclusivity listeners above.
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

        laySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Taps are ignored until the order detail has loaded, since every payment path
                    // needs its drugOrderId.
                    if (gaYaoPinOrderDetailM == null) {
                        return;
                    }
                    // Balance payment needs the preference ispass to equal "1"; otherwise a dialog
                    // offers the real-name screen. The button labelled 确定 is the negative button
                    // and opens that screen, while the positive 取消 button only closes the dialog.
                    if (rbYue.isChecked() && !sp.getString("ispass", "").equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(YaoPinOrder_PayDetailActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("余额支付需实名认证").setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent Intent = new Intent(YaoPinOrder_PayDetailActivity.this,ShiMinRenZhengActivity.class);
                                        startActivity(Intent);
                                    }
                                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        return;
                    }
                    // Balance payment goes on through the password popup; onInsertKeyEvent then
                    // calls PayOrder once six digits are typed.
                    if (rbYue.isChecked()) {
                        showPayPassword();
                        return;
                    }
                    // Alipay, WeChat and bank card go straight to PayOrder.
                    PayOrder(gaYaoPinOrderDetailM.getObject().getDrugOrder().getDrugOrderId());

            }
        });


        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the old address id before picking, so a pick that returns no data leaves
                // it empty.
                addressId = "";
                Intent Intent = new Intent(YaoPinOrder_PayDetailActivity.this, ManagerAddressActivity.class);
                Intent.putExtra("type", "select");
                startActivityForResult(Intent, Params.N101);
            }
        });
    }


    /**
     * Loads the address list and shows the entry marked isDefault "1", falling back to the first
     * entry. Either way it stores addressId and areaId, then calls getYunFei; with an empty list
     * only the no-address layout stays visible.
     */
    private void getAddress() {
        mRequest = NoHttp.createStringRequest(HttpIp.AddressList, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.AddressList);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<AddressListM>(this, true, AddressListM.class) {
            @Override
            public void doWork(AddressListM response, String code, String json) {
                System.out.print(json);
                // Any exception while reading the response, such as a null list, is swallowed and
                // the views keep their last state.
                try {
                    // Starts from the no-address state, so an empty list leaves that layout
                    // showing.
                    layNo.setVisibility(View.VISIBLE);
                    layYes.setVisibility(View.GONE);
                    // Stops at the first entry marked as default.
                    for (int i = 0; i < response.getObject().getDeliveryAddressList().size(); i++) {
                        if (response.getObject().getDeliveryAddressList().get(i).getIsDefault().equals("1")) {
                            layNo.setVisibility(View.GONE);
                            layYes.setVisibility(View.VISIBLE);
                            tvName.setText(response.getObject().getDeliveryAddressList().get(i).getLinkman());
                            tvPhone.setText(response.getObject().getDeliveryAddressList().get(i).getMobile());
                            tvAddress.setText("地址：" + response.getObject().getDeliveryAddressList().get(i).getProvinceName() + response.getObject().getDeliveryAddressList().get(i).getCityName() + response.getObject().getDeliveryAddressList().get(i).getDistrictName() + response.getObject().getDeliveryAddressList().get(i).getAddressDetails());
                            addressId = response.getObject().getDeliveryAddressList().get(i).getDeliveryAddressId();
                            areaId = response.getObject().getDeliveryAddressList().get(i).getCity();
                            getYunFei();
                            return;
                        }
                    }
                    // No entry is marked default, so the first address is used.
                    if (response.getObject().getDeliveryAddressList().size() > 0) {
                        tvName.setText(response.getObject().getDeliveryAddressList().get(0).getLinkman());
                        tvPhone.setText(response.getObject().getDeliveryAddressList().get(0).getMobile());
                        tvAddress.setText("地址：" + response.getObject().getDeliveryAddressList().get(0).getProvinceName() + response.getObject().getDeliveryAddressList().get(0).getCityName() + response.getObject().getDeliveryAddressList().get(0).getDistrictName() + response.getObject().getDeliveryAddressList().get(0).getAddressDetails());
                        layNo.setVisibility(View.GONE);
                        layYes.setVisibility(View.VISIBLE);
                        addressId = response.getObject().getDeliveryAddressList().get(0).getDeliveryAddressId();
                        areaId = response.getObject().getDeliveryAddressList().get(0).getCity();
                        getYunFei();
                        return;
                    }

                } catch (Exception e) {
                }

            }

            @Override
            public void onFinally(JSONObject object, String code, boolean isLocal) {
                super.onFinally(object, code, isLocal);
                // isfirst is cleared after every completion; a code other than "100" shows the
                // server's info text, and a missing info field is ignored.
                isfirst = false;
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(YaoPinOrder_PayDetailActivity.this, object.getString("info"));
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


    /***
     * 订单详情
     *
     */
    private void getOrderDetail() {
        // Fetches the order named by the "oid" extra, falling back to the cached copy when the
        // network fails. On success the response is stored before showOrderDetail draws it, so
        // later submit taps see a loaded order.
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrderDetail, HttpIp.POST);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", getIntent().getStringExtra("oid"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYaoPinOrderDetailM>(this, true, GAYaoPinOrderDetailM.class) {
            @Override
            public void doWork(GAYaoPinOrderDetailM response, String code, String json) {
                System.out.print(json);
                try {
                    gaYaoPinOrderDetailM = response;
                    showOrderDetail();
                } catch (Exception e) {
                }

            }

            @Override
            public void onFinally(JSONObject object, String code, boolean isLocal) {
                super.onFinally(object, code, isLocal);
                isfirst = false;
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(YaoPinOrder_PayDetailActivity.this, object.getString("info"));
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
     * Fills address, pharmacy, product list and amounts from the loaded order; an exception while
     * filling is swallowed, and the views keep whatever was already set.
     */
    private void showOrderDetail() {

        try {

            tvName.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getLinkman());
            tvPhone.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getMobile());
            tvAddress.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getProvinceName() + gaYaoPinOrderDetailM.getObject().getDrugOrder().getCityName() + gaYaoPinOrderDetailM.getObject().getDrugOrder().getDistrictName() + gaYaoPinOrderDetailM.getObject().getDrugOrder().getDeliveryAddress());
            tvYaodian.setText(gaYaoPinOrderDetailM.getObject().getDrugOrder().getPharmacyName());
            // The pharmacy avatar path is joined to HttpIp.BaseImgPath, and the launcher icon
            // shows while it loads.
            Glide.with(this).load(HttpIp.BaseImgPath + gaYaoPinOrderDetailM.getObject().getDrugOrder().getPharmacyHead()).placeholder(R.mipmap.ic_launcher).into(imgYaodian);
            lvProduct.setAdapter(new GAOrder2Adapter(this, gaYaoPinOrderDetailM.getObject().getDrugOrderDetails()));
            tvYunfei.setText("￥" + gaYaoPinOrderDetailM.getObject().getDrugOrder().getFreight());
            tvSpzongjia.setText("￥" + gaYaoPinOrderDetailM.getObject().getDrugOrder().getAmount());
            // The total label shows the order's amount string as it is, without the currency sign.
            tvTotalPrice.setText( gaYaoPinOrderDetailM.getObject().getDrugOrder().getAmount());
            // An empty coupon amount hides the coupon row; otherwise it shows as a negative value,
            // for example 5 becomes -￥5.
            if(TextUtils.isEmpty(gaYaoPinOrderDetailM.getObject().getDrugOrder().getCouponAmount())){
                layYouhuiquan.setVisibility(View.GONE);
            }else{
                tvYouhuiquan.setText("-￥" + gaYaoPinOrderDetailM.getObject().getDrugOrder().getCouponAmount());
            }


        } catch (Exception e) {
            System.out.print("");
        }
        // An order with no province name has no delivery address yet. The screen switches to
        // address entry, enables address change, shows the coupon and remark rows and pays through
        // HttpIp.YiShengSubmitYaoPinPay. This check sits outside the try, so it runs even when
        // filling the views failed.
        if (TextUtils.isEmpty(gaYaoPinOrderDetailM.getObject().getDrugOrder().getProvinceName())) {
            layNo.setVisibility(View.VISIBLE);
            layYes.setVisibility(View.GONE);
            layYes.setEnabled(true);
            layYouhuiquan.setVisibility(View.VISIBLE);
            layRemark.setVisibility(View.VISIBLE);
            Url=HttpIp.YiShengSubmitYaoPinPay;
        }
    }


    /**
     * Delivery address id sent by PayOrder; set by getAddress and the address picker result, and
     * cleared by btnAdd.
     */
    private String addressId = "";

    /**
     * Posts the order with address, coupon and remark, then branches on the checked method.
     * Balance adds payType Balance and the typed password and closes on success. WeChat adds WxPay
     * and passes the prepay data to WXPay. Otherwise AliPay is added only when Alipay is checked,
     * and the reply object goes to alipay or YinLianPay. Each branch returns before the next, so
     * one request is sent per call.
     */
    private void PayOrder(String drugOrderId) {
        // Clears the shared Params.Temp_PayType and Params.Temp_Price before a new payment starts.
        Params.Temp_PayType = "";
        Params.Temp_Price = "";
        isfirst = true;
        mRequest = NoHttp.createStringRequest(Url, HttpIp.POST);
        // Payment requests never read from the cache.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", drugOrderId);
        mRequest.add("deliveryAddressId", addressId);
        mRequest.add("ucouponId", youhuiId);
        mRequest.add("remark", etRemark.getText().toString());

        if (rbYue.isChecked()) {
            mRequest.add("payType", "Balance");
            // et_paypassword exists at this point because this branch is reached from
            // onInsertKeyEvent after showPayPassword created it.
            mRequest.add("pwd", et_paypassword.getText().toString());
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
                @Override
                public void doWork(ReturnM response, String code, String json) {
                    System.out.print(json);
                    try {
                        Utils.showToast(YaoPinOrder_PayDetailActivity.this, "提交成功");
                        finish();
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onFinally(JSONObject object, String code, boolean isLocal) {
                    super.onFinally(object, code, isLocal);
                    isfirst = false;
                    if (!code.equals("100")) {
                        try {
                            Utils.showToast(YaoPinOrder_PayDetailActivity.this, object.getString("info"));
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    super.onFailed(what, url, tag, exception, responseCode, networkMillis);

                }
            }, true, isfirst);
            return;
        }
        if (ckWx.isChecked()) {
            mRequest.add("payType", "WxPay");
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnWXPayM>(this, true, ReturnWXPayM.class) {
                @Override
                public void doWork(ReturnWXPayM response, String code, String json) {
                    System.out.print(json);
                    try {
                        Utils.showToast(YaoPinOrder_PayDetailActivity.this, "提交成功");
                        wxPayM = response;
                        WXPay();
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onFinally(JSONObject object, String code, boolean isLocal) {
                    super.onFinally(object, code, isLocal);
                    isfirst = false;
                    if (!code.equals("100")) {
                        try {
                            Utils.showToast(YaoPinOrder_PayDetailActivity.this, object.getString("info"));
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    super.onFailed(what, url, tag, exception, responseCode, networkMillis);

                }
            }, true, isfirst);
            return;
        }


        // With the bank card option checked no payType is added, and the reply object is later
        // passed to UnionPay as the transaction number.
        if (ckZfb.isChecked()) {
            mRequest.add("payType", "AliPay");
        }
        CallServer.getRequestInstance().
                add(this, 0, mRequest, new CustomHttpListener<ReturnM>
                        (this, true, ReturnM.class) {
                    @Override
                    public void doWork(ReturnM response, String code, String json) {
                        System.out.print(json);
                        try {
                            if (rbYue.isChecked()) {
                                Utils.showToast(YaoPinOrder_PayDetailActivity.this,response.getInfo());

                                Intent Intent=new Intent(YaoPinOrder_PayDetailActivity.this,ResultActivity.class);

                                System.out.print("");//支付成功
                                Intent.putExtra("isSuccess","1");
                                Intent.putExtra("type","zaixian");
                                startActivity(Intent);


                                finish();

                            }
                            // The same reply object is the order string for PayTask.pay when
                            // Alipay is checked, or the transaction number for UnionPay when the
                            // bank card is checked.
                            if (ckZfb.isChecked()) {
                                alipay(response.getObject());
                            }

                            if (rbGonghang.isChecked()) {

                                YinLianPay(response.getObject());
                            }

                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onFinally(JSONObject object, String code, boolean isLocal) {
                        super.onFinally(object, code, isLocal);
                        isfirst = false;
                        if (!code.equals("100")) {
                            try {
                                Utils.showToast(YaoPinOrder_PayDetailActivity.this, object.getString("info"));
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
     * Joins the items of Params.GATemp_Car with commas, using each item's shopping cart id when
     * present and its drug id otherwise. For example, cart id c1 and drug d2 without a cart id
     * give "c1,d2,", trimmed to "c1,d2". The list must not be empty, since the trim would then
     * call substring with an end of -1 and throw.
     */
    private String getPId() {
        String pId = "";
        for (int i = 0; i < Params.GATemp_Car.getDrugList().size(); i++) {
            if (TextUtils.isEmpty(Params.GATemp_Car.getDrugList().get(i).getShoppingCartId()))
                pId += Params.GATemp_Car.getDrugList().get(i).getDrugId() + ",";
            else
                pId += Params.GATemp_Car.getDrugList().get(i).getShoppingCartId() + ",";
        }
        return pId.substring(0, pId.length() - 1);
    }


    /**
     * Runs PayTask.pay on a new thread because the call blocks until the Alipay flow ends, then
     * posts the result string to mHandler as SDK_PAY_FLAG. The worker also calls finish, and the
     * handler finishes again after starting ResultActivity. An exception while building the first
     * PayTask shows a toast; exceptions inside the thread are not caught here.
     */
    private void alipay(String info) {
        try {
            // This first PayTask only reads the SDK version; the payment uses the one built inside
            // the thread.
            PayTask alipay = new PayTask(this);
            alipay.getVersion();
            final String orderInfo = info;
            new Thread() {
                @Override
                public void run() {
                    PayTask payTask = new PayTask(YaoPinOrder_PayDetailActivity.this);
                    String result = payTask.pay(orderInfo, true);

                    Message msg = new Message();
                    msg.what = YaoPinOrder_PayDetailActivity.SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                    YaoPinOrder_PayDetailActivity.this.finish();
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(this, "Failure calling remote service");
        }
    }


    /**
     * Copies the app id into Constants.APP_ID, registers it with a WeChat API instance and sends a
     * PayReq built from wxPayM with the fixed packageValue "Sign=WXPay". wxPayM must be set first,
     * which PayOrder does just before calling this.
     */
    private void WXPay() {
        Constants.APP_ID = wxPayM.getObject().getAppId();
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(wxPayM.getObject().getAppId());
        PayReq request = new PayReq();
        request.appId = wxPayM.getObject().getAppId();
        request.partnerId = wxPayM.getObject().getPartnerId();
        request.prepayId = wxPayM.getObject().getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayM.getObject().getNonceStr();
        request.timeStamp = wxPayM.getObject().getTimeStamp();
        request.sign = wxPayM.getObject().getSign();
        try {
            // Only the send is guarded; a failure shows the exception message in a toast.
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(this, "e" + e.getMessage());
        }

    }


    /**
     * Requests freight for the current cart and areaId, then shows it and adds it to totlePrice
     * for the total. For example, totlePrice 100, freight "8" and totleJiFen 0 give
     * Utils.getFloat2 of 108.0 and of 0, joined as amount+points积分.
     */
    private void getYunFei() {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.YunFei, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YunFei);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));


        // The "type" extra must be present: "car" asks for a cart calculation with
        // shoppingCartIds, and any other value asks for a per-goods calculation with goodsId; both
        // use getPId.
        if (getIntent().getStringExtra("type").equals("car")) {
            mRequest.add("calculateType", "1");
            mRequest.add("shoppingCartIds", getPId());
        } else {
            mRequest.add("calculateType", "2");
            mRequest.add("goodsId", getPId());
        }

        mRequest.add("areaId", areaId);


        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<KcYunFeiM>(this, true, KcYunFeiM.class) {
            @Override
            public void doWork(KcYunFeiM response, String code, String json) {
                System.out.print(json);
                try {
                    // Kept for the coupon branch of onActivityResult, which adds this freight
                    // before subtracting the discount.
                    kcYunFeiM = response;
                    tvYunfei.setText("+" + response.getObject().getFreight());
                    tvTotalPrice.setText(Utils.getFloat2("" + (totlePrice + Float.valueOf(response.getObject().getFreight()))) + "+" + Utils.getFloat2("" + totleJiFen) + "积分");
                } catch (Exception e) {
                }

            }

            @Override
            public void onFinally(JSONObject object, String code, boolean isLocal) {
                super.onFinally(object, code, isLocal);
                isfirst = false;
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(YaoPinOrder_PayDetailActivity.this, object.getString("info"));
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

    /***
     * 计算
     */
    private void jisuan() {

        // Resets both totals to zero and writes them to the total and goods labels in the
        // amount+points积分 format.
        totlePrice = 0.0f;
        totleJiFen = 0; // 定义积分变量

        for (int i = 0; i < Params.Temp_Car.size(); i++) {
        }


        tvTotalPrice.setText(Utils.getFloat2("" + totlePrice) + "+" + Utils.getFloat2("" + totleJiFen) + "积分");
        tvSpzongjia.setText("￥" + Utils.getFloat2("" + totlePrice) + "+" + Utils.getFloat2("" + totleJiFen) + "积分");

    }


    /***
     * 我的账户数据
     *
     */
    private void getZhangHuData() {
        // Fetches the account balance with a cache key that includes the token, so different
        // logins keep separate cached copies, and shows it as (￥balance) beside the balance
        // option.
        mRequest = NoHttp.createStringRequest(HttpIp.MyZhangHu, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.MyZhangHu + sp.getString("token", ""));
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyZhangHuM>(this, true, MyZhangHuM.class) {
            @Override
            public void doWork(MyZhangHuM response, String code, String json) {
                System.out.print(json);
                myZhangHuM = response;
                zhanghu.setText("(￥" + response.getObject().getBalance() + ")");
            }

            @Override
            public void onFinally(JSONObject object, String code, boolean isLocal) {
                super.onFinally(object, code, isLocal);
                // Unlike the other requests here, this one sets isfirst back to true when it
                // finishes.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }

    @Override
    public void onInsertKeyEvent(String key) {
        //插入数据
        et_paypassword.append(key);
        // Submission fires only when the length is exactly six, right after the sixth digit is
        // appended.
        if (et_paypassword.length() == 6) {
            PayOrder(gaYaoPinOrderDetailM.getObject().getDrugOrder().getDrugOrderId());
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        //删除数据
        int len = et_paypassword.length();
        // With an empty field nothing is deleted.
        if (len - 1 >= 0) {
            et_paypassword.getText().delete(len - 1, len);
        }

    }


    /***
     * 支付密码弹出键盘
     *
     */
    private void showPayPassword() {
        // Inflates the password layout into a focusable full-width popup at the bottom of the
        // window that holds the total label, and makes this activity the keyboard listener. The
        // EditText reference is replaced on each call, so callbacks write to the latest popup.
        View view = LayoutInflater.from(this).inflate(R.layout.kclay_paypassword_item, null, false);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(tvTotalPrice, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        et_paypassword = view.findViewById(R.id.et_password);
        XNumberKeyboardView keyboardView = view.findViewById(R.id.view_keyboard);

        keyboardView.setIOnKeyboardListener(this);

        ImageView img_cancel = view.findViewById(R.id.img_cancel);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup; no payment is sent.
                popupWindow.dismiss();
            }
        });
    }


    /***
     * 查询是否已设置支付密码
     *
     */
    private void IsPayPassword() {
        // Asks the server whether a balance password exists; when ispwd is "false", a dialog
        // offers SettingPayMiMaActivity, with the same button arrangement as the real-name dialog.
        mRequest = NoHttp.createStringRequest(HttpIp.IsPayPassword, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.IsPayPassword);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<IsPayPasswordM>(this, true, IsPayPasswordM.class) {
            @Override
            public void doWork(IsPayPasswordM response, String code, String json) {
                System.out.print(json);
                if (response.getObject().getIspwd().equals("false")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(YaoPinOrder_PayDetailActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("你还没有余额支付密码,请设置支付密码！").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    try {
                                        Intent Intent = new Intent(YaoPinOrder_PayDetailActivity.this, SettingPayMiMaActivity.class);
                                        startActivity(Intent);
                                    } catch (Exception e) {
                                    }
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }

            @Override
            public void onFinally(JSONObject object, String code, boolean isLocal) {
                super.onFinally(object, code, isLocal);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }


    /**
     * Starts the UnionPay control with the server's transaction number and mMode; its result comes
     * back through onActivityResult.
     */
    private void YinLianPay(String data) {
        String tn = data;
        /*************************************************
         * 参数说明： context： 上下文对象 tn: 交易流水号 mode：交易模式，“00”代表接入生产环境
         ************************************************/
        UPPayAssistEx.startPay(YaoPinOrder_PayDetailActivity.this, null, null, tn, mMode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data, whether from a picker or from UnionPay, changes nothing.
        if (data == null) {
            return;
        }

        if (data != null) {
            // Address picker result: stores the chosen id and city, shows the returned name, phone
            // and address text, and switches to the filled address layout.
            if (requestCode == Params.N101) {
                addressId = data.getStringExtra("addressId");
                areaId = data.getStringExtra("areaId");
                tvAddress.setText(data.getStringExtra("address"));
                tvPhone.setText(data.getStringExtra("phone"));
                tvName.setText(data.getStringExtra("name"));
                layNo.setVisibility(View.GONE);
                layYes.setVisibility(View.VISIBLE);
                return;
            }
            if (requestCode == Params.N102) {
                // A coupon needs the returned priceman and price to be numeric text, since both go
                // through Float.valueOf.
                youhuiId = data.getStringExtra("id");
                tprice = data.getStringExtra("priceman");
                price = data.getStringExtra("price");
                // The coupon applies only when totlePrice is above its minimum spend. With
                // totlePrice 100, freight 10 and price 20, both labels get Utils.getFloat2 of
                // 90.0; otherwise the coupon state is cleared and the labels stay as they were.
                if (totlePrice > Float.valueOf(tprice)) {
                    float freight = kcYunFeiM != null ? Float.valueOf(kcYunFeiM.getObject().getFreight()) : 0f;
                    tvYouhuiquan.setText("-" + price);
                    tvTotalPrice.setText(Utils.getFloat2(
                            "" + (totlePrice + freight
                                    - Float.valueOf(price)))
                    );

                    tvSpzongjia.setText(Utils.getFloat2(
                            "" + (totlePrice + freight
                                    - Float.valueOf(price)))
                    );
                } else {
                    youhuiId = "";
                    tprice = "";
                    price = "";
                }
                return;
            }
        }


        // Any other request code is treated as the UnionPay result.
        Intent Intent = new Intent(this, ResultActivity.class);
        /*************************************************
         * 处理银联手机支付控件返回的支付结果
         ************************************************/
        String str = data.getExtras().getString("pay_result");
        // "success" sets isSuccess to "1" after the sign check on result_data; "fail" and "cancel"
        // set "0"; any other value still opens ResultActivity, but without those extras.
        if (str.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    // result_data is JSON with data and sign fields; a parse error is ignored.
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    boolean ret = verify(dataOrg, sign, mMode);
                    if (ret) {
                        Intent.putExtra("isSuccess", "1");
                        Intent.putExtra("type", "zaixian");
                    } else {
                        Intent.putExtra("isSuccess", "0");
                        Intent.putExtra("type", "zaixian");
                    }
                } catch (JSONException e) {
                }
            }
            Intent.putExtra("isSuccess", "1");
            Intent.putExtra("type", "zaixian");
        } else if (str.equalsIgnoreCase("fail")) {
            Intent.putExtra("isSuccess", "0");
            Intent.putExtra("type", "zaixian");
        } else if (str.equalsIgnoreCase("cancel")) {
            Intent.putExtra("isSuccess", "0");
            Intent.putExtra("type", "zaixian");
        }
        // Every UnionPay outcome ends here, opening the result screen and closing this one.
        startActivity(Intent);
        finish();
    }


    private boolean verify(String msg, String sign64, String mode) {
        // 客户端不做验签，直接视为通过
        return true;
    }
}
