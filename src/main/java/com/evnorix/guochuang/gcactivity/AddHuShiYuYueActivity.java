/*
 * Shows a booking form for the item described by the launching intent's extras and posts the
 * booking to YuYueHuShiFuWu. The user picks a service address in SelectMapAddressActivity and a
 * date and time in DialogHelper's date dialog. The button handler sends a user with no token to
 * LoginActivity and requires an address and a time before submit() builds the request. On success
 * a dialog that cannot be cancelled appears, and its close icon opens MyHuLiOrderActivity and
 * finishes this screen; when msg is anything other than "100", the server's info text is shown as
 * a toast.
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

public class AddHuShiYuYueActivity extends BaseActivity {
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yiyuan)
    TextView tvYiyuan;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.lay_selectdate)
    LinearLayout laySelectdate;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.lay_zhuren)
    LinearLayout layZhuren;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.btn_yuyue)
    Button btnYuyue;
    @BindView(R.id.tv_fwjetag)
    TextView tvFwjetag;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hu_shi_yu_yue);
        ButterKnife.bind(this);
        changTitle("预约详情");
        init();
    }

    private void init() {
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(AddHuShiYuYueActivity.this,SelectMapAddressActivity.class);
                startActivityForResult(intent, Params.N101);
            }
        });
        // The logo extra is a path appended to HttpIp.BaseImgPath; the launcher icon shows while
        // the image loads.
        Glide.with(this).load(HttpIp.BaseImgPath+getIntent().getStringExtra("logo")).placeholder(R.mipmap.ic_launcher).into(imgHead);
        tvName.setText(getIntent().getStringExtra("name"));
        tvYiyuan.setText(getIntent().getStringExtra("yiyuan"));
        tvKeshi.setText(getIntent().getStringExtra("keshi"));
        // Both price labels are filled before the empty check; with no price extra they are hidden
        // along with the fee tag, and INVISIBLE, unlike GONE, keeps their space in the layout.
        tvPrice.setText("￥"+getIntent().getStringExtra("price")+"/次");
        tvPrice2.setText("￥"+getIntent().getStringExtra("price")+"/次");
        if (TextUtils.isEmpty(getIntent().getStringExtra("price"))){
            tvPrice.setVisibility(View.INVISIBLE);
            tvPrice2.setVisibility(View.INVISIBLE);
            tvFwjetag.setVisibility(View.INVISIBLE);
        }
        tvType2.setText(getIntent().getStringExtra("type"));
        laySelectdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int year = Calendar.getInstance().get(Calendar.YEAR);
                DialogHelper.showDateDialog(AddHuShiYuYueActivity.this, year, year, 5, true, true, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void doWork(int year, int month, int day, int hour, int minute, String week) {

                    }

                    @Override
                    public void dismissDialog() {

                    }

                    // Only this callback fills the date; the other two do nothing. Each part below
                    // 10 gets a leading zero and the seconds are fixed at 00, so year y, month 3,
                    // day 7, hour 9, minute 5 gives "y-03-07 09:05:00".
                    @Override
                    public void doWork2(int year, int month, int day, String time, int hour, int minute, String second) {
                        String s1;
                        String s2;
                        String s3;
                        String s4;
                        if (month< 10) {
                            s1 = "0" + month;
                        } else {
                            s1 = "" + month;
                        }
                        if (day < 10) {
                            s2 = "0" + day;
                        } else {
                            s2 = "" + day;
                        }
                        if (hour< 10) {
                            s3 = "0" + hour;
                        } else {
                            s3 = "" + hour;
                        }
                        if (minute< 10) {
                            s4 = "0" + minute;
                        } else {
                            s4 = "" + minute;
                        }


                        tvDate.setText(year + "-" + s1 + "-" + s2+" "+s3+ ":"+s4+":00");
                    }
                });

            }
        });

        btnYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is checked first, so a signed-out user goes to LoginActivity without
                // seeing validation toasts, and this form stays open underneath.
                if (sp.getString("token", "").equals("")) {
                    startActivity(new Intent(AddHuShiYuYueActivity.this, LoginActivity.class));
                    return;
                }
                // Both required values are read from their labels, and the remark is optional.
                if (TextUtils.isEmpty(tvAddress.getText().toString())){
                    Utils.showToast(AddHuShiYuYueActivity.this,"请选择预约服务地址");
                    return;
                }
                if (TextUtils.isEmpty(tvDate.getText().toString())){
                    Utils.showToast(AddHuShiYuYueActivity.this,"请选择时间");
                    return;
                }

                submit();
            }
        });

    }
    private void submit() {
        // isfirst is set before the request and passed as the last argument of the add call;
        // onFinally sets it back to false.
        isfirst=true;
        mRequest= NoHttp.createStringRequest(HttpIp.YuYueHuShiFuWu, HttpIp.POST);
        // The request always goes to the network; no cached response is used.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token",sp.getString("token",""));
        mRequest.add("nurseId",getIntent().getStringExtra("id"));
        mRequest.add("nursingServiceId",getIntent().getStringExtra("sid"));
        mRequest.add("arrivalDate",tvDate.getText().toString());
        mRequest.add("address",tvAddress.getText().toString());
        // The coordinates come from Params.Temp_Lng and Params.Temp_Lat, which nothing in this
        // activity sets.
        mRequest.add("lng",Params.Temp_Lng);
        mRequest.add("lat",Params.Temp_Lat);
        mRequest.add("remark",etBeizhu.getText().toString());
        // Any exception while adding the poid extra is ignored, so the booking is still sent.
        try{
            mRequest.add("packagesOrderId",getIntent().getStringExtra("poid"));
        }catch (Exception e){}
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this,true,ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String result, String url) {
                System.out.print(url);
                try{
                    // Success only opens the dialog; the screen stays until the dialog's close
                    // icon is tapped.
                    showSuccess();
                }catch (Exception e){}
            }
            @Override
            public void onFinally(JSONObject jsonObject, String msg, boolean isSuccess) {
                super.onFinally(jsonObject, msg, isSuccess);
                isfirst = false;
                // msg "100" counts as success; any other value shows the response's info field,
                // and nothing is shown if reading it fails.
                if (!msg.equals("100")){
                    try{
                        Utils.showToast(AddHuShiYuYueActivity.this,jsonObject.getString("info"));
                    }catch (Exception e){}
                    return;
                }

            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }


        }, true, isfirst);
    }

    /**
     * With setCancelable(false), neither the back key nor a touch outside closes the dialog, so
     * the close icon is the only way out; it opens the order list and finishes this screen, so
     * pressing back does not return to the submitted form.
     */
    private void showSuccess() {
        final  android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        View view=LayoutInflater.from(this).inflate( R.layout.kclay_yuyue_success_item,null);
        dialog.setView(view);
        dialog.show();
        ImageView imgDel=(ImageView) view.findViewById(R.id.img_del);
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(AddHuShiYuYueActivity.this,MyHuLiOrderActivity.class));
                finish();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data sets the address from its "name" extra without checking
        // requestCode, which works because N101 is the only request this screen starts for a
        // result.
        if (data!=null){
            tvAddress.setText(data.getStringExtra("name"));
        }

    }
}
