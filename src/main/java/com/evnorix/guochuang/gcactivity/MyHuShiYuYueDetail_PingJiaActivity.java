/*
 * Shows one nursing-service order and lets the user rate it with one to five stars, a set of tags
 * and free text. Each onResume sends two POST requests with the stored token header. The first
 * fetches the order detail (getData, then showData, then setStatus) and the second fetches the tag
 * templates (getPingJiaData, then showPingJiaData). Star taps keep the grade field up to date. Tag
 * taps keep Temp_PingJia and each template's "is" flag in step. save reads all three plus the
 * typed text, posts the rating for the order named by the intent extra "id", and closes the screen
 * on success.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAPingJiaMoBanListAdapter;
import com.evnorix.guochuang.gcbean.GAMyHuShiYuYueOrderDetailM;
import com.evnorix.guochuang.gcbean.GAMyYiShengYuYueOrderDetailM;
import com.evnorix.guochuang.gcbean.GAPingJiaMoBanM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The view fields stay package-visible because the companion binding class assigns them directly,
 * so nothing may touch them before ButterKnife.bind runs in onCreate.
 */
public class MyHuShiYuYueDetail_PingJiaActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_docname)
    TextView tvDocname;
    @BindView(R.id.tv_hosname)
    TextView tvHosname;
    @BindView(R.id.tv_dockeshi)
    TextView tvDockeshi;
    @BindView(R.id.tv_yuyuedate)
    TextView tvYuyuedate;
    @BindView(R.id.tv_yuyueaddress)
    TextView tvYuyueaddress;
    @BindView(R.id.tv_yuyuenum)
    TextView tvYuyuenum;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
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
    @BindView(R.id.gv_pingjia)
    MyGridView gvPingjia;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Last order detail from the server; it stays null until the first detail response arrives, so
     * showData only runs from that callback.
     */
    private GAMyHuShiYuYueOrderDetailM yuYueDetailM;

    /**
     * Tag template response; its evaluative list is both the adapter's data and the place where
     * each tag's selection flag lives.
     */
    private GAPingJiaMoBanM gaPingJiaMoBanM;
    private GAPingJiaMoBanListAdapter pingJiaMoBanListAdapter;
    /**
     * Ids of the currently selected tags in tap order. Each tap toggles, so an id is present at
     * most once while the flags and the list agree.
     */
    private List<String> Temp_PingJia = new ArrayList<>();
    /**
     * Star grade sent with the rating, as a string from "1" to "5"; it stays "5" until a star is
     * tapped.
     */
    private String grade = "5";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hu_shi_yu_yue_detail_pingjia);

        // Binding must precede init, which registers listeners on the bound star views and submit
        // button.
        ButterKnife.bind(this);
        changTitle("预约详细");
        init();
    }

    private void init() {
        // The five stars share this activity's onClick, which tells them apart by view id; the
        // submit button gets its own listener instead.
        imgXing1.setOnClickListener(this);
        imgXing2.setOnClickListener(this);
        imgXing3.setOnClickListener(this);
        imgXing4.setOnClickListener(this);
        imgXing5.setOnClickListener(this);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, not only on first show. Returning to this screen
        // re-fetches the detail and rebuilds the tag list, dropping any tag selection, while the
        // grade, star images and typed text stay.
        getData();
        getPingJiaData();
    }

    private void getPingJiaData() {
        // mRequest is a shared field that getData and save also assign, so each request is fully
        // built and queued before the next assignment replaces it.
        mRequest = NoHttp.createStringRequest(HttpIp.PingJiaMoBan, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("type", "Nurse");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAPingJiaMoBanM>(this, true, GAPingJiaMoBanM.class) {
            @Override
            public void doWork(GAPingJiaMoBanM jsonObject_data, String requestTime, String serviceDate) {
                try {
                    // Stored before showPingJiaData, which reads the field rather than a
                    // parameter; any exception while building the grid is swallowed here.
                    gaPingJiaMoBanM = jsonObject_data;
                    showPingJiaData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject_root, String requestTime, boolean isRequestSuccess) {
                super.onFinally(jsonObject_root, requestTime, isRequestSuccess);
                // isfirst is cleared after every response, success or failure, and is the last
                // argument passed when the next request is queued.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void showPingJiaData() {
        // A reload starts with nothing selected: the id list is cleared and every template's "is"
        // flag is reset to "0", so list and flags agree after each refresh.
        Temp_PingJia.clear();
        for (int i = 0; i < gaPingJiaMoBanM.getObject().getEvaluativeList().size(); i++) {
            gaPingJiaMoBanM.getObject().getEvaluativeList().get(i).setIs("0");
        }
        pingJiaMoBanListAdapter = new GAPingJiaMoBanListAdapter(gaPingJiaMoBanM.getObject().getEvaluativeList(), this);
        gvPingjia.setAdapter(pingJiaMoBanListAdapter);
        gvPingjia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggle: "0" becomes "1" and the id is appended; otherwise "1" becomes "0" and
                // the id is removed. remove gets a String, so it drops the first equal id, not an
                // index. Example: tapping tags with ids "4", then "7", then "4" again leaves
                // Temp_PingJia as ["7"].
                if (gaPingJiaMoBanM.getObject().getEvaluativeList().get(position).getIs().equals("0")) {
                    gaPingJiaMoBanM.getObject().getEvaluativeList().get(position).setIs("1");
                    Temp_PingJia.add(gaPingJiaMoBanM.getObject().getEvaluativeList().get(position).getEvaluativeId());
                } else {
                    gaPingJiaMoBanM.getObject().getEvaluativeList().get(position).setIs("0");
                    Temp_PingJia.remove(gaPingJiaMoBanM.getObject().getEvaluativeList().get(position).getEvaluativeId());
                }
                // Redraws the grid so the adapter shows the changed flag.
                pingJiaMoBanListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MyHuShiYuYueOrderDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The order id comes from the launching intent's extra "id"; save posts the same value, so
        // the rating targets the order shown here.
        mRequest.add("nursingServiceOrderId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAMyHuShiYuYueOrderDetailM>(this, true, GAMyHuShiYuYueOrderDetailM.class) {
            @Override
            public void doWork(GAMyHuShiYuYueOrderDetailM jsonObject_data, String requestTime, String serviceDate) {
                try {
                    yuYueDetailM = jsonObject_data;
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject_root, String requestTime, boolean isRequestSuccess) {
                super.onFinally(jsonObject_root, requestTime, isRequestSuccess);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void showData() {
        try {
            // Every read goes through nested getters inside one try, so an exception on any line
            // skips the remaining fields, the avatar and setStatus, leaving their earlier text.
            tvName.setText(yuYueDetailM.getObject().getNurse().getNurseName());
            tvDockeshi.setText(yuYueDetailM.getObject().getDepartmentName());
            tvYuyuedate.setText(yuYueDetailM.getObject().getNursingServiceOrder().getArrivalDate());
            tvYuyuenum.setText(yuYueDetailM.getObject().getNursingServiceOrder().getNursingServiceNo());
            tvRemark.setText(yuYueDetailM.getObject().getNursingServiceOrder().getRemark());
            // tvDocname is filled with the nurse name as well.
            tvDocname.setText(yuYueDetailM.getObject().getNurse().getNurseName());
            tvType.setText(yuYueDetailM.getObject().getNursingService().getNursingServiceName());
            // The amount gets a ￥ prefix, so an amount of 120 shows as ￥120.
            tvPrice.setText("￥" + yuYueDetailM.getObject().getNursingServiceOrder().getAmount());
            tvYuyueaddress.setText(yuYueDetailM.getObject().getNursingServiceOrder().getAddress());
            // The avatar URL is HttpIp.BaseImgPath with the nurse's head path appended; the
            // launcher icon shows until the image loads.
            Glide.with(this)
                    .load(HttpIp.BaseImgPath + yuYueDetailM.getObject().getNurse().getNurseHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(imgHead);
            setStatus();

        } catch (Exception e) {
        }

    }

    private void setStatus() {
        try {
            // A payStatus code not listed below leaves tvStatus unchanged; a null code throws in
            // the string switch and is swallowed by the catch.
            switch (yuYueDetailM.getObject().getNursingServiceOrder().getPayStatus()) {
                case "0":
                    tvStatus.setText("待确认");
                    break;
                case "1":
                    tvStatus.setText("待支付");
                    break;
                case "2":
                    tvStatus.setText("待服务");
                    break;
                case "3":
                    tvStatus.setText("进行中");
                    break;
                case "19":
                    tvStatus.setText("服务方确认完成");
                    break;
                case "20":
                    tvStatus.setText("已完成");
                    break;
                case "21":
                    tvStatus.setText("已评价");
                    break;
                case "11":
                    tvStatus.setText("退款中");
                    break;
                case "12":
                    tvStatus.setText("已退款");
                    break;
                case "99":
                    tvStatus.setText("已删除");
                    break;
                case "-1":
                    tvStatus.setText("已取消");
                    break;
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap first greys all five stars through block, then the matching case fills stars 1
        // to N and sets grade to N. Example: tapping star 3 gives stars 1–3 index_xx01, stars 4–5
        // index_xx02, and grade "3". Without block, lowering the rating would leave the higher
        // stars filled.
        block();
        switch (v.getId()) {
            case R.id.img_xing1:
                imgXing1.setImageResource(R.mipmap.index_xx01);
                grade = "1";
                break;
            case R.id.img_xing2:
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                grade = "2";
                break;
            case R.id.img_xing3:
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                grade = "3";
                break;
            case R.id.img_xing4:
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
                grade = "4";
                break;
            case R.id.img_xing5:
                imgXing1.setImageResource(R.mipmap.index_xx01);
                imgXing2.setImageResource(R.mipmap.index_xx01);
                imgXing3.setImageResource(R.mipmap.index_xx01);
                imgXing4.setImageResource(R.mipmap.index_xx01);
                imgXing5.setImageResource(R.mipmap.index_xx01);
                grade = "5";
                break;
        }
    }

    /**
     * Resets all five stars to index_xx02; onClick relies on this running before it fills stars.
     */
    private void block() {
        imgXing1.setImageResource(R.mipmap.index_xx02);
        imgXing2.setImageResource(R.mipmap.index_xx02);
        imgXing3.setImageResource(R.mipmap.index_xx02);
        imgXing4.setImageResource(R.mipmap.index_xx02);
        imgXing5.setImageResource(R.mipmap.index_xx02);
    }

    private String getIds() {
        // Joins ids with commas, then cuts the trailing comma: ["4","7"] builds "4,7," and then
        // "4,7". With no ids, substring(0, -1) throws, the catch swallows it and "" is returned,
        // which save treats as no tag selected.
        String s = "";
        try {
            for (int i = 0; i < Temp_PingJia.size(); i++) {
                s += Temp_PingJia.get(i) + ",";
            }
            s = s.substring(0, s.length() - 1);
        } catch (Exception e) {
        }
        return s;
    }

    private void save() {
        // Checks run in order, non-empty text first and then at least one tag; either failure
        // shows a toast and sends nothing. Grade needs no check because it always holds "1" to
        // "5".
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            Utils.showToast(this, "请输入内容");
            return;
        }
        if (TextUtils.isEmpty(getIds())) {
            Utils.showToast(this, "请选择标签");
            return;
        }
        // isfirst is set true just before this request and cleared again in its onFinally.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.HuShiHuLiOrderPingJia, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", getIntent().getStringExtra("id"));
        mRequest.add("grade", grade);
        mRequest.add("content", etContent.getText().toString());
        // getIds runs again here to build the comma-joined tag ids, for example "4,7".
        mRequest.add("evaluateIds", getIds());
        // The response is parsed as GAMyYiShengYuYueOrderDetailM, but its data is not read;
        // reaching doWork only shows a toast and finishes the activity.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAMyYiShengYuYueOrderDetailM>(this, true, GAMyYiShengYuYueOrderDetailM.class) {
            @Override
            public void doWork(GAMyYiShengYuYueOrderDetailM jsonObject_data, String requestTime, String serviceDate) {
                try {
                    Utils.showToast(MyHuShiYuYueDetail_PingJiaActivity.this, "评价成功");
                    finish();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject_root, String requestTime, boolean isRequestSuccess) {
                super.onFinally(jsonObject_root, requestTime, isRequestSuccess);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
