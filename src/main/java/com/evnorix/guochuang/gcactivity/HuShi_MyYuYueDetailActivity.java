/*
 * Shows one nursing-service appointment order on the nurse side and lets the nurse act on it. Each
 * time the screen resumes, getData posts the order id from the "id" intent extra, stores the
 * parsed reply in yuYueDetailM and calls showData. showData fills the views, then calls setStatus
 * to pick which action buttons fit the order's status. Each action method posts the same order id
 * to its own endpoint and, once its reply is parsed, calls getData again, so the page and its
 * buttons are redrawn from the server's new status. All requests reuse the inherited mRequest
 * field, the token from sp and the shared isfirst flag.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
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
import com.evnorix.guochuang.gcbean.GAMyHuShiYuYueOrderDetailM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.JiBieUtils;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

/**
 * Detail screen for a single nursing-service order; it relies on mRequest, sp and isfirst
 * inherited from BaseActivity.
 */
public class HuShi_MyYuYueDetailActivity extends BaseActivity {

    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dockeshi)
    TextView tvDockeshi;
    @BindView(R.id.tv_hosname)
    TextView tvHosname;
    @BindView(R.id.tv_yuyueaddress)
    TextView tvYuyueaddress;
    @BindView(R.id.tv_yuyuedate)
    TextView tvYuyuedate;
    @BindView(R.id.tv_yuyuenum)
    TextView tvYuyuenum;
    @BindView(R.id.tv_wenzi)
    TextView tvWenzi;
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
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_docname)
    TextView tvDocname;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_zongjine)
    TextView tvZongjine;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.btn_quxiao)
    Button btnQuxiao;
    @BindView(R.id.btn_jieshou)
    Button btnJieshou;
    @BindView(R.id.btn_jujue)
    Button btnJujue;
    @BindView(R.id.btn_fuwu)
    Button btnFuwu;
    @BindView(R.id.btn_querenwancheng)
    Button btnQuerenwancheng;
    @BindView(R.id.lay_pingjia)
    LinearLayout layPingjia;
    @BindView(R.id.btn_suifang)
    Button btnSuifang;
    @BindView(R.id.lay_caozuo)
    LinearLayout layCaozuo;
    @BindView(R.id.lay_xingji)
    LinearLayout layXingji;
    /**
     * Latest order detail from the server; set only in getData's doWork and read by showData,
     * setStatus and the click listeners, which fetch the order id from it at click time.
     */
    private GAMyHuShiYuYueOrderDetailM yuYueDetailM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(R.layout.activity_hushi_myyu_yue_detail);
        ButterKnife.bind(this);
        changTitle("预约详细");
        init();
    }

    private void init() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the detail is fetched again whenever the
        // screen comes back to the front, as well as on first show.
        getData();
    }

    private void getData() {
        // POSTs to the order-detail endpoint; the order id comes from the intent extra "id", so
        // the screen must be started with that extra set.
        mRequest = NoHttp.createStringRequest(HttpIp.MyHuShiYuYueOrderDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", getIntent().getStringExtra("id"));
        // The listener parses the reply into GAMyHuShiYuYueOrderDetailM before doWork runs;
        // isfirst is passed as the last argument so the request uses whatever value the previous
        // request left.
        CallServer.getRequestInstance().add(HuShi_MyYuYueDetailActivity.this, 0, mRequest, new CustomHttpListener<GAMyHuShiYuYueOrderDetailM>(this, true, GAMyHuShiYuYueOrderDetailM.class) {
            @Override
            public void doWork(GAMyHuShiYuYueOrderDetailM gaMyyuyueM, String requestCode, String resultJson) {
                try {
                    // The model is stored before showData so the later click handlers and
                    // setStatus read this reply and not an older one.
                    yuYueDetailM = gaMyyuyueM;
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject object, String requestCode, boolean isSuccess) {
                super.onFinally(object, requestCode, isSuccess);
                // After the detail load finishes, the flag is cleared; each action method's
                // onFinally sets it back to true before the refresh it starts.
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
            // Every line reads through getObject() and a nested part; if any part is null, the
            // exception stops the fill here, later views keep their old text and the buttons get
            // no new listeners.
            tvName.setText(yuYueDetailM.getObject().getNurse().getNurseName());
            tvDockeshi.setText(yuYueDetailM.getObject().getDepartmentName());
            tvYuyuedate.setText(yuYueDetailM.getObject().getNursingServiceOrder().getArrivalDate());
            tvYuyuenum.setText(yuYueDetailM.getObject().getNursingServiceOrder().getNursingServiceNo());
            tvRemark.setText(yuYueDetailM.getObject().getNursingServiceOrder().getRemark());
            // The nurse name and arrival date each appear twice on the page, in the header and
            // again in the order block.
            tvDocname.setText(yuYueDetailM.getObject().getNurse().getNurseName());
            tvType.setText(yuYueDetailM.getObject().getNursingService().getNursingServiceName());
            tvDate.setText(yuYueDetailM.getObject().getNursingServiceOrder().getArrivalDate());

            // The displayed total depends on the logged-in nurse's level string from sp, mapped by
            // JiBieUtils to 1 to 5; for example level 3 gives "￥" plus the intermediate price. Any
            // other result matches no case and leaves tvZongjine as it was.
            switch (JiBieUtils.getHuShiJiBie(sp.getString("nlevel", ""))) {
                case 1:
                    tvZongjine.setText("￥" + yuYueDetailM.getObject().getNursingService().getGraduationPrice());
                    break;
                case 2:
                    tvZongjine.setText("￥" + yuYueDetailM.getObject().getNursingService().getPrimaryPrice());
                    break;

                case 3:
                    tvZongjine.setText("￥" + yuYueDetailM.getObject().getNursingService().getIntermediatePrice());
                    break;

                case 4:
                    tvZongjine.setText("￥" + yuYueDetailM.getObject().getNursingService().getDeputySeniorPrice());
                    break;

                case 5:
                    tvZongjine.setText("￥" + yuYueDetailM.getObject().getNursingService().getPositiveAdvancedPrice());
                    break;
            }
            tvYuyueaddress.setText(yuYueDetailM.getObject().getNursingServiceOrder().getAddress());
            // The head image URL is BaseImgPath joined to the nurse's head path; the launcher icon
            // shows until Glide finishes loading.
            Glide.with(HuShi_MyYuYueDetailActivity.this)
                    .load(HttpIp.BaseImgPath + yuYueDetailM.getObject().getNurse().getNurseHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(imgHead);
            // Called after the text fields are filled so the status label and buttons match the
            // same reply; the listeners below are attached even to buttons setStatus hides.
            setStatus();
            btnQuxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is read when the button is tapped, not when the listener is attached,
                    // so after a refresh it is the current model's order id.
                    quxiao(yuYueDetailM.getObject().getNursingServiceOrder().getNursingServiceOrderId());
                }
            });
            btnJieshou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jieshou(yuYueDetailM.getObject().getNursingServiceOrder().getNursingServiceOrderId());
                }
            });
            btnJujue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jujue(yuYueDetailM.getObject().getNursingServiceOrder().getNursingServiceOrderId());
                }
            });
            btnFuwu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fuwu(yuYueDetailM.getObject().getNursingServiceOrder().getNursingServiceOrderId());
                }
            });
            btnQuerenwancheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Under a refund request (11) this button confirms the refund.
                    if ("11".equals(yuYueDetailM.getObject().getNursingServiceOrder().getStatus())) querentuikuan(yuYueDetailM.getObject().getNursingServiceOrder().getNursingServiceOrderId());
                    else wancheng(yuYueDetailM.getObject().getNursingServiceOrder().getNursingServiceOrderId());
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Picks the status label and visible actions from the order's status code, for example "0"
     * (awaiting acceptance) shows reject and accept, "2" (awaiting service) shows service and
     * cancel, "20" (completed) shows the follow-up button.
     */
    private void setStatus() {
        try {
            // All actions are hidden first because this runs again after every refresh; without
            // the reset, buttons from the previous status would stay visible after the status
            // changes.
            layCaozuo.setVisibility(View.GONE);
            btnQuerenwancheng.setVisibility(View.GONE);
            btnQuxiao.setVisibility(View.GONE);
            btnFuwu.setVisibility(View.GONE);
            btnJieshou.setVisibility(View.GONE);
            btnJujue.setVisibility(View.GONE);
            btnSuifang.setVisibility(View.GONE);
            // A string switch on a null status throws NullPointerException, which the catch below
            // swallows; an unknown code matches no case, so tvStatus keeps its text and every
            // action stays hidden.
            switch (yuYueDetailM.getObject().getNursingServiceOrder().getStatus()) {
                case "99":
                    tvStatus.setText("已删除");
                    break;
                case "12":
                    tvStatus.setText("已退款");
                    break;
                case "11":
                    tvStatus.setText("退款中");
                    // The same button does two jobs; its label is set here to confirm refund, and
                    // its click handler picks the refund call by this same status code.
                    btnQuerenwancheng.setText("确认退款");
                    btnQuerenwancheng.setVisibility(View.VISIBLE);
                    layCaozuo.setVisibility(View.VISIBLE);
                    break;
                case "-1":
                    tvStatus.setText("已取消");
                    break;
                case "0":
                    tvStatus.setText("待接受");
                    btnJujue.setVisibility(View.VISIBLE);
                    btnJieshou.setVisibility(View.VISIBLE);
                    layCaozuo.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    tvStatus.setText("待支付");
                    btnQuxiao.setVisibility(View.VISIBLE);
                    layCaozuo.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tvStatus.setText("待服务");
                    btnFuwu.setVisibility(View.VISIBLE);
                    btnQuxiao.setVisibility(View.VISIBLE);
                    layCaozuo.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    tvStatus.setText("进行中");
                    // In progress shows no actions; the layout is already hidden above, so this
                    // line only repeats that.
                    layCaozuo.setVisibility(View.GONE);
                    break;
                case "19":
                    tvStatus.setText("服务方确认完成");
                    break;
                case "20":
                    tvStatus.setText("已完成");
                    btnSuifang.setVisibility(View.VISIBLE);
                    layCaozuo.setVisibility(View.VISIBLE);
                    break;
                case "21":
                    tvStatus.setText("已评价");
                    // The evaluation and star rows are only ever made visible here; they are never
                    // hidden in the reset above.
                    layPingjia.setVisibility(View.VISIBLE);
                    layXingji.setVisibility(View.VISIBLE);
                    // The comment text is set before the grade is parsed, so a grade that is not a
                    // number still leaves the comment shown; the NumberFormatException ends the
                    // star updates and is caught below.
                    tvPingjia.setText(yuYueDetailM.getObject().getNursingServiceOrderEvaluate().getContent());
                    // The checks run in ascending order and each later one overwrites the earlier
                    // images. For a grade of 3.5: stars 1 to 3 get index_xx01, star 4 gets
                    // index_xx0ban, and star 5 keeps its layout image. A grade below 1 changes no
                    // star.
                    if (Float.valueOf(yuYueDetailM.getObject().getNursingServiceOrderEvaluate().getGrade()) >= 1) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                    }
                    if (Float.valueOf(yuYueDetailM.getObject().getNursingServiceOrderEvaluate().getGrade()) >= 1.5) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx0ban);
                    }
                    if (Float.valueOf(yuYueDetailM.getObject().getNursingServiceOrderEvaluate().getGrade()) >= 2) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx01);
                    }
                    if (Float.valueOf(yuYueDetailM.getObject().getNursingServiceOrderEvaluate().getGrade()) >= 2.5) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx01);
                        imgXing3.setImageResource(R.mipmap.index_xx0ban);
                    }
                    if (Float.valueOf(yuYueDetailM.getObject().getNursingServiceOrderEvaluate().getGrade()) >= 3) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx01);
                        imgXing3.setImageResource(R.mipmap.index_xx01);
                    }
                    if (Float.valueOf(yuYueDetailM.getObject().getNursingServiceOrderEvaluate().getGrade()) >= 3.5) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx01);
                        imgXing3.setImageResource(R.mipmap.index_xx01);
                        imgXing4.setImageResource(R.mipmap.index_xx0ban);
                    }
                    if (Float.valueOf(yuYueDetailM.getObject().getNursingServiceOrderEvaluate().getGrade()) >= 4) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx01);
                        imgXing3.setImageResource(R.mipmap.index_xx01);
                        imgXing4.setImageResource(R.mipmap.index_xx01);
                    }
                    // Any grade from 4.5 upward, including values above 5 such as 5.2, lands here
                    // with index_xx0ban on star 5; only exactly 5 passes the last check and gets
                    // index_xx01 on all five.
                    if (Float.valueOf(yuYueDetailM.getObject().getNursingServiceOrderEvaluate().getGrade()) >= 4.5) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx01);
                        imgXing3.setImageResource(R.mipmap.index_xx01);
                        imgXing4.setImageResource(R.mipmap.index_xx01);
                        imgXing5.setImageResource(R.mipmap.index_xx0ban);
                    }
                    if (Float.valueOf(yuYueDetailM.getObject().getNursingServiceOrderEvaluate().getGrade()) == 5f) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx01);
                        imgXing3.setImageResource(R.mipmap.index_xx01);
                        imgXing4.setImageResource(R.mipmap.index_xx01);
                        imgXing5.setImageResource(R.mipmap.index_xx01);
                    }
                    break;

            }
        } catch (Exception e) {

        }

    }


    //取消预约
    private void quxiao(String nursingServiceOrderId) {
        // Each action request uses its endpoint constant as the cache key and network-only mode,
        // so NoHttp never answers it from its cache.
        mRequest = NoHttp.createStringRequest(HttpIp.HuShi_CancelYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.HuShi_CancelYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", nursingServiceOrderId);
        // On a parsed reply, doWork prints the raw JSON to standard output, toasts the server's
        // info text and reloads the detail so setStatus shows the new status's buttons.
        CallServer.getRequestInstance().add(HuShi_MyYuYueDetailActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM hqdocyuyueM, String requestCode, String resultJson) {
                System.out.print(resultJson);
                Utils.showToast(HuShi_MyYuYueDetailActivity.this, hqdocyuyueM.getInfo());
                getData();
            }

            @Override
            public void onFinally(JSONObject object, String requestCode, boolean isSuccess) {
                super.onFinally(object, requestCode, isSuccess);
                // Sets the shared flag to true so the getData call started from doWork passes true
                // to CallServer.
                isfirst = true;
                try {
                    // Any request code other than "100" toasts the "info" field of the raw JSON;
                    // if the object is null or has no such field, the exception is ignored and
                    // nothing is shown.
                    if (!requestCode.equals("100")) {
                        String info = object.getString("info");
                        Utils.showToast(HuShi_MyYuYueDetailActivity.this, info);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }

    //拒绝预约
    private void jujue(String nursingServiceOrderId) {
        // Reject runs only from the button shown for status "0"; it follows the same request,
        // toast and refresh steps as cancel.
        mRequest = NoHttp.createStringRequest(HttpIp.HuShi_JuJueYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.HuShi_JuJueYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", nursingServiceOrderId);
        CallServer.getRequestInstance().add(HuShi_MyYuYueDetailActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM hqdocyuyueM, String requestCode, String resultJson) {
                System.out.print(resultJson);
                Utils.showToast(HuShi_MyYuYueDetailActivity.this, hqdocyuyueM.getInfo());
                getData();
            }

            @Override
            public void onFinally(JSONObject object, String requestCode, boolean isSuccess) {
                super.onFinally(object, requestCode, isSuccess);
                isfirst = true;
                try {
                    // Same rule as in cancel: a request code other than "100" toasts the reply's
                    // info field, and errors reading it are ignored.
                    if (!requestCode.equals("100")) {
                        String info = object.getString("info");
                        Utils.showToast(HuShi_MyYuYueDetailActivity.this, info);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }

    //接受预约
    private void jieshou(String nursingServiceOrderId) {
        // Accept is offered alongside reject for status "0"; on a parsed reply the refresh moves
        // the page to the buttons of whatever status the server now returns.
        mRequest = NoHttp.createStringRequest(HttpIp.HuShi_JieShouYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.HuShi_JieShouYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", nursingServiceOrderId);
        CallServer.getRequestInstance().add(HuShi_MyYuYueDetailActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM hqdocyuyueM, String requestCode, String resultJson) {
                System.out.print(resultJson);
                Utils.showToast(HuShi_MyYuYueDetailActivity.this, hqdocyuyueM.getInfo());
                getData();
            }

            @Override
            public void onFinally(JSONObject object, String requestCode, boolean isSuccess) {
                super.onFinally(object, requestCode, isSuccess);
                isfirst = true;
                try {
                    // Same request-code check as the other actions; a missing info field is
                    // silently skipped.
                    if (!requestCode.equals("100")) {
                        String info = object.getString("info");
                        Utils.showToast(HuShi_MyYuYueDetailActivity.this, info);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }

    //确认服务
    private void fuwu(String nursingServiceOrderId) {
        // Sent from the button shown only for status "2", together with cancel; the order id is
        // the one from the latest loaded detail.
        mRequest = NoHttp.createStringRequest(HttpIp.HuShi_FuWuYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.HuShi_FuWuYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", nursingServiceOrderId);
        CallServer.getRequestInstance().add(HuShi_MyYuYueDetailActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM hqdocyuyueM, String requestCode, String resultJson) {
                System.out.print(resultJson);
                Utils.showToast(HuShi_MyYuYueDetailActivity.this, hqdocyuyueM.getInfo());
                getData();
            }

            @Override
            public void onFinally(JSONObject object, String requestCode, boolean isSuccess) {
                super.onFinally(object, requestCode, isSuccess);
                isfirst = true;
                try {
                    // Same request-code check and info toast as the other actions.
                    if (!requestCode.equals("100")) {
                        String info = object.getString("info");
                        Utils.showToast(HuShi_MyYuYueDetailActivity.this, info);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }
    //完成预约
    private void wancheng(String nursingServiceOrderId) {
        // Reached from the shared confirm button when the stored status is anything other than
        // "11".
        mRequest = NoHttp.createStringRequest(HttpIp.WanChengHuShiYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.WanChengHuShiYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", nursingServiceOrderId);
        CallServer.getRequestInstance().add(HuShi_MyYuYueDetailActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM hqdocyuyueM, String requestCode, String resultJson) {
                System.out.print(resultJson);
                Utils.showToast(HuShi_MyYuYueDetailActivity.this, hqdocyuyueM.getInfo());
                getData();
            }

            @Override
            public void onFinally(JSONObject object, String requestCode, boolean isSuccess) {
                super.onFinally(object, requestCode, isSuccess);
                isfirst = true;
                try {
                    // Same request-code check and info toast as the other actions.
                    if (!requestCode.equals("100")) {
                        String info = object.getString("info");
                        Utils.showToast(HuShi_MyYuYueDetailActivity.this, info);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }
    //确认退款
    private void querentuikuan(String nursingServiceOrderId) {
        // Reached from the shared confirm button only when the stored status is "11"; the refresh
        // afterwards shows the status the server reports next.
        mRequest = NoHttp.createStringRequest(HttpIp.HuShi_QueRenTuiKuan, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.HuShi_QueRenTuiKuan);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", nursingServiceOrderId);
        CallServer.getRequestInstance().add(HuShi_MyYuYueDetailActivity.this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM hqdocyuyueM, String requestCode, String resultJson) {
                System.out.print(resultJson);
                Utils.showToast(HuShi_MyYuYueDetailActivity.this, hqdocyuyueM.getInfo());
                getData();
            }

            @Override
            public void onFinally(JSONObject object, String requestCode, boolean isSuccess) {
                super.onFinally(object, requestCode, isSuccess);
                // Unlike the other actions, this onFinally shows no info toast for request codes
                // other than "100"; the only message comes from doWork.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }


}
