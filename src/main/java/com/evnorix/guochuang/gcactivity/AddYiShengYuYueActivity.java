/*
 * Books a doctor's service. The doctor's logo, name, hospital, department, service type and price
 * come from intent extras. An address is chosen through SelectMapAddressActivity, and a date and
 * time through DialogHelper's date dialog. The booking button requires a stored token, an address
 * and a date, then submit posts the booking with coordinates read from Params.Temp_Lng and
 * Params.Temp_Lat. Success opens a dialog that cannot be cancelled. Its close icon leads to
 * MyYiShengYuYueOrderActivity and ends this screen.
 */
package com.evnorix.guochuang.gcactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.DialogHelper;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * 预约医生服务
 */
public class AddYiShengYuYueActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_fwjetag)
    TextView tvFwjetag;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.btn_yuyue)
    Button btnYuyue;
    @BindView(R.id.lay_zhuren)
    LinearLayout layZhuren;
    @BindView(R.id.lay_selectdate)
    LinearLayout laySelectdate;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_yiyuan)
    TextView tvYiyuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_yi_sheng_yu_yue);
        ButterKnife.bind(this);
        changTitle("预约详情");
        init();
    }

    private void init() {

        // The address label acts as a button; the picked address comes back in onActivityResult.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddYiShengYuYueActivity.this, SelectMapAddressActivity.class);
                startActivityForResult(intent,Params.N101);
            }
        });


        // The image URL is HttpIp.BaseImgPath joined with the "logo" extra. The launcher icon
        // shows while it loads or if loading fails.
        Glide.with(this).load(HttpIp.BaseImgPath+getIntent().getStringExtra("logo"))
                .placeholder(R.mipmap.ic_launcher).into(imgHead);
        tvName.setText(getIntent().getStringExtra("name"));
        tvYiyuan.setText(getIntent().getStringExtra("yiyuan"));
        tvKeshi.setText(getIntent().getStringExtra("keshi"));
        // The same "type" extra fills both type labels.
        tvType.setText(getIntent().getStringExtra("type"));
        tvType2.setText(getIntent().getStringExtra("type"));
        // A price of "80" displays as "￥80/次". A null or empty extra would give "￥null/次" or
        // "￥/次", which the check below hides.
        tvPrice.setText("￥" + getIntent().getStringExtra("price") + "/次");
        tvPrice2.setText("￥" + getIntent().getStringExtra("price") + "/次");
        // INVISIBLE hides both price labels and their tag but keeps their space in the layout.
        if(TextUtils.isEmpty(getIntent().getStringExtra("price"))){
            tvPrice.setVisibility(View.INVISIBLE);
            tvPrice2.setVisibility(View.INVISIBLE);
            tvFwjetag.setVisibility(View.INVISIBLE);
        }

        laySelectdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current year is passed as both bounds of the dialog's year range.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                DialogHelper.showDateDialog(AddYiShengYuYueActivity.this, year, year, 5, true, true, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void dismissDialog() {
                    }

                    @Override
                    public void doWork2(int year, int month, int day, String week, int hour, int minute, String ampm) {
                        // Month, day, hour and minute are each left-padded to two digits. Month 3,
                        // day 7, hour 9 and minute 5 become "03", "07", "09" and "05", giving
                        // "-03-07 09:05:00" after the year.
                        String mstr = "";
                        if (month < 10) {
                            mstr = "0" + month;
                        } else
                            mstr = month + "";
                        String dstr = "";
                        if (day < 10) {
                            dstr = "0" + day;
                        } else
                            dstr = day + "";
                        String hstr = "";
                        if (hour < 10) {
                            hstr = "0" + hour;
                        } else
                            hstr = hour + "";
                        String mistr = "";
                        if (minute < 10) {
                            mistr = "0" + minute;
                        } else {
                            mistr = minute + "";
                        }
                        // Seconds are always ":00". This text is sent unchanged as arrivalDate.
                        tvDate.setText(year + "-" + mstr + "-" + dstr + " " + hstr + ":" + mistr + ":00");
                    }

                    @Override
                    public void doWork(int year, int month, int day, int hour, int minute, String ampm) {

                    }
                });
            }
        });
        btnYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a token the user is sent to login and nothing is submitted. No toast is
                // shown, and the form keeps its input.
                if(sp.getString("token","").equals("")){
                    startActivity(new Intent(AddYiShengYuYueActivity.this,LoginActivity.class));
                    return;
                }
                // The address is checked before the date, so only the first missing item is
                // reported.
                if(TextUtils.isEmpty(tvAddress.getText().toString())){
                    Utils.showToast(AddYiShengYuYueActivity.this,"请选择预约服务地址");
                    return;
                }
                if(TextUtils.isEmpty(tvDate.getText().toString())){
                    Utils.showToast(AddYiShengYuYueActivity.this,"请选择时间");
                    return;
                }
                submit();
            }
        });
    }

    private void submit() {
        // isfirst is set true before the request is queued and passed as the last argument;
        // onFinally resets it to false.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.YuYueYiShengFuWu, HttpIp.POST);
        // The booking is only ever answered by the network, never by a cached response.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        // "sid" and "id" extras identify the booked service and doctor.
        mRequest.add("medicalServiceId", getIntent().getStringExtra("sid"));
        mRequest.add("doctorId", getIntent().getStringExtra("id"));
        mRequest.add("arrivalDate", tvDate.getText().toString());
        mRequest.add("address", tvAddress.getText().toString());
        // Coordinates come from static Params fields, not from the picker's result intent, so they
        // reflect whatever was last stored there.
        mRequest.add("lng", Params.Temp_Lng);
        mRequest.add("lat", Params.Temp_Lat);
        mRequest.add("remark", etBeizhu.getText().toString());
        // Any exception from adding "poid" is swallowed, and the booking is still sent without it.
        try {
            mRequest.add("packagesOrderId", getIntent().getStringExtra("poid"));
        } catch (Exception e) {
        }
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {

            @Override
            public void doWork(ReturnM returnM, String json, String info) {
                System.out.print(info);
                // An exception while showing the dialog is ignored, so the user then gets no
                // confirmation.
                try {
                    showSuccess();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String flag, boolean isPreCache) {
                super.onFinally(jsonObject, flag, isPreCache);
                isfirst = false;
                // A flag other than "100" shows the response's "info" text. A missing key is
                // silently ignored.
                if (!flag.equals("100")) {
                    try {
                        Utils.showToast(AddYiShengYuYueActivity.this, jsonObject.getString("info"));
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

    private void showSuccess() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Because the dialog is not cancellable, back and outside taps do nothing; only img_del
        // closes it.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(AddYiShengYuYueActivity.this).inflate(R.layout.kclay_yuyue_success_item, null);
        dialog.setView(view);
        dialog.show();
        ImageView imgDel = (ImageView) view.findViewById(R.id.img_del);
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(AddYiShengYuYueActivity.this, MyYiShengYuYueOrderActivity.class));
                // Finishing after opening the order list means back from that list skips this
                // screen.
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. This is safe only while the map picker is the sole
        // screen launched for a result here.
        if(data!=null){
            tvAddress.setText(data.getStringExtra("name"));
        }
    }
}
