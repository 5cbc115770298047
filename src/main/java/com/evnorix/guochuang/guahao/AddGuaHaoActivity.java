/*
 * Shows one doctor's details for the id passed in the intent extra "id", lets the user pick a
 * visit time, and posts that time with the same id. onCreate binds the views and wires the date
 * picker and submit button in init, then starts getData. The getData callback stores the parsed
 * model and calls showData, which fills the text, photo and star images. The chosen time exists
 * only as tvDate's text, which submit reads as arrivalDate. Both requests share the inherited
 * mRequest, sp and isfirst fields. When submit's doWork runs, a dialog appears whose close icon
 * finishes the activity.
 */
package com.evnorix.guochuang.guahao;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GAGuaHaoXiangQingM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.DialogHelper;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.Calendar;

import org.json.JSONObject;

public class AddGuaHaoActivity extends BaseActivity {

    /**
     * Written only by getData's callback and read by showData, so it is null until the first
     * response arrives.
     */
    private GAGuaHaoXiangQingM gaGuaHaoXiangQingM;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jibie)
    TextView tvJibie;
    @BindView(R.id.tv_yiyuan)
    TextView tvYiyuan;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_jiezhennum)
    TextView tvJiezhennum;
    @BindView(R.id.tv_guahaotiaojian)
    TextView tvGuahaotiaojian;
    @BindView(R.id.tv_jiuzhenyiyuan)
    TextView tvJiuzhenyiyuan;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_jiuzhenkeshi)
    TextView tvJiuzhenkeshi;
    @BindView(R.id.tv_jiuzhenshijian)
    TextView tvJiuzhenshijian;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_tel1)
    TextView tvTel1;
    @BindView(R.id.tv_tel2)
    TextView tvTel2;
    @BindView(R.id.img_xing1)
    ImageView imgXing1;
    @BindView(R.id.img_xing2)
    ImageView imgXing2;
    @BindView(R.id.img_xing3)
    ImageView imgXing3;
    @BindView(R.id.img_xing4)
    ImageView imgXing4;
    @BindView(R.id.img_xing5)
    ImageView imgXing5;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.lay_selectdate)
    LinearLayout laySelectdate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gua_hao);
        // Must follow setContentView. Binding looks the annotated ids up in the inflated layout,
        // and before that every bound field is null.
        ButterKnife.bind(this);
        changTitle("挂号详情");
        init();
        getData();
    }

    private void init() {
        laySelectdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current year is passed as both of the first two year arguments to the
                // picker.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                DialogHelper.showDateDialog(AddGuaHaoActivity.this, year, year, 5,
                        true, true, new DialogHelper.DateAllCallBack() {
                            // Left empty, so in this screen only doWork2 writes the chosen time
                            // into tvDate.
                            @Override
                            public void doWork(int years, int month, int day, int beginHour, int beginMinuts, String wenhou) {

                            }

                            @Override
                            public void doWork2(int years, int month, int day, String wenhou, int beginHour, int beginMinuts, String extactl) {
                                // Month, day and minute are zero-padded to two digits, but the
                                // hour is not, and seconds are always ":00". Example: month 3, day
                                // 7, hour 9, minute 5 gives years + "-03-07 9:05:00".
                                String yue = month < 10 ? "0" + month : "" + month;
                                String tian = day < 10 ? "0" + day : "" + day;
                                String fen = beginMinuts < 10 ? "0" + beginMinuts : "" + beginMinuts;
                                String time = years + "-" + yue + "-" + tian + " " + beginHour + ":" + fen + ":00";
                                // This text is the only record of the selection, and submit sends
                                // it unchanged as arrivalDate.
                                tvDate.setText(time);
                            }

                            @Override
                            public void dismissDialog() {

                            }
                        });
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked. An empty field means no time was picked, so a toast
                // is shown and no request is sent.
                if (TextUtils.isEmpty(tvDate.getText().toString())) {
                    Utils.showToast(AddGuaHaoActivity.this, "请选择时间");
                    return;
                }
                submit();
            }
        });
    }

    private void getData() {
        // Reuses the inherited mRequest field and replaces whatever request it held. The token
        // header falls back to an empty string when none is stored.
        mRequest = NoHttp.createStringRequest(HttpIp.GuaHaoXiangQing, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("doctorId", getIntent().getStringExtra("id"));
        // isfirst is read when this call is made. onFinally then sets it to false, so later calls
        // see false unless submit sets it back to true.
        CallServer.getRequestInstance().add(AddGuaHaoActivity.this, 0, mRequest, new CustomHttpListener<GAGuaHaoXiangQingM>(AddGuaHaoActivity.this,
                true, GAGuaHaoXiangQingM.class) {
            @Override
            public void doWork(GAGuaHaoXiangQingM gaGuaHaoXiangQingM, String info, String code) {
                try {
                    AddGuaHaoActivity.this.gaGuaHaoXiangQingM = gaGuaHaoXiangQingM;
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String refresh, boolean doWork) {
                super.onFinally(jsonObject, refresh, doWork);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }


    /**
     * Uses two separate try blocks, so a failure while filling the text does not stop the stars
     * from being set, and a failure in the stars does not undo the text. Inside the first block,
     * an exception skips every setter after the line that failed, and those views keep their
     * layout text.
     */
    private void showData() {
        try {
            tvName.setText(gaGuaHaoXiangQingM.getObject().getDoctor().getDoctorName());
            tvYiyuan.setText(gaGuaHaoXiangQingM.getObject().getDoctor().getHospitalName());
            tvKeshi.setText(gaGuaHaoXiangQingM.getObject().getDoctor().getDepartmentName());
            tvJibie.setText(gaGuaHaoXiangQingM.getObject().getDoctor().getDoctorLevel());
            // The URL is BaseImgPath joined to the head path by string concatenation, so a null
            // head adds the text "null". The launcher icon is shown while the image loads and if
            // it fails.
            Glide.with(this).load(HttpIp.BaseImgPath + gaGuaHaoXiangQingM.getObject().getDoctor().getDoctorHead()).
                    error(R.mipmap.ic_launcher).placeholder( R.mipmap.ic_launcher).into(imgHead);
            // String concatenation turns a null count into the text "null" rather than throwing.
            tvJiezhennum.setText("接诊成功" + gaGuaHaoXiangQingM.getObject().getDoctor().getRegisterCount() + "次");
            tvGuahaotiaojian.setText(gaGuaHaoXiangQingM.getObject().getDoctor().getRegisterCondition());
            tvJiuzhenyiyuan.setText("就诊医院：" + gaGuaHaoXiangQingM.getObject().getDoctor().getHospitalName());
            tvDizhi.setText("地址：" + gaGuaHaoXiangQingM.getObject().getDoctor().getAddress());
            tvJiuzhenkeshi.setText("科室：" + gaGuaHaoXiangQingM.getObject().getDoctor().getDepartmentName());
            tvJiuzhenshijian.setText("就诊时间：" + gaGuaHaoXiangQingM.getObject().getDoctor().getStartTime() + "-" +
                    gaGuaHaoXiangQingM.getObject().getDoctor().getEndTime());
            tvTishi.setText("突发情况导致地点及时间变更，请提前与医生联系。");
            tvTel1.setText("医生电话：" + gaGuaHaoXiangQingM.getObject().getDoctor().getDoctorTelephone());
            tvTel2.setText("医院电话：" + gaGuaHaoXiangQingM.getObject().getDoctor().getHospitalTelephone());
        } catch (Exception e) {
        }

        // Order matters: each threshold overwrites the stars set by lower ones, so a half star set
        // at one step becomes full at the next. Example: score 3.2 passes 1 through 3. Stars 1–3
        // end full, and star 3's half image from 2.5 is replaced. Stars 4 and 5 keep whatever
        // image they had. A score below 1, or text that fails to parse, changes no star.
        try {
            // The score string is parsed again for each threshold. A null or unparseable score
            // throws on this first check, so no star is touched.
            if (Float.valueOf(gaGuaHaoXiangQingM.getObject().getDoctor().getScore()) >= 1) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(gaGuaHaoXiangQingM.getObject().getDoctor().getScore()) >= 1.5) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx0ban);
            }

            if (Float.valueOf(gaGuaHaoXiangQingM.getObject().getDoctor().getScore()) >= 2) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
            }

            if (Float.valueOf(gaGuaHaoXiangQingM.getObject().getDoctor().getScore()) >= 2.5) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx0ban);
            }

            if (Float.valueOf(gaGuaHaoXiangQingM.getObject().getDoctor().getScore()) >= 3) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
            }

            if (Float.valueOf(gaGuaHaoXiangQingM.getObject().getDoctor().getScore()) >= 3.5) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx0ban);
            }

            if (Float.valueOf(gaGuaHaoXiangQingM.getObject().getDoctor().getScore()) >= 4) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(gaGuaHaoXiangQingM.getObject().getDoctor().getScore()) >= 4.5) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
                imgXing5.setImageResource(R.mipmap.index_xx0ban);
            }

            // This branch needs exactly 5, so it is the only way the fifth star becomes full.
            // Example: 4.9 and 5.5 both pass the 4.5 check but fail this one, leaving star 5 as
            // the half image.
            if (Float.valueOf(gaGuaHaoXiangQingM.getObject().getDoctor().getScore()) == 5) {
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
                imgXing5.setImageResource(R.mipmap.index_xx01);
            }
        } catch (Exception e) {

        }
    }


    private void submit() {
        // Set to true just before the request so that the call below receives true. onFinally
        // resets it to false.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.SubmitGuaHao, HttpIp.POST);
        // With this cache mode, the request always goes to the network and a failed call is never
        // answered from a cached response.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("doctorId", getIntent().getStringExtra("id"));
        // Sends the text exactly as doWork2 formatted it, with no re-parsing or validation here.
        mRequest.add("arrivalDate", tvDate.getText().toString());
        CallServer.getRequestInstance().add(AddGuaHaoActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(AddGuaHaoActivity.this,
                true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String info, String code) {
                System.out.print(code);
                try {
                    // The success dialog is the only result of this callback. An exception while
                    // building it is swallowed.
                    showSuccess();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jsonObject, String refresh, boolean doWork) {
                super.onFinally(jsonObject, refresh, doWork);
                isfirst = false;
                // For any refresh value other than "100", the response's info text is shown as a
                // toast. A missing info key or a null jsonObject throws inside the try, which
                // means no toast appears.
                if (!refresh.equals("100")) {
                    try {
                        Utils.showToast(AddGuaHaoActivity.this, jsonObject.getString("info"));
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
     * The dialog is not cancelable, so the back key does not close it. Only img_del dismisses it,
     * and that also finishes the activity.
     */
    private void showSuccess() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.kclay_yuyue_success_item, null);
        dialog.setView(view);
        dialog.show();
        // The views are looked up on the inflated view rather than on the dialog, so looking them
        // up after show() still finds them.
        TextView tvSuccTag = view.findViewById(R.id.tv_succtag);
        TextView tvTag1 = view.findViewById(R.id.tv_tag1);
        TextView tvTag2 = view.findViewById(R.id.tv_tag2);
        tvSuccTag.setText("挂号成功");
        // INVISIBLE hides the text but keeps its space in the layout, unlike GONE.
        tvTag1.setVisibility(View.INVISIBLE);
        tvTag2.setText("请您按挂号时间准时就医");
        ImageView imgDel = view.findViewById(R.id.img_del);
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }


}
