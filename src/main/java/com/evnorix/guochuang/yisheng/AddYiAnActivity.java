/*
 * Builds a medical-case record from typed fields, picked values and attached images, then posts it
 * to the server as one request. Sex and age come from a bottom sheet and a wheel popup, and the
 * visit date from a dialog. The prescription comes from AddChuFangActivity through
 * onActivityResult, which stores its four values in the cf fields. Image paths live in imagesPath,
 * shared with ImageSelectAdapter, where "-1" is the add tile kept at the end. The picker result
 * handler and the submit handler both edit that list. Submit validates every field in order,
 * removes the tile and calls save().
 */
package com.evnorix.guochuang.yisheng;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.adapter.ImageSelectAdapter;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.DialogHelper;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class AddYiAnActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.lay_sex)
    LinearLayout laySex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.lay_age)
    LinearLayout layAge;
    @BindView(R.id.et_bingliname)
    EditText etBingliname;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.lay_date)
    LinearLayout layDate;
    @BindView(R.id.et_zhusu)
    EditText etZhusu;
    @BindView(R.id.et_jiwangshi)
    EditText etJiwangshi;
    @BindView(R.id.et_kexiazheng)
    EditText etKexiazheng;
    @BindView(R.id.et_xianbingshi)
    EditText etXianbingshi;
    @BindView(R.id.et_fuzhujiancha)
    EditText etFuzhujiancha;
    @BindView(R.id.rec_imgs)
    RecyclerView recImgs;
    @BindView(R.id.et_zhongyizhenduan)
    EditText etZhongyizhenduan;
    @BindView(R.id.et_xiyizhenduan)
    EditText etXiyizhenduan;
    @BindView(R.id.tv_chufang)
    TextView tvChufang;
    @BindView(R.id.lay_chufang)
    LinearLayout layChufang;
    @BindView(R.id.et_zhiliaofangfa)
    EditText etZhiliaofangfa;
    @BindView(R.id.btn_add)
    Button btnAdd;

    /**
     * Renders imagesPath itself rather than a copy, so list edits appear only after
     * notifyDataSetChanged.
     */
    private ImageSelectAdapter imgAdapter;
    private WrapContentLinearLayoutManager linearLayoutManager;
    /**
     * Real file paths come first. The "-1" tile is appended after them only while the list has
     * fewer than nine entries.
     */
    private List<String> imagesPath;


    /*处方 名称 个数 组成 用法*/
    private String cfName = "";
    /**
     * getStringExtra overwrites these and yields null for a missing key. They only reach the
     * request through save().
     */
    private String cfZuCheng = "";
    private String cfFuShu = "";
    private String cfYongFa = "";
    /*性别+年龄*/
    private String sexId="";
    /**
     * sexId is "0" or "1" by sheet position, and ageId is the age text. Validation checks only the
     * displayed text, never these ids.
     */
    private String ageId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_yi_an);
        ButterKnife.bind(this);
        changTitle("添加医案");
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //图片集合，"-1" 为添加按钮占位
        imagesPath = new ArrayList<>();
        // Horizontal, so the image tiles scroll sideways in one row.
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recImgs.setLayoutManager(linearLayoutManager);
        recImgs.setItemAnimator(new DefaultItemAnimator());
        // Seeding the list with only the tile makes the first render show just the add button.
        imagesPath.add("-1");
        imgAdapter = new ImageSelectAdapter(this, R.layout.item_apply_img, imagesPath);
        recImgs.setAdapter(imgAdapter);
        laySex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择性别
                selectSex();
            }
        });
        layAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择年龄
                selectAge();
            }
        });
        layDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择日期
                int year = Calendar.getInstance().get(Calendar.YEAR);
                // The start and end year passed are both the current year. Of the callbacks, only
                // doWork2 changes the screen.
                DialogHelper.showDateDialog(AddYiAnActivity.this, year, year, 6,
                        true, true, new DialogHelper.DateAllCallBack() {

                            @Override
                            public void dismissDialog() {

                            }

                            @Override
                            public void doWork2(int startYear, int startMonth, int startDay, String date1, int endYear, int enMonth, String date2) {
                                // Zero-pads month and day to two digits: month 3 and day 7 become
                                // "03" and "07", while 12 stays "12".
                                String monthS = startMonth < 10 ? "0" + startMonth : "" + startMonth;
                                String dayS = startDay < 10 ? "0" + startDay : "" + startDay;
                                tvDate.setText(startYear + "-" + monthS + "-" + dayS);
                            }



                            @Override
                            public void doWork(int year, int month, int endYear, int endMonth, int day, String date1) {


                            }
                        });
            }
        });
        layChufang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code Params.N101 routes the answer to the prescription branch of
                // onActivityResult.
                Intent in=new Intent(AddYiAnActivity.this,AddChuFangActivity.class);
                startActivityForResult(in, Params.N101);
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation stops at the first empty field, so a single toast names it. Sex, age,
                // date and prescription are checked by their displayed text, which only the
                // pickers fill.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Utils.showToast(AddYiAnActivity.this, "请输入患者姓名");
                    return;
                }
                if (TextUtils.isEmpty(tvSex.getText().toString())) {
                    Utils.showToast(AddYiAnActivity.this, "请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(tvAge.getText().toString())) {
                    Utils.showToast(AddYiAnActivity.this, "请选择年龄");
                    return;
                }
                if (TextUtils.isEmpty(etBingliname.getText().toString())) {
                    Utils.showToast(AddYiAnActivity.this, "请输入病例名称");
                    return;
                }
                if (TextUtils.isEmpty(tvDate.getText().toString())) {
                    Utils.showToast(AddYiAnActivity.this, "请选择治疗日期");
                    return;
                }
                if (TextUtils.isEmpty(etZhusu.getText().toString())) {
                    Utils.showToast(AddYiAnActivity.this, "请输入主诉");
                    return;
                }
                if (TextUtils.isEmpty(etJiwangshi.getText().toString())) {
                    Utils.showToast(AddYiAnActivity.this, "请输入既往史");
                    return;
                }
                if (TextUtils.isEmpty(etKexiazheng.getText().toString())) {
                    Utils.showToast(AddYiAnActivity.this, "请输入刻下症");
                    return;
                }
                if (TextUtils.isEmpty(etXianbingshi.getText().toString())) {
                    Utils.showToast(AddYiAnActivity.this, "请输入现病史");
                    return;
                }
                if (TextUtils.isEmpty(etFuzhujiancha.getText().toString())) {
                    Utils.showToast(AddYiAnActivity.this, "请输入辅助检查");
                    return;
                }
                if (TextUtils.isEmpty(etZhongyizhenduan.getText().toString())) {
                    Utils.showToast(AddYiAnActivity.this, "请输入中医诊断");
                    return;
                }
                if (TextUtils.isEmpty(etXiyizhenduan.getText().toString())) {
                    Utils.showToast(AddYiAnActivity.this, "请输入西医诊断");
                    return;
                }
                if (TextUtils.isEmpty(tvChufang.getText().toString())) {
                    Utils.showToast(AddYiAnActivity.this, "请选择处方");
                    return;
                }
                if (TextUtils.isEmpty(etZhiliaofangfa.getText().toString())) {
                    Utils.showToast(AddYiAnActivity.this, "请输入治疗方法");
                    return;
                }
                // The tile must be gone before save(), which turns entries into files by index. If
                // it stayed, "-1" would be sent as an image path.
                try {
                    if (imagesPath.contains("-1"))
                        imagesPath.remove("-1");
                } catch (Exception e) {

                }
                // The list is restored as soon as save() hands the request to CallServer, without
                // waiting for the listener's answer.
                save();
                // The request already holds the files, so the add slot goes back for the adapter.
                if (!imagesPath.contains("-1") && imagesPath.size() < 9)
                    imagesPath.add("-1");
            }
        });

    }
    /**
     * Dispatches on request code: 4132 for the image picker and Params.N101 for the prescription.
     * Backing out of AddChuFangActivity gives null data, so the N101 branch is skipped and the
     * earlier prescription stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //4132 为图片选择器的请求码
        if (requestCode == 4132) {
            if (resultCode == RESULT_OK) {
                // 选择返回图片
                ArrayList<String> path = data.getStringArrayListExtra("selected_result");
                // Drops the tile, appends the new paths after the existing ones, then re-adds the
                // tile only under nine entries. Example: the tile alone plus 3 picked paths gives
                // 3 paths and the tile, 4 entries. With 2 existing paths plus 7 picked, the list
                // holds 9 paths and no tile.
                if (path != null) {
                    if (imagesPath.contains("-1"))
                        imagesPath.remove("-1");
                    imagesPath.addAll(path);
                    if (imagesPath.size() < 9) {
                        imagesPath.add("-1");
                    }
                    // A full refresh is needed because entries were removed and added at several
                    // positions.
                    imgAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == Params.N101 && data != null) {
            //选择处方回来
            cfName = data.getStringExtra("name");
            cfZuCheng = data.getStringExtra("zucheng");
            cfFuShu = data.getStringExtra("num");
            cfYongFa = data.getStringExtra("yongfa");
            // Only the name is shown. Composition, count and usage are kept solely for save().
            tvChufang.setText(cfName);
        }
    }
    /**
     * Shows a two-item bottom sheet. Position 0 sets the text and sexId "0", position 1 sets them
     * with sexId "1", and either choice closes the sheet.
     */
    private void selectSex() {
        final String[] stringItems = {"女", "男"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.widthScale(1f).layoutAnimation(null).isTitleShow(false)
                .dividerHeight(0.5f).cornerRadius(0f)
                .itemTextColor(Color.parseColor("#333333")).cancelText(Color.parseColor("#333333"))
                .itemPressColor(Color.parseColor("#cfcfcf")).show();
        // The listener is set right after show(). It is in place before any tap can reach an item.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int pos, long id) {
                switch (pos) {
                    case 0:
                        tvSex.setText("女");
                        sexId="0";
                        break;
                    case 1:
                        sexId="1";
                        tvSex.setText("男");
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a bottom popup holding a wheel of ages. The age text and ageId change only in the
     * wheel's selection listener, so ok and cancel both just close the window.
     */
    private void selectAge() {
        View view = LayoutInflater.from(this).inflate(R.layout.galay_select_age_pop, null, false);
        // The final true makes the popup focusable, so it takes input while open.
        final PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // The popup appears at the bottom of the window that holds btn_add.
        window.showAtLocation((View) findViewById(R.id.btn_add), Gravity.BOTTOM, 0, 0);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        LoopView loopView = (LoopView) view.findViewById(R.id.lv_age);
        try {
            // 设置原始数据
            final List ages = new ArrayList<String>();
            // i runs from 1 to 150, so index 0 holds "1" and index 24 holds "25".
            for (int i = 1; i < 151; i++) ages.add(i + "");
            loopView.setItems(ages);
            loopView.setItemsVisibleCount(10);
            loopView.setNotLoop();
            loopView.setInitPosition(0);
            loopView.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // ages is a raw List, hence toString on the item. The displayed text and ageId
                    // always get the same value.
                    tvAge.setText(ages.get(index).toString());
                    ageId=ages.get(index).toString();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Posts every form value, the stored prescription and up to three images as a POST to
     * HttpIp.YiShengMingFangDetail, with the saved token in a header. Each call builds a fresh
     * mRequest, replacing the previous one.
     */
    private void save() {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.YiShengMingFangDetail, HttpIp.POST);
        // The token and docId come from sp and fall back to empty strings when not stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("doctorId", sp.getString("docId", ""));
        mRequest.add("patientName", etName.getText().toString());
        // Sex and age go out as the picker ids, not the displayed text.
        mRequest.add("sex", sexId);
        mRequest.add("age", ageId);
        mRequest.add("consiliaName", etBingliname.getText().toString());
        mRequest.add("visitDate", tvDate.getText().toString());
        mRequest.add("symptom", etZhusu.getText().toString());
        mRequest.add("history", etJiwangshi.getText().toString());
        mRequest.add("EngravedDisease", etKexiazheng.getText().toString());
        mRequest.add("hpi", etXianbingshi.getText().toString());
        mRequest.add("auxiliaryExamination", etFuzhujiancha.getText().toString());
        mRequest.add("cmDiagnosis", etZhongyizhenduan.getText().toString());
        mRequest.add("wmDiagnosis", etXiyizhenduan.getText().toString());
        mRequest.add("prescriptionName", cfName);
        mRequest.add("constitute", cfZuCheng);
        mRequest.add("prescriptionCount", cfFuShu);
        mRequest.add("prescriptionUsage", cfYongFa);
        mRequest.add("treatment", etZhiliaofangfa.getText().toString());
        // Only the first three paths become img1 to img3. The tile is already removed, so index 0
        // is a real file, and with no images nothing is attached.
        if (imagesPath.size() > 0)
            mRequest.add("img1", new FileBinary(new File(imagesPath.get(0))));
        if (imagesPath.size() > 1)
            mRequest.add("img2", new FileBinary(new File(imagesPath.get(1))));
        if (imagesPath.size() > 2)
            mRequest.add("img3", new FileBinary(new File(imagesPath.get(2))));
        // On success the listener only prints the response and shows a toast. The screen stays
        // open with the form still filled.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String method, String json) {
                //结果返回
                System.out.print(json);
                try {
                    Utils.showToast(AddYiAnActivity.this, "添加成功");
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String message, boolean isSuccess) {
                super.onFinally(jsonObject, message, isSuccess);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

}
