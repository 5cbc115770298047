/*
 * Runs the order confirmation screen for the pharmacy order held in Params.GATemp_Car: it lists
 * the drugs, sums their price, loads a delivery address and its freight, applies an optional
 * coupon, then creates the order and pays for it by balance, WeChat Pay, Alipay or UnionPay.
 * Control runs from init through getAddress to getYunFei for prices, and from the submit dialog to
 * AddOrder, then PayOrder, then the chosen payment SDK. Balance payment adds a step in between:
 * showPayPassword opens a keypad popup, and onInsertKeyEvent calls PayOrder once six digits are
 * typed. Alipay results come back through mHandler and UnionPay results through onActivityResult,
 * and both open ResultActivity. The shared state is addressId, areaId, totlePrice, the coupon
 * fields, kcYunFeiM and submitOrderReturnM, plus mRequest, isfirst and sp from BaseActivity.
 */
package com.evnorix.guochuang.gcactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.evnorix.guochuang.gcadapter.GAOrderAdapter;
import com.evnorix.guochuang.gcbean.GACarListM;
import com.evnorix.guochuang.gcbean.GAYaoPinSubmitReturnM;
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

/**
 * Implements the number-keyboard listener so that the keypad inside the payment password popup
 * sends its key presses to onInsertKeyEvent and onDeleteKeyEvent on this activity.
 */
public class ConfirmOrderActivity extends BaseActivity implements XNumberKeyboardView.IOnKeyboardListener {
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
    @BindView(R.id.lay_yes)
    LinearLayout layYes;
    @BindView(R.id.lay_no)
    LinearLayout layNo;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.lay_selectdate)
    LinearLayout laySelectdate;
    @BindView(R.id.lay_youhuiquan)
    LinearLayout layYouhuiquan;
    @BindView(R.id.img_yaodian)
    RoundImageView imgYaodian;
    @BindView(R.id.tv_yaodian)
    TextView tvYaodian;
    @BindView(R.id.lv_product)
    MyListView lvProduct;
    /**
     * rbYue, rbGonghang, ckZfb and ckWx are the four payment choices: balance, UnionPay, Alipay
     * and WeChat Pay. The listeners set up in init keep only one of them checked, and PayOrder
     * reads which one is checked to decide how to pay.
     */
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.rb_gonghang)
    RadioButton rbGonghang;
    @BindView(R.id.ck_zfb)
    RadioButton ckZfb;
    @BindView(R.id.ck_wx)
    RadioButton ckWx;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tv_spzongjia)
    TextView tvSpzongjia;
    @BindView(R.id.lay_submit)
    LinearLayout laySubmit;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.zhanghu)
    TextView zhanghu;
    @BindView(R.id.lay_zfb)
    LinearLayout layZfb;
    @BindView(R.id.lay_wx)
    LinearLayout layWx;
    @BindView(R.id.lay_gongshang)
    LinearLayout layGongshang;
    @BindView(R.id.lay_yue)
    LinearLayout layYue;
    @BindView(R.id.lay_paytype)
    RadioGroup layPaytype;
    /**
     * Null until showPayPassword inflates the popup and binds it. The balance branch of PayOrder
     * reads it, so that branch only works after the popup has been shown.
     */
    private EditText et_paypassword;
    /**
     * Holds the latest freight response. onActivityResult counts freight as 0 while this is null,
     * which happens when no freight has been loaded yet.
     */
    private KcYunFeiM kcYunFeiM;
    /**
     * Set by the WeChat branch of PayOrder just before WXPay reads the app id, partner, prepay id,
     * nonce, timestamp and sign from it.
     */
    private ReturnWXPayM wxPayM;
    /**
     * Stores the last account response from getZhangHuData. The balance it shows goes to the
     * zhanghu label.
     */
    private MyZhangHuM myZhangHuM;
    /**
     * The message "what" value that marks Alipay results posted from the payment thread, so that
     * mHandler can tell them apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The city of the chosen address, sent as areaId in the freight request. It is set together
     * with addressId.
     */
    private String areaId="";
    /**
     * Passed as the mode to UPPayAssistEx.startPay and to verify.
     */
    private final String mMode = "00";//银联支付模式
    /**
     * The coupon id sent as ucouponId in PayOrder. An empty value means no coupon, and it is
     * cleared again when the goods total does not go over the coupon threshold.
     */
    private String youhuiId = "";
    /**
     * The coupon threshold, taken from the "priceman" extra. A coupon applies only when totlePrice
     * is strictly greater than this value.
     */
    private String tprice = "";
    /**
     * The coupon discount amount. getYunFei treats an empty value as 0 when it subtracts the
     * discount from the total.
     */
    private String price = "";
    private String OrderType = "";
    /**
     * An empty value means no address has been chosen yet. It blocks submission, and it makes
     * onResume fetch the address list again.
     */
    private String addressId = "";
    private String logisticsMode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        changTitle("提交订单");
        // init must run after ButterKnife.bind, because every view it touches is one of the bound
        // fields.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(addressId)) {
            getAddress();
        }
        getZhangHuData();
    }

    /**
     * Wires up every click and check listener, fills in the pharmacy header and the product list
     * from Params.GATemp_Car, and computes the goods total with jisuan before any freight has
     * arrived.
     */
    private void init() {
        layYouhuiquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmOrderActivity.this, MyYouHuiQuanActivity.class);
                // Sends the goods total without freight or discount, so a total of 25.5 becomes
                // the extra "25.5". The picked coupon comes back in onActivityResult under request
                // code Params.N102.
                intent.putExtra("price",totlePrice+"");
                startActivityForResult(intent, Params.N102);
            }
        });
        laySelectdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                DialogHelper.showDateDialog(ConfirmOrderActivity.this, year, year, 5, true, true, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void doWork(int year2, int month, int day, int shi, int fen, String isShowTime) {

                    }

                    @Override
                    public void doWork2(int year2, int month, int day, String week, int hour, int minute, String weekRiQi) {
                        String a = "";
                        String b = "";
                        String c = "";
                        if (month < 10) {
                            a = "0" + month;
                        } else {
                            a = month + "";
                        }
                        if (day < 10) {
                            b = "0" + day;
                        } else {
                            b = day + "";
                        }
                        if (minute < 10) {
                            c = "0" + minute;
                        } else {
                            c = minute + "";
                        }
                        // Puts two spaces between the date and the time, and always ends the time
                        // with seconds ":00".
                        tvDate.setText(year2 + "-" + a + "-" + b + "  " + hour + ":" + c + ":00");
                    }

                    @Override
                    public void dismissDialog() {

                    }
                });

            }
        });
        // The remark text limited by this filter is later sent as "remark" in both AddOrder
        // requests.
        etRemark.setFilters(new InputFilter[]{inputFilter});
        //默认选中支付宝支付
        ckZfb.setChecked(true);
        // These four listeners make the payment choices exclusive. Checking one button unchecks
        // the other three, while unchecking a button changes nothing. Alipay was checked above
        // before any listener was attached, so that default did not clear anything.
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
        // Opens the address manager in "select" mode. The chosen address comes back under
        // Params.N101 and replaces addressId and areaId.
        layYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmOrderActivity.this, ManagerAddressActivity.class);
                intent.putExtra("type", "select");
                startActivityForResult(intent, Params.N101);
            }
        });
        // Tapping a payment row checks its button, and the exclusivity listeners above then clear
        // the other choices.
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
        // Params.GATemp_Car must be set before this screen starts. If it is null, this line throws
        // a NullPointerException that init does not catch.
        tvYaodian.setText(Params.GATemp_Car.getPharmacyName());
        // The image URL is HttpIp.BaseImgPath followed by the pharmacy's head path. The launcher
        // icon shows while it loads.
        Glide.with(this).load(HttpIp.BaseImgPath + Params.GATemp_Car.getPharmacyHead()).placeholder(R.mipmap.ic_launcher).into(imgYaodian);
        GAOrderAdapter gaOrderAdapter = new GAOrderAdapter(this, Params.GATemp_Car.getDrugList());
        lvProduct.setAdapter(gaOrderAdapter);
        jisuan();
        // Submission needs an address. Paying by balance also needs the stored "ispass" flag to
        // equal "1", and without it the user is sent to ShiMinRenZhengActivity and no order is
        // created. Every other case asks for confirmation before AddOrder runs.
        laySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (TextUtils.isEmpty(addressId)) {
                        Utils.showToast(ConfirmOrderActivity.this, "请选择地址");
                        return;
                    }
                    if (rbYue.isChecked() && !sp.getString("ispass", "").equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmOrderActivity.this);
                        builder.setTitle("提示");
                        // In both dialogs the confirm button is set as the negative button and the
                        // cancel button as the positive one, so the placement of each button
                        // follows those roles.
                        builder.setMessage("余额支付需实名认证").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                       Intent intent =new Intent(ConfirmOrderActivity.this,ShiMinRenZhengActivity.class);
                                        startActivity(intent);

                                    }
                                })
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmOrderActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("是否确认提交").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        try {

                                            // Any exception from AddOrder, such as a missing
                                            // "type" extra, is caught here and ignored, so a
                                            // failed submission shows no message from this side.
                                            AddOrder();

                                        }catch (Exception e){

                                        }

                                    }
                                })
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }catch (Exception e){

                }
            }
        });
        // Clears addressId before opening the add-address screen. If the user comes back without a
        // result, onActivityResult returns early, addressId stays empty, and the next onResume
        // calls getAddress again.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressId = "";
                Intent intent = new Intent(ConfirmOrderActivity.this, AddAddressActivity.class);
                startActivityForResult(intent, Params.N101);
            }
        });

    }

    /*------------------获取地址信息-----------------*/
    private void getAddress() {
        // A POST of the address list with the token header. The cache key is the URL, and the
        // cache mode reads the cached reply only when the network request fails.
        mRequest = NoHttp.createStringRequest(HttpIp.AddressList, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.AddressList);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<AddressListM>(this, true, AddressListM.class) {
            @Override
            public void doWork(AddressListM addressList, String code, String s) {
                System.out.print(s);
                try {
                    // Starts from the "no address" layout. It is switched only when an address is
                    // found below.
                    layNo.setVisibility(View.VISIBLE);
                    layYes.setVisibility(View.GONE);
                    // The first entry with isDefault equal to "1" wins. It fills the card, sets
                    // addressId and areaId, asks for freight and returns, so the fallback below
                    // does not run.
                    for (int i = 0; i < addressList.getObject().getDeliveryAddressList().size(); i++) {
                        if (addressList.getObject().getDeliveryAddressList().get(i).getIsDefault().equals("1")) {
                            layNo.setVisibility(View.GONE);
                            layYes.setVisibility(View.VISIBLE);
                            tvName.setText(addressList.getObject().getDeliveryAddressList().get(i).getLinkman());
                            tvPhone.setText(addressList.getObject().getDeliveryAddressList().get(i).getMobile());
                            tvAddress.setText("地址：" + addressList.getObject().getDeliveryAddressList().get(i).getProvinceName() +
                                    addressList.getObject().getDeliveryAddressList().get(i).getCityName()
                                    + addressList.getObject().getDeliveryAddressList().get(i).getDistrictName() +
                                    addressList.getObject().getDeliveryAddressList().get(i).getAddressDetails());
                            addressId = addressList.getObject().getDeliveryAddressList().get(i).getDeliveryAddressId();
                            areaId= addressList.getObject().getDeliveryAddressList().get(i).getCity();
                            getYunFei();
                            return;
                        }
                    }
                    // When no entry is marked as default, the first entry is used. An empty list
                    // leaves the "no address" layout visible and addressId unchanged. Any
                    // exception, such as a null list, is swallowed with the same result.
                    if (addressList.getObject().getDeliveryAddressList().size() > 0) {
                        tvName.setText(addressList.getObject().getDeliveryAddressList().get(0).getLinkman());
                        tvPhone.setText(addressList.getObject().getDeliveryAddressList().get(0).getMobile());
                        tvAddress.setText("地址：" + addressList.getObject().getDeliveryAddressList().get(0).getProvinceName() +
                                addressList.getObject().getDeliveryAddressList().get(0).getCityName()
                                + addressList.getObject().getDeliveryAddressList().get(0).getDistrictName() +
                                addressList.getObject().getDeliveryAddressList().get(0).getAddressDetails());
                        layNo.setVisibility(View.GONE);
                        layYes.setVisibility(View.VISIBLE);
                        addressId = addressList.getObject().getDeliveryAddressList().get(0).getDeliveryAddressId();
                        areaId= addressList.getObject().getDeliveryAddressList().get(0).getCity();
                        getYunFei();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject json, String infocode, boolean isSuccess) {
                super.onFinally(json, infocode, isSuccess);
                // Resets isfirst after every reply, so later requests pass false. Any infocode
                // other than "100" shows the server's "info" text, and a reply without that key
                // shows nothing.
                isfirst = false;
                if (!infocode.equals("100")) {
                    try {
                        Utils.showToast(ConfirmOrderActivity.this, json.getString("info"));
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
     * Creates the order on the server without paying for it. When the intent's "type" is "car", it
     * sends the cart ids. Otherwise it sends a buy-now request with the drug id and the count.
     * Both branches send the address, the pharmacy and the remark, and both hand the created order
     * on to payment in the same way.
     */
    private void AddOrder() {
        if (getIntent().getStringExtra("type").equals("car")) {
            mRequest = NoHttp.createStringRequest(HttpIp.SubmitOrder, HttpIp.POST);
            mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
            mRequest.setHeader("token", sp.getString("token", ""));
            // getPId sends the cart ids joined by commas, or the drug id for items that have no
            // cart id.
            mRequest.add("shoppingCartIds", getPId());
            mRequest.add("deliveryAddressId",addressId);
            mRequest.add("pharmacyId", Params.GATemp_Car.getPharmacyId());
            mRequest.add("remark", etRemark.getText().toString());
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYaoPinSubmitReturnM>(this, true, GAYaoPinSubmitReturnM.class) {
                @Override
                public void doWork(GAYaoPinSubmitReturnM submitOrderReturnM, String code, String s) {
                    System.out.print(s);
                    try {
                        // Keeps the response so that onInsertKeyEvent can read drugOrderId later,
                        // once the password has been typed.
                        ConfirmOrderActivity.this.submitOrderReturnM = submitOrderReturnM;
                        Utils.showToast(ConfirmOrderActivity.this, submitOrderReturnM.getInfo());
                        // 提交成功：余额支付弹出支付密码输入框，其他方式直接调用支付接口
                        if (rbYue.isChecked()) {
                            // The order already exists at this point. With balance payment,
                            // PayOrder is deferred until the popup's keypad has received six
                            // digits.
                            showPayPassword();
                        } else {
                            PayOrder(submitOrderReturnM.getObject().getDrugOrderId());
                        }

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject json, String infocode, boolean isSuccess) {
                    super.onFinally(json, infocode, isSuccess);
                    isfirst = false;
                    if (!infocode.equals("100")) {
                        try {
                            Utils.showToast(ConfirmOrderActivity.this, json.getString("info"));
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    super.onFailed(what, url, tag, exception, responseCode, networkMillis);

                }
            }, true, isfirst);
        }else{
            mRequest = NoHttp.createStringRequest(HttpIp.LiJiSubmitOrder, HttpIp.POST);
            mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
            mRequest.setHeader("token", sp.getString("token", ""));
            mRequest.add("drugId", getPId());
            // Only the first item's count is sent, so this branch expects a single drug in
            // Params.GATemp_Car.
            mRequest.add("count", Params.GATemp_Car.getDrugList().get(0).getCount());
            mRequest.add("deliveryAddressId",addressId);
            mRequest.add("pharmacyId", Params.GATemp_Car.getPharmacyId());
            mRequest.add("remark", etRemark.getText().toString());
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAYaoPinSubmitReturnM>(this, true, GAYaoPinSubmitReturnM.class) {
                @Override
                public void doWork(GAYaoPinSubmitReturnM submitOrderReturnM, String code, String s) {
                    System.out.print(s);
                    try {
                        ConfirmOrderActivity.this.submitOrderReturnM = submitOrderReturnM;
                        Utils.showToast(ConfirmOrderActivity.this, submitOrderReturnM.getInfo());

                        // 提交成功：余额支付弹出支付密码输入框，其他方式直接调用支付接口
                        if(rbYue.isChecked()){

                            showPayPassword();

                        }else {

                            PayOrder(submitOrderReturnM.getObject().getDrugOrderId());
                        }

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject json, String infocode, boolean isSuccess) {
                    super.onFinally(json, infocode, isSuccess);
                    isfirst = false;
                    if (!infocode.equals("100")) {
                        try {
                            Utils.showToast(ConfirmOrderActivity.this, json.getString("info"));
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
     * Pays for an order that already exists. It clears the shared Params.Temp_PayType and
     * Params.Temp_Price, then sends drugOrderId together with the coupon id (empty when there is
     * no coupon). Balance and WeChat Pay each send their own request and return. Alipay and
     * UnionPay share the last request.
     */
    private void PayOrder(String drugOrderId) {
        Params.Temp_PayType = "";
        Params.Temp_Price = "";
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinPay, HttpIp.POST);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", drugOrderId);
        mRequest.add("ucouponId", youhuiId);

        if (rbYue.isChecked()) {
            mRequest.add("payType", "Balance");
            // Sends the six-digit password from the popup. This branch is reached from
            // onInsertKeyEvent, after showPayPassword has bound et_paypassword.
            mRequest.add("pwd", et_paypassword.getText().toString());
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
                @Override
                public void doWork(ReturnM returnM, String code, String s) {
                    System.out.print(s);
                    try {
                        Utils.showToast(ConfirmOrderActivity.this, "提交成功");

                        // A successful balance payment shows a toast and closes the screen without
                        // opening ResultActivity.
                        finish();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject json, String infocode, boolean isSuccess) {
                    super.onFinally(json, infocode, isSuccess);
                    isfirst = false;
                    if (!infocode.equals("100")) {
                        try {
                            Utils.showToast(ConfirmOrderActivity.this, json.getString("info"));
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
                public void doWork(ReturnWXPayM wxPayResult, String code, String s) {
                    System.out.print(s);
                    try {
                        Utils.showToast(ConfirmOrderActivity.this, "提交成功");
                        // The response is stored before WXPay is called, because WXPay reads
                        // wxPayM and not a parameter.
                        wxPayM = wxPayResult;
                        WXPay();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinally(JSONObject json, String infocode, boolean isSuccess) {
                    super.onFinally(json, infocode, isSuccess);
                    isfirst = false;
                    if (!infocode.equals("100")) {
                        try {
                            Utils.showToast(ConfirmOrderActivity.this, json.getString("info"));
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
        // Only Alipay adds a payType here. With UnionPay chosen, the shared request below carries
        // only drugOrderId and ucouponId.
        if (ckZfb.isChecked()) {
            mRequest.add("payType", "AliPay");

        }
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String code, String s) {
                System.out.print(s);
                try {
                    if (rbYue.isChecked()) {
                        Utils.showToast(ConfirmOrderActivity.this, returnM.getInfo());
                        Intent intent = new Intent(ConfirmOrderActivity.this, ResultActivity.class);

                        String isSuccess = "1";
                        intent.putExtra("isSuccess", isSuccess);
                        intent.putExtra("type", "zaixian");
                        startActivity(intent);
                        finish();
                    }
                    // The server's object string is used in two ways: with Alipay it is passed to
                    // the SDK as the order info, and with UnionPay it is passed as the transaction
                    // number tn.
                    if (ckZfb.isChecked()) {
                        alipay(returnM.getObject());
                    }
                    if (rbGonghang.isChecked()) {
                        YinLianPay(returnM.getObject());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject json, String infocode, boolean isSuccess) {
                super.onFinally(json, infocode, isSuccess);
                isfirst = false;
                if (!infocode.equals("100")) {
                    try {
                        Utils.showToast(ConfirmOrderActivity.this, json.getString("info"));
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
     * Set by either branch of AddOrder, and read by onInsertKeyEvent to find the drugOrderId to
     * pay for.
     */
    GAYaoPinSubmitReturnM submitOrderReturnM;
    /*-----------------ids-------------------*/
    private String getPId() {
        String ids = "";
        for (int i = 0; i < Params.GATemp_Car.getDrugList().size(); i++) {
            if(TextUtils.isEmpty(Params.GATemp_Car.getDrugList().get(i).getShoppingCartId())){
                ids += Params.GATemp_Car.getDrugList().get(i).getDrugId() + ",";
            }else {
                ids += Params.GATemp_Car.getDrugList().get(i).getShoppingCartId() + ",";
            }
        }
        return ids.substring(0, ids.length() - 1);
    }
    /*-----------------支付宝支付-----------------*/
    private void alipay(final String orderInfo) {
        try {
            // A PayTask is built here on the calling thread. The payment itself uses a second
            // PayTask inside the runnable, because pay blocks while it waits for the result.
            PayTask alipay = new PayTask(ConfirmOrderActivity.this);
            alipay.getVersion();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(orderInfo, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result string goes to mHandler, which opens ResultActivity. finish()
                    // follows at once on this worker thread, so the activity closes whether or not
                    // the handler has run yet.
                    mHandler.sendMessage(msg);
                    finish();
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Setup errors are printed and shown as a fixed toast, and no payment thread starts.
            Utils.showToast(ConfirmOrderActivity.this, "Failure calling remote service");

        }
    }

    /*支付回调处理*/
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Intent intent = new Intent(ConfirmOrderActivity.this, ResultActivity.class);
                    if (result.startsWith("resultStatus={9000}")) {
                        String isSuccess = "1";
                        intent.putExtra("isSuccess", isSuccess);
                        intent.putExtra("type", "zaixian");
                    } else if (result.startsWith("resultStatus={6001}")) {
                        String isSuccess = "0";
                        intent.putExtra("isSuccess", isSuccess);
                        intent.putExtra("type", "zaixian");
                        intent.putExtra("reason", "用户取消");
                    } else {
                        String isSuccess = "0";
                        intent.putExtra("isSuccess", isSuccess);
                        intent.putExtra("type", "zaixian");
                        intent.putExtra("reason", "支付失败");
                    }
                    startActivity(intent);
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Copies the server's app id into the static Constants.APP_ID and registers it with the WeChat
     * API before it builds the PayReq. The package value is fixed to "Sign=WXPay", and every other
     * field comes from wxPayM. Nothing here handles the payment result, and the activity stays
     * open after sendReq.
     */
    private void WXPay() {
        // 将该app注册到微信
        Constants.APP_ID = wxPayM.getObject().getAppId();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(wxPayM.getObject().getAppId());
        PayReq request = new PayReq();
        //app_id
        request.appId = wxPayM.getObject().getAppId();
        //商户号
        request.partnerId = wxPayM.getObject().getPartnerId();
        //预支付码
        request.prepayId = wxPayM.getObject().getPrepayId();
        //dataPackage
        request.packageValue = "Sign=WXPay";
        //随机字符串
        request.nonceStr = wxPayM.getObject().getNonceStr();
        //时间戳
        request.timeStamp = wxPayM.getObject().getTimeStamp();
        //签名
        request.sign = wxPayM.getObject().getSign();
        //发送调起微信的请求
        try {
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            // The toast shows "e" followed by the exception message.
            Utils.showToast(this, "e" + e.getMessage());
        }
    }

    /**
     * Asks for freight to the chosen area. Cart orders send calculateType "1" with
     * shoppingCartIds, and any other type sends "2" with goodsId. Both send the id list from
     * getPId. Replies are cached under the URL and used only when the network fails.
     */
    private void getYunFei() {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.YunFei, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YunFei);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        if(getIntent().getStringExtra("type").equals("car")){
            mRequest.add("calculateType","1");
            mRequest.add("shoppingCartIds",getPId());
        }else {
            mRequest.add("calculateType","2");
            mRequest.add("goodsId", getPId());
        }

        mRequest.add("areaId",areaId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<KcYunFeiM>(this, true, KcYunFeiM.class) {
            @Override
            public void doWork(KcYunFeiM kcYunFeiMY, String code, String s) {
                System.out.print(s);
                try {
                    kcYunFeiM = kcYunFeiMY;
                    tvYunfei.setText("+"+kcYunFeiMY.getObject().getFreight());
                    // Total = goods total + freight − coupon discount, with an empty discount
                    // counted as 0. For example, totlePrice 30, freight "5" and price "3" pass
                    // "32.0" to Utils.getFloat2. Freight that is not a number throws, the
                    // exception is swallowed, and the old totals stay on screen.
                    tvTotalPrice.setText(Utils.getFloat2(totlePrice+Float.valueOf(kcYunFeiMY.getObject().getFreight()) - (TextUtils.isEmpty(price) ? 0f : Float.valueOf(price)) + ""));
                    tvSpzongjia.setText(Utils.getFloat2(totlePrice+Float.valueOf(kcYunFeiMY.getObject().getFreight()) - (TextUtils.isEmpty(price) ? 0f : Float.valueOf(price)) + ""));
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject json, String infocode, boolean isSuccess) {
                super.onFinally(json, infocode, isSuccess);
                isfirst = false;
                if (!infocode.equals("100")) {
                    try {
                        Utils.showToast(ConfirmOrderActivity.this, json.getString("info"));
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
     * Holds only the goods total. Freight and the coupon are added and subtracted when the total
     * is displayed and are never stored back here.
     */
    Float totlePrice = 0F;

    /**
     * Adds count × amount over every drug. For example, 2 × "12.5" plus 1 × "3" gives 28.0. A
     * count or amount that is not a number throws a NumberFormatException, and init does not catch
     * it.
     */
    private void jisuan() {
        totlePrice = 0f;
        for (int i = 0; i < Params.GATemp_Car.getDrugList().size(); i++) {
            totlePrice = totlePrice + Integer.valueOf(Params.GATemp_Car.getDrugList().get(i).getCount()) * Float.valueOf(Params.GATemp_Car.getDrugList().get(i).getAmount());
        }
        tvTotalPrice.setText(Utils.getFloat2(totlePrice + ""));
        tvSpzongjia.setText("￥"+Utils.getFloat2(totlePrice + ""));
    }

    /*------------------------获取账户信息----------------------*/
    private void getZhangHuData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MyZhangHu, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.MyZhangHu + sp.getString("token", ""));
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyZhangHuM>(this, true, MyZhangHuM.class) {
            @Override
            public void doWork(MyZhangHuM myM, String code, String s) {
                System.out.print(s);
                myZhangHuM = myM;
                zhanghu.setText("(￥" + myM.getObject().getBalance() + "）");
            }

            @Override
            public void onFinally(JSONObject json, String infocode, boolean isSuccess) {
                super.onFinally(json, infocode, isSuccess);
                // Unlike the other requests, this reply sets isfirst back to true.
                isfirst = true;
                infocode.equals("100");
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }

    @Override
    public void onInsertKeyEvent(String text) {
        et_paypassword.append(text);
        //输入完密码
        if (et_paypassword.getText().toString().length() == 6) {

            PayOrder(submitOrderReturnM.getObject().getDrugOrderId());
        }

    }

    @Override
    public void onDeleteKeyEvent() {
        // Deletes the last character, so a length of 4 removes the range 3 to 4. When the field is
        // empty, start is −1 and nothing is deleted.
        int start = et_paypassword.length() - 1;
        int end = start + 1;
        if (start >= 0) {
            et_paypassword.getText().delete(start, end);
        }
    }

    /**
     * Each call builds a new focusable popup pinned to the bottom centre of the window that holds
     * tvTotalPrice, and binds et_paypassword and the keypad to that popup. Closing it with the
     * cancel image only dismisses it, and the order created by AddOrder stays on the server.
     */
    private void showPayPassword() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.kclay_paypassword_item, null, false);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置背景透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置touch窗口外无效
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(tvTotalPrice, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        et_paypassword = contentView.findViewById(R.id.et_password);
        XNumberKeyboardView digital = contentView.findViewById(R.id.view_keyboard);
        digital.setIOnKeyboardListener(this);
        ImageView ibtnCloseConfirm = contentView.findViewById(R.id.img_cancel);
        ibtnCloseConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Asks the server whether a balance pay password exists. An "ispwd" value of "false" offers a
     * link to SettingPayMiMaActivity, and any other value goes straight to AddOrder. This path has
     * no try around AddOrder.
     */
    private void IsPayPassword() {
        mRequest = NoHttp.createStringRequest(HttpIp.IsPayPassword, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.IsPayPassword);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<IsPayPasswordM>(this, true, IsPayPasswordM.class) {
            @Override
            public void doWork(IsPayPasswordM isPayPassword, String code, String s) {
                System.out.print(s);
                if (isPayPassword.getObject().getIspwd().equals("false")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmOrderActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("你还没有余额支付密码,请设置支付密码！").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    try {
                                        startActivity(new Intent(ConfirmOrderActivity.this, SettingPayMiMaActivity.class));
                                    }catch (Exception e){

                                    }

                                }
                            })
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    AddOrder();
                }


            }

            @Override
            public void onFinally(JSONObject json, String infocode, boolean isSuccess) {
                super.onFinally(json, infocode, isSuccess);
                isfirst = true;
                infocode.equals("100");
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);

    }

    /*-----------------------银联支付--------------------------*/
    private void YinLianPay(String tn) {
        // Starts the UnionPay plugin with the transaction number and mMode. The plugin's result
        // arrives in onActivityResult as the "pay_result" extra.
        UPPayAssistEx.startPay(this, null, null, tn, mMode);
    }

    /**
     * 处理地址、优惠券选择及银联支付的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data, such as a picker closed with back, changes nothing and leaves the
        // current address and coupon as they are.
        if (data == null) {
            return;
        }
        if (data != null) {
            // The picked address replaces the card and the ids, and freight is fetched again
            // because it depends on areaId.
            if (requestCode == Params.N101) {
                addressId = data.getStringExtra("addressId");
                areaId=data.getStringExtra("areaId");
                tvAddress.setText(data.getStringExtra("address"));
                tvPhone.setText(data.getStringExtra("phone"));
                tvName.setText(data.getStringExtra("name"));
                layNo.setVisibility(View.GONE);
                layYes.setVisibility(View.VISIBLE);
                getYunFei();
                return;
            }
            if (requestCode == Params.N102) {
                youhuiId = data.getStringExtra("id");
                tprice = data.getStringExtra("priceman");
                price = data.getStringExtra("price");
                // Freight counts as 0 until getYunFei has stored a response.
                float freight = kcYunFeiM == null || kcYunFeiM.getObject() == null ? 0f : Float.valueOf(kcYunFeiM.getObject().getFreight());
                // The threshold is strict. With totlePrice 50, a threshold of "50" is refused and
                // the coupon is cleared. A threshold of "40" with discount "5" and freight 6 shows
                // 51.0.
                if (totlePrice > Float.valueOf(tprice)) {
                    tvYouhuiquan.setText("-" + price);
                    tvTotalPrice.setText(Utils.getFloat2((totlePrice + freight - Float.valueOf(price)) + ""));
                    tvSpzongjia.setText(Utils.getFloat2((totlePrice + freight - Float.valueOf(price)) + ""));
                } else {
                    youhuiId = "";
                    tprice = "";
                    price = "";
                    tvYouhuiquan.setText("");
                    tvTotalPrice.setText(Utils.getFloat2((totlePrice + freight) + ""));
                    tvSpzongjia.setText(Utils.getFloat2((totlePrice + freight) + ""));
                }
                return;
            }
        }
        // Any other request code with data is treated as a UnionPay result. The "pay_result"
        // values success, fail and cancel end with isSuccess "1", "0" and "0", each with type
        // "zaixian".
        Intent resultIntent = new Intent(this, ResultActivity.class);
        Bundle bundle2 = data.getExtras();
        String payResult = bundle2.getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    // The "result_data" JSON must hold "sign" and "data". A parse error is
                    // ignored.
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    boolean ret = verify(dataOrg, sign, mMode);
                    if (ret) {
                        String isSuccess = "1";
                        resultIntent.putExtra("isSuccess", isSuccess);
                        resultIntent.putExtra("type", "zaixian");
                    } else {
                        String isSuccess = "0";
                        resultIntent.putExtra("isSuccess", isSuccess);
                        resultIntent.putExtra("type", "zaixian");
                    }
                } catch (JSONException e) {
                }
            }

            String isSuccess = "1";
            resultIntent.putExtra("isSuccess", isSuccess);
            resultIntent.putExtra("type", "zaixian");
        } else if (payResult.equalsIgnoreCase("fail")) {
            String isSuccess = "0";
            resultIntent.putExtra("isSuccess", isSuccess);
            resultIntent.putExtra("type", "zaixian");
        } else if (payResult.equalsIgnoreCase("cancel")) {
            String isSuccess = "0";
            resultIntent.putExtra("isSuccess", isSuccess);
            resultIntent.putExtra("type", "zaixian");
        }

        // ResultActivity opens, and this screen finishes, for every UnionPay outcome, including a
        // pay_result that matches none of the three values.
        startActivity(resultIntent);
        finish();
    }

    /**
     * 银联支付结果验签，客户端未实现，始终返回 true
     */
    private boolean verify(String msg, String sign64, String mode) {
        boolean ret = true;
        return ret;
    }
}
