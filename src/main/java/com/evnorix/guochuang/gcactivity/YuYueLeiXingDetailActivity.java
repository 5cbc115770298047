/*
 * Shows one medical service, fetched by the id passed in the intent, with prices for four doctor
 * levels, optional packages and HTML text sections. The booking button leads either to package
 * booking or to a doctor list. Choosing a doctor level and choosing a package exclude each other:
 * each choice clears the other's state, and the booking button reads whichever one is set. A
 * second request stores a contact phone number in Params.Temp_Phone, which the call dialog shows
 * and dials; users with no stored token are sent to the login screen instead of booking.
 */
package com.evnorix.guochuang.gcactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.TaoCanListAdapter;
import com.evnorix.guochuang.gcbean.GAPhoneM;
import com.evnorix.guochuang.gcbean.YuYueLeiXingDetailM;
import com.evnorix.guochuang.jiankangchaoshi.AddTaoCanYuYueActivity;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.nohttp.CustomHttpListenerBanBen;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.MyListView;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class YuYueLeiXingDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created only when the response lists packages, so it stays null otherwise; setBg255 wraps
     * its use in a try.
     */
    TaoCanListAdapter adapter;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_zhuren)
    TextView tvZhuren;
    @BindView(R.id.lay_zhuren)
    LinearLayout layZhuren;
    @BindView(R.id.tv_fuzhuren)
    TextView tvFuzhuren;
    @BindView(R.id.lay_fuzhuren)
    LinearLayout layFuzhuren;
    @BindView(R.id.tv_zhuzhi)
    TextView tvZhuzhi;
    @BindView(R.id.lay_zhuzhi)
    LinearLayout layZhuzhi;
    @BindView(R.id.tv_zhuyuan)
    TextView tvZhuyuan;
    @BindView(R.id.lay_zhuyuan)
    LinearLayout layZhuyuan;
    @BindView(R.id.btn_yuyue)
    Button btnYuyue;
    @BindView(R.id.lay_tel)
    LinearLayout layTel;
    @BindView(R.id.lv_taocan)
    MyListView lvTaocan;
    @BindView(R.id.tv_shiyongrenqun)
    TextView tvShiyongrenqun;
    @BindView(R.id.tv_chanpinxiangqing)
    TextView tvChanpinxiangqing;
    @BindView(R.id.tv_zhuyishixiang)
    TextView tvZhuyishixiang;
    @BindView(R.id.lay_taocan)
    LinearLayout layTaocan;
    /**
     * Holds the last detail response. It is null until the response arrives, and onClick ignores
     * level taps while it is null.
     */
    private YuYueLeiXingDetailM yuYueLeiXingDetailM;
    /**
     * yishengleve, price and doctorLevel describe the chosen doctor level. All three are empty
     * when no level is chosen or a package is chosen, and the booking button requires yishengleve
     * to be non-empty.
     */
    private String yishengleve = "";
    private String price = "";
    private String doctorLevel = "";
    /**
     * Position of the chosen package in the packages list, or -1 when no package is chosen. Any
     * value other than -1 makes the booking button open package booking.
     */
    private int TaoCanIndex=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_yu_yue_lei_xing_detail);
        ButterKnife.bind(this);
        init();
        try {
            changTitle(getIntent().getStringExtra("name"));
        } catch (Exception e) {
            changTitle("预约类型");
        }
        // Both requests assign the shared mRequest. getPhone's result is used only later, by the
        // call dialog.
        getPhone();
        getData();
    }

    private void init() {
        btnYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // With no stored token, the login screen opens instead of booking.
                    if (TextUtils.isEmpty(sp.getString("token", ""))) {
                        startActivity(new Intent(YuYueLeiXingDetailActivity.this, LoginActivity.class));
                    } else {
                        // A chosen package takes precedence: its name, amount and id go to the
                        // package booking screen. Otherwise a doctor level must have been chosen,
                        // and the service id, service name, level label, level key and price go to
                        // the doctor list.
                        if (TaoCanIndex!=-1){
                            Intent intent1 = new Intent(YuYueLeiXingDetailActivity.this, AddTaoCanYuYueActivity.class);
                            intent1.putExtra("name",yuYueLeiXingDetailM.getObject().getPackagesList().get(TaoCanIndex).getPackagesName());
                            intent1.putExtra("price",yuYueLeiXingDetailM.getObject().getPackagesList().get(TaoCanIndex).getAmount());
                            intent1.putExtra("id",yuYueLeiXingDetailM.getObject().getPackagesList().get(TaoCanIndex).getPackagesId());
                            startActivity(intent1);
                        }else {
                            if (TextUtils.isEmpty(yishengleve)) {
                                Utils.showToast(YuYueLeiXingDetailActivity.this, "请选择医生级别");
                            } else {
                                Intent intent = new Intent(YuYueLeiXingDetailActivity.this, YiShengLieBiaoActivity.class);
                                intent.putExtra("id", yuYueLeiXingDetailM.getObject().getMedicalService().getMedicalServiceId());
                                intent.putExtra("typename", yuYueLeiXingDetailM.getObject().getMedicalService().getMedicalServiceName());
                                intent.putExtra("yishengleve", yishengleve);
                                intent.putExtra("doctorLevel", doctorLevel);
                                intent.putExtra("price", price);
                                startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        layZhuren.setOnClickListener(this);
        layFuzhuren.setOnClickListener(this);
        layZhuzhi.setOnClickListener(this);
        layZhuyuan.setOnClickListener(this);
        // The dialog shows whatever Params.Temp_Phone holds when the row is tapped; getPhone's
        // response sets that value.
        layTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(YuYueLeiXingDetailActivity.this)
                        .setTitle("拨打电话")
                        .setMessage(Params.Temp_Phone)
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                            // This button dials the number with ACTION_CALL. If the call cannot be
                            // started, the exception is caught so the dialog still closes.
                            public void onClick(DialogInterface dialog, int which) {

                                try {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Params.Temp_Phone));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    System.out.print("");
                                }

                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Tapping a level row first resets every row and the package selection. It then dims the
     * tapped row to alpha 50 and records its label, its price and the level key sent onward. For
     * example, tapping the second row sets doctorLevel to deputySenior with the deputy senior
     * price.
     */
    @Override
    public void onClick(View view) {
        if (yuYueLeiXingDetailM == null) {
            return;
        }
        setBg255();
        switch (view.getId()) {
            case R.id.lay_zhuren:
                layZhuren.getBackground().setAlpha(50);
                yishengleve = "主任医师";
                price = yuYueLeiXingDetailM.getObject().getMedicalService().getPositiveAdvancedPrice();
                doctorLevel = "positiveAdvanced";
                break;
            case R.id.lay_fuzhuren:
                layFuzhuren.getBackground().setAlpha(50);
                yishengleve = "副主任医师";
                price = yuYueLeiXingDetailM.getObject().getMedicalService().getDeputySeniorPrice();
                doctorLevel = "deputySenior";
                break;
            case R.id.lay_zhuzhi:
                layZhuzhi.getBackground().setAlpha(50);
                yishengleve = "主治医师";
                price = yuYueLeiXingDetailM.getObject().getMedicalService().getIntermediatePrice();
                doctorLevel = "intermediate";
                break;
            case R.id.lay_zhuyuan:
                layZhuyuan.getBackground().setAlpha(50);
                yishengleve = "住院医师";
                price = yuYueLeiXingDetailM.getObject().getMedicalService().getPrimaryPrice();
                doctorLevel = "primary";
                break;
            default:
                break;
        }
    }

    /**
     * Clears every selection marker: TaoCanIndex and the adapter's highlighted tag go to -1, and
     * all four level rows return to full alpha 255. The adapter call is wrapped because the
     * adapter is null when no packages were listed.
     */
    private void setBg255() {
        TaoCanIndex=-1;
        try {
            adapter.setTag(-1);
            adapter.notifyDataSetChanged();
        }catch (Exception e){

        }
        layZhuren.getBackground().setAlpha(255);
        layFuzhuren.getBackground().setAlpha(255);
        layZhuzhi.getBackground().setAlpha(255);
        layZhuyuan.getBackground().setAlpha(255);
    }

    /**
     * Loads the service named by the id extra. The response is stored in yuYueLeiXingDetailM
     * before showData renders it, and any exception while rendering is dropped.
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YuYueLeiXingDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("medicalServiceId", getIntent().getStringExtra("id"));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YuYueLeiXingDetailM>(this, true, YuYueLeiXingDetailM.class) {
            @Override
            public void doWork(YuYueLeiXingDetailM jsonObject, String Msg, String result) {
                try {
                    yuYueLeiXingDetailM = jsonObject;
                    showData();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jsonObject, String Msg, boolean isOk) {
                super.onFinally(jsonObject, Msg, isOk);
                // Cleared after the first response, so later requests pass false for isfirst.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String statusCode, Object order, Exception e, int response_code, long network_millis) {
                super.onFailed(what, statusCode, order, e, response_code, network_millis);
            }
        }, true, isfirst);
    }

    /**
     * Renders the header image, the four per-visit prices and three HTML sections. Any exception
     * in the outer try skips the remaining steps, so a failure in the image or prices leaves the
     * text sections unset.
     */
    private void showData() {
        try {
            Glide.with(this).load(HttpIp.BaseImgPath + yuYueLeiXingDetailM.getObject().getMedicalService().getImgs()).placeholder(R.mipmap.ic_launcher).into(imgHead);
            tvZhuren.setText("￥" + yuYueLeiXingDetailM.getObject().getMedicalService().getPositiveAdvancedPrice() + "/次");
            tvFuzhuren.setText("￥" + yuYueLeiXingDetailM.getObject().getMedicalService().getDeputySeniorPrice() + "/次");
            tvZhuzhi.setText("￥" + yuYueLeiXingDetailM.getObject().getMedicalService().getIntermediatePrice() + "/次");
            tvZhuyuan.setText("￥" + yuYueLeiXingDetailM.getObject().getMedicalService().getPrimaryPrice() + "/次");
            try {
                // The package section is hidden first and shown only when the list is non-empty. A
                // missing list throws and is caught here, so the text sections below still render.
                layTaocan.setVisibility(View.GONE);
                if (yuYueLeiXingDetailM.getObject().getPackagesList().size() != 0) {//套餐
                    layTaocan.setVisibility(View.VISIBLE);
                    adapter = new TaoCanListAdapter(yuYueLeiXingDetailM.getObject().getPackagesList(), this);
                    lvTaocan.setAdapter(adapter);
                    lvTaocan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            setBg255();
                            yishengleve = "";
                            price = "";
                            doctorLevel = "";
                            adapter.setTag(i);
                            adapter.notifyDataSetChanged();
                            TaoCanIndex=i;
                        }
                    });
                }
            } catch (Exception e) {

            }
            // Html.fromHtml turns the server's markup into styled text for these three views.
            tvShiyongrenqun.setText(Html.fromHtml(yuYueLeiXingDetailM.getObject().getMedicalService().getAllAdults()));
            tvChanpinxiangqing.setText(Html.fromHtml(yuYueLeiXingDetailM.getObject().getMedicalService().getContent()));
            tvZhuyishixiang.setText(Html.fromHtml(yuYueLeiXingDetailM.getObject().getMedicalService().getBeCareful()));
        } catch (Exception e) {

        }

    }

    /**
     * Fetches the contact number into the shared Params.Temp_Phone. A response without it is
     * caught and leaves the previous value in place.
     */
    private void getPhone() {
        mRequest = NoHttp.createStringRequest(HttpIp.GetPhone, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListenerBanBen<GAPhoneM>(this, true, GAPhoneM.class) {
            @Override
            public void doWork(GAPhoneM jsonObject, String Msg, String result) {
                System.out.print(result);
                try {
                    Params.Temp_Phone = jsonObject.getObject().getPhone();
                } catch (Exception e) {
                    System.out.print(e);
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String Msg, boolean isOk) {
                super.onFinally(jsonObject, Msg, isOk);

            }

            @Override
            public void onFailed(int what, String statusCode, Object order, Exception e, int response_code, long network_millis) {
                super.onFailed(what, statusCode, order, e, response_code, network_millis);
            }
        }, true, false);
    }
}
