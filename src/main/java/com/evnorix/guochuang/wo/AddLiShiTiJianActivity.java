/*
 * Lets the user enter a title, pick a date and attach images, then posts them to
 * HttpIp.AddLiShiTiJian. imagesPath is handed to ImageSelectAdapter and holds the chosen file
 * paths plus a "-1" placeholder entry. onActivityResult merges newly selected paths into that list
 * and refreshes the adapter. The date dialog writes a year-month-day string with zero-padded month
 * and day into tvDate, which the submit check and save() read back. save() attaches at most the
 * first three list entries, as file1 to file3.
 */
package com.evnorix.guochuang.wo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.adapter.ImageSelectAdapter;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.DialogHelper;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class AddLiShiTiJianActivity extends BaseActivity {

    @BindView(R.id.rec_imgs)
    RecyclerView recImgs;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.lay_selectdate)
    LinearLayout laySelectdate;
    @BindView(R.id.btn_add)
    Button btnAdd;
    private WrapContentLinearLayoutManager linearLayoutManager;
    /**
     * Paths of the chosen images, also passed to imgAdapter. A trailing "-1" entry is kept while
     * the list holds fewer than nine entries.
     */
    private List<String> imagesPath;
    private ImageSelectAdapter imgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_li_shi_ti_jian);
        ButterKnife.bind(this);
        changTitle("添加");
        init();
    }

    private void init() {
        imagesPath = new ArrayList<>();
        // The horizontal orientation lays the image entries out in one scrolling row.
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recImgs.setLayoutManager(linearLayoutManager);
        recImgs.setItemAnimator(new DefaultItemAnimator());
        // The list starts as just the "-1" placeholder, before any image is chosen.
        imagesPath.add("-1");
        imgAdapter = new ImageSelectAdapter(this, R.layout.item_apply_img, imagesPath);
        recImgs.setAdapter(imgAdapter);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Images are optional; only the title and the date are required, and they are
                // checked in that order.
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    Utils.showToast(AddLiShiTiJianActivity.this, "请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(tvDate.getText().toString())) {
                    Utils.showToast(AddLiShiTiJianActivity.this, "请选择时间");
                    return;
                }
                save();
            }
        });
        laySelectdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar ca = Calendar.getInstance();
                int toyear = ca.get(Calendar.YEAR);
                // Only doWork2 writes the picked value into tvDate; doWork and dismissDialog do
                // nothing.
                DialogHelper.showDateDialog(AddLiShiTiJianActivity.this, toyear, toyear, 6, true, true, new DialogHelper.DateAllCallBack() {
                    @Override
                    public void doWork(int year, int month, int day, int hour, int minute, String leixing) {

                    }

                    @Override
                    public void doWork2(int year, int month, int day, String bz, int hour, int minute, String leixing) {
                        // Single-digit parts get a leading zero: month 3 and day 7 become "03" and
                        // "07", so tvDate reads year-03-07, while values of 10 and above are used
                        // unchanged.
                        String mo = month < 10 ? "0" + month : month + "";
                        String da = day < 10 ? "0" + day : day + "";
                        tvDate.setText(year + "-" + mo + "-" + da);
                    }

                    @Override
                    public void dismissDialog() {

                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results under request code 4132 that carry RESULT_OK are handled; any other result
        // leaves the list as it is.
        if (requestCode == 4132) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> xze = data.getStringArrayListExtra("selected_result");
                if (xze != null) {
                    // Example: with ["-1"] and three new paths a, b, c, the placeholder is
                    // removed, the list becomes [a, b, c], and because 3 is below 9 the
                    // placeholder is appended again, giving [a, b, c, "-1"]. With nine or more
                    // entries, no placeholder is added.
                    if (imagesPath.contains("-1")) {
                        imagesPath.remove("-1");
                    }
                    imagesPath.addAll(xze);
                    if (imagesPath.size() < 9) {
                        imagesPath.add("-1");
                    }
                    // imgAdapter was given imagesPath in init(), and this refresh redraws it after
                    // the list has changed.
                    imgAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    private void save() {
        // isfirst is set to true on every save, and the call below passes true directly; onFinally
        // here does not reset it.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.AddLiShiTiJian, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("title", etTitle.getText().toString());
        mRequest.add("dateTime", tvDate.getText().toString());
        // "-1" is the add-image placeholder, not a file
        if (imagesPath.size() > 0 && !"-1".equals(imagesPath.get(0))) {
            // Indexes 0 to 2 map to file1 to file3, and a "-1" at any of them is skipped. Entries
            // after the third are not sent; for example [a, "-1"] sends only file1.
            mRequest.add("file1", new FileBinary(new File(imagesPath.get(0))));
        }
        if (imagesPath.size() > 1 && !"-1".equals(imagesPath.get(1))) {
            mRequest.add("file2", new FileBinary(new File(imagesPath.get(1))));
        }
        if (imagesPath.size() > 2 && !"-1".equals(imagesPath.get(2))) {
            mRequest.add("file3", new FileBinary(new File(imagesPath.get(2))));
        }

        CallServer.getRequestInstance().add(AddLiShiTiJianActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(AddLiShiTiJianActivity.this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM jsonObject, String requestTAG, String obj_url) {
                System.out.print(obj_url);
                try {

                    Utils.showToast(AddLiShiTiJianActivity.this, "添加成功");
                    finish();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String requestTAG, boolean isFromCache) {
                super.onFinally(jo, requestTAG, isFromCache);

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, true);
    }
}
