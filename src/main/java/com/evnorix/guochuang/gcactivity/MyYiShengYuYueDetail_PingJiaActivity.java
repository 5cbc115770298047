/*
 * Shows one order's details from the server, lets the user pick a grade of one to five stars and
 * toggle tags in a grid, then posts the grade, typed text and chosen tag ids. Every onResume
 * reruns both fetches: getData fills the detail views, and getPingJiaData rebuilds the tag grid
 * and clears earlier picks. The grid's click listener and save share Temp_PingJia: the listener
 * adds or removes ids, and getIds joins them for the check and the request. All three requests
 * reuse the inherited mRequest field and the isfirst flag, which each onFinally sets back to
 * false.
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

public class MyYiShengYuYueDetail_PingJiaActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jibie)
    TextView tvJibie;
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
    @BindView(R.id.tv_zongjine)
    TextView tvZongjine;
    @BindView(R.id.tv_zhifujine)
    TextView tvZhifujine;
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
    private GAPingJiaMoBanListAdapter pingJiaMoBanListAdapter;
    private GAPingJiaMoBanM gaPingJiaMoBanM;
    /**
     * Ids of the tags now selected, in the order they were tapped; kept in step with each item's
     * "0"/"1" flag by the grid click listener.
     */
    private List<String> Temp_PingJia = new ArrayList<String>();
    private GAMyYiShengYuYueOrderDetailM yuYueDetailM;
    /**
     * Sent as is if no star is tapped, so an untouched rating submits "5".
     */
    private String grade = "5";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yi_sheng_yu_yue_detail_pingjia);
        ButterKnife.bind(this);
        changTitle("预约详情");


        init();
    }

    private void init() {
        // All five stars share the activity's onClick, which picks the star by view id.
        imgXing1.setOnClickListener(this::onClick);
        imgXing2.setOnClickListener(this::onClick);
        imgXing3.setOnClickListener(this::onClick);
        imgXing4.setOnClickListener(this::onClick);
        imgXing5.setOnClickListener(this::onClick);
        // The submit button has its own listener, so it never reaches onClick, whose block() call
        // would reset the stars.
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
        // Both requests run on every resume, not just the first, so returning to this screen
        // refetches the details and discards any tags already picked.
        getData();
        getPingJiaData();
    }

    private void getPingJiaData() {
        // mRequest is a shared field, so each request method overwrites the one built before it.
        mRequest = NoHttp.createStringRequest(HttpIp.PingJiaMoBan, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("type", "Doctor");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAPingJiaMoBanM>(this, true, GAPingJiaMoBanM.class) {
            @Override
            public void doWork(GAPingJiaMoBanM jsonBean, String requestUrl, String Msg) {
                // Any exception from a malformed response, such as a null object, is swallowed and
                // the grid stays as it was.
                try {
                    gaPingJiaMoBanM = jsonBean;
                    showPingJiaData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonBean, String requestUrl, boolean isSuccess) {

                super.onFinally(jsonBean, requestUrl, isSuccess);
                // After the first response finishes, isfirst stays false for later requests until
                // save sets it to true again.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }

    private void showPingJiaData() {
        // Clearing the ids and resetting every flag to "0" together keeps the list and the flags
        // in step when the data reloads.
        Temp_PingJia.clear();
        for (int i = 0; i < gaPingJiaMoBanM.getObject().getEvaluativeList().size(); i++) {
            gaPingJiaMoBanM.getObject().getEvaluativeList().get(i).setIs("0");
        }
        pingJiaMoBanListAdapter = new GAPingJiaMoBanListAdapter(gaPingJiaMoBanM.getObject().getEvaluativeList(), this);
        gvPingjia.setAdapter(pingJiaMoBanListAdapter);
        gvPingjia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap flips the item's flag: "0" becomes "1" and its id is added; "1" becomes
                // "0" and its id is removed.
                if (gaPingJiaMoBanM.getObject().getEvaluativeList().get(position).getIs().equals("0")) {
                    gaPingJiaMoBanM.getObject().getEvaluativeList().get(position).setIs("1");
                    Temp_PingJia.add(gaPingJiaMoBanM.getObject().getEvaluativeList().get(position).getEvaluativeId());
                } else {
                    gaPingJiaMoBanM.getObject().getEvaluativeList().get(position).setIs("0");
                    // The id is a String, so this calls remove(Object), which drops the first
                    // equal element rather than removing by index.
                    Temp_PingJia.remove(gaPingJiaMoBanM.getObject().getEvaluativeList().get(position).getEvaluativeId());
                }
                // Redraws the grid so the adapter shows the new flag.
                pingJiaMoBanListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MyYiShengYuYueOrderDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // The order id comes from the "id" intent extra; save sends the same value.
        mRequest.add("medicalServiceOrderId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAMyYiShengYuYueOrderDetailM>(this, true, GAMyYiShengYuYueOrderDetailM.class) {
            @Override
            public void doWork(GAMyYiShengYuYueOrderDetailM jsonBean, String requestUrl, String Msg) {
                try {
                    yuYueDetailM = jsonBean;
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonBean, String requestUrl, boolean isSuccess) {

                super.onFinally(jsonBean, requestUrl, isSuccess);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }

    private void showData() {
        // An exception here stops the remaining setters and setStatus, but the level name below is
        // in its own try, so it is still set.
        try {
            tvName.setText(yuYueDetailM.getObject().getDoctorName());
            tvHosname.setText(yuYueDetailM.getObject().getHospitalName());
            tvDockeshi.setText(yuYueDetailM.getObject().getDepartmentName());
            tvYuyuedate.setText(yuYueDetailM.getObject().getArrivalDate());
            tvYuyuenum.setText(yuYueDetailM.getObject().getMedicalServiceNo());
            tvRemark.setText(yuYueDetailM.getObject().getRemark());
            // The doctor name fills two views, and the amount below fills both the price and the
            // total view.
            tvDocname.setText(yuYueDetailM.getObject().getDoctorName());
            tvType.setText(yuYueDetailM.getObject().getMedicalServiceName());
            tvDate.setText(yuYueDetailM.getObject().getCreateDate());
            tvPrice.setText("￥" + yuYueDetailM.getObject().getAmount());
            tvYuyueaddress.setText(yuYueDetailM.getObject().getAddress());
            tvZongjine.setText("￥" + yuYueDetailM.getObject().getAmount());
            tvZhifujine.setText("￥" + yuYueDetailM.getObject().getPayAmount());
            // The image URL is BaseImgPath plus the returned path; the launcher icon shows as a
            // placeholder until the image loads.
            Glide.with(this).load(HttpIp.BaseImgPath + yuYueDetailM.getObject().getDoctorHead()).placeholder(R.mipmap.ic_launcher).into(imgHead);
            setStatus();
        } catch (Exception e) {
        }
        try {
            tvJibie.setText(yuYueDetailM.getObject().getDoctorLevelName());
        } catch (Exception e) {
        }
    }

    private void setStatus() {
        try {
            // Maps server status codes to labels; a code not listed leaves the text unchanged, and
            // a null status throws, which the catch ignores.
            switch (yuYueDetailM.getObject().getStatus()) {
                case "99":
                    tvStatus.setText("已删除");
                    break;
                case "-1":
                    tvStatus.setText("已取消");
                    break;
                case "0":
                    tvStatus.setText("待接受");
                    break;
                case "1":
                    tvStatus.setText("待支付");
                    break;
                case "2":
                    tvStatus.setText("已支付");
                    break;
                case "3":
                    tvStatus.setText("进行中");
                    break;
                case "11":
                    tvStatus.setText("退款中");
                    break;
                case "12":
                    tvStatus.setText("已退款");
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
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Resets all five stars to index_xx02, then the case fills the first N with index_xx01;
        // tapping the third star, for example, fills stars 1 to 3 and sets grade to "3".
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

    private void block() {
        imgXing1.setImageResource(R.mipmap.index_xx02);
        imgXing2.setImageResource(R.mipmap.index_xx02);
        imgXing3.setImageResource(R.mipmap.index_xx02);
        imgXing4.setImageResource(R.mipmap.index_xx02);
        imgXing5.setImageResource(R.mipmap.index_xx02);
    }

    /**
     * Joins the selected ids with commas and strips the last comma, so ["a", "b"] gives "a,b," and
     * then "a,b".
     */
    private String getIds() {
        String ids = "";
        try {
            for (int i = 0; i < Temp_PingJia.size(); i++) {
                ids += Temp_PingJia.get(i) + ",";
            }
            // With no ids selected, ids is empty and substring(0, -1) throws; the catch returns
            // "", which is the empty value save checks for.
            ids = ids.substring(0, ids.length() - 1);
        } catch (Exception e) {
        }
        return ids;
    }

    private void save() {
        // Text and at least one tag are both required; the grade is never checked, since it always
        // holds a value.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            Utils.showToast(this, "请输入内容");
            return;
        }
        if (TextUtils.isEmpty(getIds())) {
            Utils.showToast(this, "请选择标签");
            return;
        }
        // Sets isfirst before the request is queued, since its value is passed to add below.
        isfirst = true;
        mRequest = NoHttp.createStringRequest(HttpIp.YiShengYuYueOrderPingJia, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("medicalServiceOrderId", getIntent().getStringExtra("id"));
        mRequest.add("grade", grade);
        mRequest.add("content", etContent.getText().toString());
        // getIds is called again here, rebuilding the same joined string that passed the check
        // above.
        mRequest.add("evaluateIds", getIds());
        // The reply is parsed with the detail type, but only its success is used: a toast, then
        // the screen closes.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAMyYiShengYuYueOrderDetailM>(this, true, GAMyYiShengYuYueOrderDetailM.class) {
            @Override
            public void doWork(GAMyYiShengYuYueOrderDetailM jsonBean, String requestUrl, String Msg) {
                try {
                    Utils.showToast(MyYiShengYuYueDetail_PingJiaActivity.this, "评价成功");
                    finish();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonBean, String requestUrl, boolean isSuccess) {

                super.onFinally(jsonBean, requestUrl, isSuccess);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }
}
