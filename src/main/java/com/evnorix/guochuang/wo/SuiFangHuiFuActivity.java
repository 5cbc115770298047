/*
 * Screen for replying to a follow-up. The user picks one option in each of two five-button groups,
 * writes a remark and picks photos, then submits everything in one multipart POST. The rbmy
 * buttons set myid, which is sent as evaluate, and the rbbq buttons set bqid, which is sent as
 * conditions; onCheckedChanged makes each group act as one radio group. imagesPath feeds the
 * horizontal picture strip and carries a "-1" entry as the add tile, which both onActivityResult
 * and save take out and put back. A successful reply shows a toast and closes the screen.
 */
package com.evnorix.guochuang.wo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * This activity is the listener for all ten rating buttons, so one onCheckedChanged handles both
 * groups, telling them apart by view id.
 */
public class SuiFangHuiFuActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.rec_imgs)
    RecyclerView recImgs;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rbmy1)
    RadioButton rbmy1;
    @BindView(R.id.rbmy2)
    RadioButton rbmy2;
    @BindView(R.id.rbmy3)
    RadioButton rbmy3;
    @BindView(R.id.rbmy4)
    RadioButton rbmy4;
    @BindView(R.id.rbmy5)
    RadioButton rbmy5;
    @BindView(R.id.rbbq1)
    RadioButton rbbq1;
    @BindView(R.id.rbbq2)
    RadioButton rbbq2;
    @BindView(R.id.rbbq3)
    RadioButton rbbq3;
    @BindView(R.id.rbbq4)
    RadioButton rbbq4;
    @BindView(R.id.rbbq5)
    RadioButton rbbq5;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.lay_is)
    LinearLayout layIs;
    /**
     * Picture paths shown by imgAdapter. A "-1" entry at the end is the add tile; it is present
     * whenever the list has fewer than 9 entries.
     */
    private List<String> imagesPath;
    private ImageSelectAdapter imgAdapter;
    private WrapContentLinearLayoutManager linearLayoutManager;
    /**
     * Chosen option of each group, from "1" to "5". Both become "1" when init checks the first
     * button of each group.
     */
    private String bqid = "";
    private String myid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sui_fang_hui_fu);
        ButterKnife.bind(this);
        changTitle("随访反馈");

        init();
    }

    private void init() {
        imagesPath = new ArrayList<>();
        // Horizontal layout, so the picked pictures scroll sideways in a single row.
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recImgs.setLayoutManager(linearLayoutManager);
        recImgs.setItemAnimator(new DefaultItemAnimator());
        // The list starts with only the add tile.
        imagesPath.add("-1");
        imgAdapter = new ImageSelectAdapter(this, R.layout.item_apply_img, imagesPath);
        recImgs.setAdapter(imgAdapter);

        rbbq1.setOnCheckedChangeListener(this);
        rbbq2.setOnCheckedChangeListener(this);
        rbbq3.setOnCheckedChangeListener(this);
        rbbq4.setOnCheckedChangeListener(this);
        rbbq5.setOnCheckedChangeListener(this);

        rbmy1.setOnCheckedChangeListener(this);
        rbmy2.setOnCheckedChangeListener(this);
        rbmy3.setOnCheckedChangeListener(this);
        rbmy4.setOnCheckedChangeListener(this);
        rbmy5.setOnCheckedChangeListener(this);
        // These are checked after the listeners are set, so onCheckedChanged runs and bqid and
        // myid start as "1" rather than empty.
        rbbq1.setChecked(true);
        rbmy1.setChecked(true);


        try {
            layIs.setVisibility(View.GONE);
            // If the "is" extra is missing, getStringExtra returns null and equals throws. The
            // catch then leaves the message row hidden. Only an "is" value of "1" shows the row,
            // with the "msg" extra as its text.
            if (getIntent().getStringExtra("is").equals("1")) {
                layIs.setVisibility(View.VISIBLE);
                tvMsg.setText(getIntent().getStringExtra("msg"));
            }
        } catch (Exception ex) {
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Events with isChecked false come from clearing a group and are ignored.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rbmy1:
                    // Clearing the whole group also unchecks the clicked button, so it is checked
                    // again right after. Together the two calls leave only the clicked button of
                    // the group checked.
                    blackMY();
                    rbmy1.setChecked(true);
                    myid = "1";
                    break;
                case R.id.rbmy2:
                    blackMY();
                    rbmy2.setChecked(true);
                    myid = "2";
                    break;
                case R.id.rbmy3:
                    blackMY();
                    rbmy3.setChecked(true);
                    myid = "3";
                    break;
                case R.id.rbmy4:
                    blackMY();
                    rbmy4.setChecked(true);
                    myid = "4";
                    break;
                case R.id.rbmy5:
                    blackMY();
                    rbmy5.setChecked(true);
                    myid = "5";
                    break;
                case R.id.rbbq1:
                    blackBQ();
                    rbbq1.setChecked(true);
                    bqid = "1";
                    break;
                case R.id.rbbq2:
                    blackBQ();
                    rbbq2.setChecked(true);
                    bqid = "2";
                    break;
                case R.id.rbbq3:
                    blackBQ();
                    rbbq3.setChecked(true);
                    bqid = "3";
                    break;
                case R.id.rbbq4:
                    blackBQ();
                    rbbq4.setChecked(true);
                    bqid = "4";
                    break;
                case R.id.rbbq5:
                    blackBQ();
                    rbbq5.setChecked(true);
                    bqid = "5";
                    break;
            }
        }
    }

    /**
     * Unchecks every rbbq button before the chosen one is checked again.
     */
    private void blackBQ() {
        rbbq1.setChecked(false);
        rbbq2.setChecked(false);
        rbbq3.setChecked(false);
        rbbq4.setChecked(false);
        rbbq5.setChecked(false);
    }

    /**
     * Same clearing for the rbmy group.
     */
    private void blackMY() {
        rbmy1.setChecked(false);
        rbmy2.setChecked(false);
        rbmy3.setChecked(false);
        rbmy4.setChecked(false);
        rbmy5.setChecked(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the picture selection returned under request code 4132 and reads the paths from
        // the selected_result extra.
        if (requestCode == 4132) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("selected_result");
                if (photos != null) {
                    // The add tile is taken out so the new paths go before it. It is put back only
                    // while the list has fewer than 9 entries: 1 picture plus 3 new ones gives 4,
                    // so the tile is added and the list holds 5 entries.
                    if (imagesPath.contains("-1")) {
                        imagesPath.remove("-1");
                    }
                    imagesPath.addAll(photos);
                    if (imagesPath.size() < 9) {
                        imagesPath.add("-1");
                    }
                    imgAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void save() {
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.SuiFangHuiFu, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // followUpId comes from the "id" extra of the intent that opened this screen. remark,
        // evaluate and conditions come from the form.
        mRequest.add("followUpId", getIntent().getStringExtra("id"));
        mRequest.add("remark", etRemark.getText().toString());
        mRequest.add("evaluate", myid);
        mRequest.add("conditions", bqid);

        // The "-1" add tile is no picture: it is out of the list while the pictures are added and
        // back after, for another try. Only the first three pictures are sent, as img1 to img3.
        imagesPath.remove("-1");
        if (imagesPath.size() > 0) {
            mRequest.add("img1", new FileBinary(new File(imagesPath.get(0))));
        }

        if (imagesPath.size() > 1) {
            mRequest.add("img2", new FileBinary(new File(imagesPath.get(1))));
        }

        if (imagesPath.size() > 2) {
            mRequest.add("img3", new FileBinary(new File(imagesPath.get(2))));
        }
        // With 9 or more pictures no add tile is put back, the same rule onActivityResult uses.
        if (imagesPath.size() < 9) imagesPath.add("-1");

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM xb, String Msg, String result) {
                System.out.print(result);
                try {
                    Utils.showToast(SuiFangHuiFuActivity.this, "回复成功");
                    finish();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFinally(JSONObject json, String Msg, boolean rlt) {
                super.onFinally(json, Msg, rlt);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, true);
    }
}
