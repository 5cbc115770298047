/*
 * Shows one medical service order from the doctor's side and lets the doctor act on it. Each
 * onResume posts the order id from the launching intent's "id" extra to the detail endpoint, keeps
 * the parsed reply in yuYueDetailM, and then calls showData, which fills the views, wires the
 * buttons and calls setStatus to choose the action buttons for the order's status code. Each
 * action button posts the same loaded order id to its own endpoint, toasts the server's info text
 * and calls getData again, so a successful action redraws the screen from a fresh load. The
 * inherited isfirst flag is shared state: the detail load clears it in onFinally, every action
 * sets it in onFinally, and each request passes its current value to CallServer.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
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
import com.evnorix.guochuang.gcbean.GAMyYiShengYuYueOrderDetailM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.RoundImageView;
import com.evnorix.guochuang.yisheng.FaQiSuiFangActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import org.json.JSONObject;

/**
 *预约详情
 *
 */
public class YiSheng_MyYuYueDetailActivity extends BaseActivity {


    /**
     * Every view field below is filled by ButterKnife.bind in onCreate and stays null before that
     * call.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yuyuedate)
    TextView tvYuyuedate;
    @BindView(R.id.tv_hosname)
    TextView tvHosname;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_yuyuenum)
    TextView tvYuyuenum;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_yuyueaddress)
    TextView tvYuyueaddress;
    @BindView(R.id.tv_dockeshi)
    TextView tvDockeshi;
    @BindView(R.id.tv_docname)
    TextView tvDocname;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.btn_querenwancheng)
    Button btnQuerenwancheng;
    @BindView(R.id.btn_quxiao)
    Button btnQuxiao;
    @BindView(R.id.tv_wenzi)
    TextView tvWenzi;
    @BindView(R.id.btn_suifang)
    Button btnSuifang;
    @BindView(R.id.tv_zongjine)
    TextView tvZongjine;
    @BindView(R.id.tv_zhifujine)
    TextView tvZhifujine;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lay_caozuo)
    LinearLayout layCaozuo;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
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
    @BindView(R.id.lay_xingji)
    LinearLayout layXingji;
    @BindView(R.id.btn_jieshou)
    Button btnJieshou;
    @BindView(R.id.btn_fuwu)
    Button btnFuwu;
    @BindView(R.id.btn_jujue)
    Button btnJujue;
    @BindView(R.id.lay_pingjia)
    LinearLayout layPingjia;
    /**
     * The last order detail returned by getData, null until the first load succeeds. showData,
     * setStatus and every click listener read it, the listeners only at click time, so they act on
     * whichever order was loaded last.
     */
    private GAMyYiShengYuYueOrderDetailM yuYueDetailM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yisheng_myyu_yue_detail);
        // This must come after setContentView, because binding looks up the annotated ids in the
        // inflated layout; in the other order every bound view field would stay null.
        ButterKnife.bind(this);
        changTitle("预约详情");
        // Runs once per creation, after binding; its body is empty, so the data load happens in
        // onResume.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches again each time the screen returns to the
        // front, for example after coming back from the follow-up screen, so status changes made
        // elsewhere appear.
        getData();
    }

    private void getData() {
        // Unlike the action requests, this one sets no cache key or cache mode here.
        mRequest = NoHttp.createStringRequest(HttpIp.MyYiShengYuYueOrderDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token",""));
        // If the intent has no "id" extra, getStringExtra returns null and that null is added as
        // the parameter value.
        mRequest.add("medicalServiceOrderId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAMyYiShengYuYueOrderDetailM>(this, true, GAMyYiShengYuYueOrderDetailM.class) {
            @Override
            public void doWork(GAMyYiShengYuYueOrderDetailM result, String info, String msg) {
                try {
                    // The field is replaced before drawing, so even if showData stops part-way,
                    // later button clicks use this new result.
                    yuYueDetailM = result;
                    showData();

                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String info, boolean isNetSuccess) {
                super.onFinally(jo, info, isNetSuccess);
                // Clearing isfirst means the next request from this screen passes false to
                // CallServer, unless an action's onFinally sets it back to true first.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Everything runs inside one try, so an exception part-way, such as getObject() returning
     * null, skips every later step here, including setStatus and the click listeners.
     */
    private void showData() {
        try {
            tvName.setText(yuYueDetailM.getObject().getUserName());
            tvHosname.setText(yuYueDetailM.getObject().getHospitalName());
            tvDockeshi.setText(yuYueDetailM.getObject().getDepartmentName());
            tvYuyuedate.setText(yuYueDetailM.getObject().getArrivalDate());
            tvYuyuenum.setText(yuYueDetailM.getObject().getMedicalServiceNo());
            tvRemark.setText(yuYueDetailM.getObject().getRemark());
            tvDocname.setText(yuYueDetailM.getObject().getDoctorName());
            tvType.setText(yuYueDetailM.getObject().getMedicalServiceName());
            tvDate.setText("申请日期："+yuYueDetailM.getObject().getCreateDate());
            tvYuyueaddress.setText( yuYueDetailM.getObject().getAddress());
            // Amounts are shown exactly as the server sends them after a yuan sign, with no
            // formatting or rounding, so "12.5" shows as ￥12.5.
            tvZongjine.setText("￥"+yuYueDetailM.getObject().getAmount());
            tvZhifujine.setText("￥"+yuYueDetailM.getObject().getPayAmount());
            // The image URL is the base image path with the user's head path appended, and the
            // launcher icon is shown while Glide loads it.
            Glide.with(this).load(HttpIp.BaseImgPath+yuYueDetailM.getObject().getUserHead()).placeholder(R.mipmap.ic_launcher).into(imgHead);
            // setStatus has its own try/catch, so a failure inside it does not stop the listeners
            // below from being installed.
            setStatus();
            // setOnClickListener replaces the listener set by an earlier refresh, so repeated
            // loads do not stack handlers.
            btnQuxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quxiao( yuYueDetailM.getObject().getMedicalServiceOrderId());
                }
            });
            btnJieshou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jieshou(yuYueDetailM.getObject().getMedicalServiceOrderId());
                }
            });
            btnJujue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jujue(yuYueDetailM.getObject().getMedicalServiceOrderId());
                }
            });
            // This button runs the confirm-refund request. setStatus shows it only for status
            // "11", where its label is changed to the refund text.
            btnQuerenwancheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    querentuikuan(yuYueDetailM.getObject().getMedicalServiceOrderId());
                }
            });
            btnFuwu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fuwu(yuYueDetailM.getObject().getMedicalServiceOrderId());
                }
            });
            btnSuifang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The follow-up screen gets the same "id" extra this screen was opened with,
                    // not the id from the loaded order.
                    Intent intent=new Intent(YiSheng_MyYuYueDetailActivity.this, FaQiSuiFangActivity.class);
                    intent.putExtra("id",getIntent().getStringExtra("id"));
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * It hides the action bar and all six action buttons first, then shows only the ones the
     * status allows, so codes not listed fall to default with everything hidden. layPingjia and
     * layXingji are not reset here, so they keep their current visibility unless the status is
     * "21".
     */
    private void setStatus() {
        try{
            layCaozuo.setVisibility(View.GONE);
            btnQuerenwancheng.setVisibility(View.GONE);
            btnQuxiao.setVisibility(View.GONE);
            btnSuifang.setVisibility(View.GONE);
            btnFuwu.setVisibility(View.GONE);
            btnJujue.setVisibility(View.GONE);
            btnJieshou.setVisibility(View.GONE);
            // A null status makes the string switch throw NullPointerException, which the catch
            // swallows; every button stays hidden and tvStatus keeps its previous text.
            switch (yuYueDetailM.getObject().getStatus()) {
                // Status "0" offers reject and accept, the only state where jujue and jieshou can
                // be reached.
                case "0":
                    tvStatus.setText("待接受");
                    btnJujue.setVisibility(View.VISIBLE);
                    btnJieshou.setVisibility(View.VISIBLE);
                    layCaozuo.setVisibility(View.VISIBLE);
                    break;
                // Status "1" offers only cancel.
                case "1":
                    tvStatus.setText("待支付");
                    btnQuxiao.setVisibility(View.VISIBLE);
                    layCaozuo.setVisibility(View.VISIBLE);
                    break;
                // Status "2" offers the service action and cancel.
                case "2":
                    tvStatus.setText("待服务");
                    btnFuwu.setVisibility(View.VISIBLE);
                    btnQuxiao.setVisibility(View.VISIBLE);
                    layCaozuo.setVisibility(View.VISIBLE);
                    break;
                // Statuses "3", "12", "19", "99" and "-1" only set the status text, and the action
                // bar stays hidden.
                case "3":
                    tvStatus.setText("进行中");
                    break;
                case "11":
                    tvStatus.setText("退款中");
                    // The refund label is not restored in other states, but the button is hidden
                    // in those states.
                    btnQuerenwancheng.setText("确认退款");
                    btnQuerenwancheng.setVisibility(View.VISIBLE);
                    layCaozuo.setVisibility(View.VISIBLE);
                    break;
                case "12":
                    tvStatus.setText("已退款");
                    break;
                case "19":
                    tvStatus.setText("服务方确认完成");
                    break;
                case "20":
                    tvStatus.setText("已完成");
                    // Completed and evaluated orders both offer the follow-up button.
                    btnSuifang.setVisibility(View.VISIBLE);
                    layCaozuo.setVisibility(View.VISIBLE);
                    break;
                case "21":
                    tvStatus.setText("已评价");
                    btnSuifang.setVisibility(View.VISIBLE);
                    layCaozuo.setVisibility(View.VISIBLE);
                    layPingjia.setVisibility(View.VISIBLE);
                    layXingji.setVisibility(View.VISIBLE);
                    // A null evaluation object or a non-numeric grade throws here or in
                    // Float.valueOf, and the catch leaves the stars as they were.
                    tvPingjia.setText(yuYueDetailM.getObject().getEvaluateDetails().getContent());
                    // The grade checks are separate ifs, not else-ifs, so each threshold that is
                    // met repaints from star 1 upward and the last one met wins. For example,
                    // grade 3.5 passes every check up to 3.5, leaving stars 1 to 3 full and star 4
                    // half. Grade 4.7 ends at the 4.5 branch with star 5 half. A grade below 1
                    // matches no branch, and stars that no branch reaches keep the image they
                    // already hold.
                    if (Float.valueOf(yuYueDetailM.getObject().getEvaluateDetails().getGrade()) >= 1) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        //布局加一颗星，在此事件内完成
                    }if (Float.valueOf(yuYueDetailM.getObject().getEvaluateDetails().getGrade())>= 1.5) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx0ban);

                        //布局加一颗星，在此事件内完成
                    }if (Float.valueOf(yuYueDetailM.getObject().getEvaluateDetails().getGrade()) >= 2) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx01);
                        //布局加一颗星，在此事件内完成
                    }if (Float.valueOf(yuYueDetailM.getObject().getEvaluateDetails().getGrade())>= 2.5) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx01);
                        imgXing3.setImageResource(R.mipmap.index_xx0ban);
                        //布局加一颗星，在此事件内完成
                    }if (Float.valueOf(yuYueDetailM.getObject().getEvaluateDetails().getGrade()) >= 3) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx01);
                        imgXing3.setImageResource(R.mipmap.index_xx01);
                        //布局加一颗星，在此事件内完成
                    }if (Float.valueOf(yuYueDetailM.getObject().getEvaluateDetails().getGrade()) >= 3.5) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx01);
                        imgXing3.setImageResource(R.mipmap.index_xx01);
                        imgXing4.setImageResource(R.mipmap.index_xx0ban);
                        //布局加一颗星，在此事件内完成
                    }if (Float.valueOf(yuYueDetailM.getObject().getEvaluateDetails().getGrade())>= 4) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx01);
                        imgXing3.setImageResource(R.mipmap.index_xx01);
                        imgXing4.setImageResource(R.mipmap.index_xx01);
                        //布局加一颗星，在此事件内完成
                    }if (Float.valueOf(yuYueDetailM.getObject().getEvaluateDetails().getGrade()) >= 4.5) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx01);
                        imgXing3.setImageResource(R.mipmap.index_xx01);
                        imgXing4.setImageResource(R.mipmap.index_xx01);
                        imgXing5.setImageResource(R.mipmap.index_xx0ban);
                        //布局加一颗星，在此事件内完成
                    }if (Float.valueOf(yuYueDetailM.getObject().getEvaluateDetails().getGrade()) == 5) {
                        imgXing1.setImageResource(R.mipmap.index_xx01);
                        imgXing2.setImageResource(R.mipmap.index_xx01);
                        imgXing3.setImageResource(R.mipmap.index_xx01);
                        imgXing4.setImageResource(R.mipmap.index_xx01);
                        imgXing5.setImageResource(R.mipmap.index_xx01);
                        //布局加一颗星，在此事件内完成
                    }
                    break;
                case "99":
                    tvStatus.setText("已删除");
                    break;
                case "-1":
                    tvStatus.setText("已取消");
                    break;
                default:
                    break;
            }
        }catch (Exception e){

        }

    }

    //取消预约
    private void quxiao(String orderId) {
        // Posts the order id with the token header to the cancel endpoint. Its button shows only
        // for statuses "1" and "2".
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_CancelYuYue, HttpIp.POST);
        // The cache key is the endpoint itself, so every order posted here shares one cache entry.
        // With ONLY_REQUEST_NETWORK, a network failure never falls back to that entry.
        mRequest.setCacheKey(HttpIp.YiSheng_CancelYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token",""));
        mRequest.add("medicalServiceOrderId",orderId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this,true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String info, String msg) {
                // Prints the raw message to standard output, then toasts the server's info text
                // and reloads the detail so the new status and buttons appear.
                System.out.print(msg);
                Utils.showToast(YiSheng_MyYuYueDetailActivity.this, result.getInfo());
                getData();
            }
            @Override
            public void onFinally(JSONObject jo, String info, boolean isNetSuccess) {
                super.onFinally(jo, info, isNetSuccess);
                // Sets isfirst so the next request passes true to CallServer; getData's own
                // onFinally clears it again.
                isfirst = true;
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        },true,isfirst);
    }
    //拒绝预约
    private void jujue(String orderId) {
        // This is the same request shape as cancel, sent to the reject endpoint, and it is
        // likewise keyed by its endpoint with network-only caching.
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_JuJueYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YiSheng_JuJueYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token",""));
        mRequest.add("medicalServiceOrderId",orderId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this,true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String info, String msg) {
                System.out.print(msg);
                Utils.showToast(YiSheng_MyYuYueDetailActivity.this, result.getInfo());
                // The reload shows the state that follows rejection, with whatever buttons
                // setStatus allows for it.
                getData();
            }
            @Override
            public void onFinally(JSONObject jo, String info, boolean isNetSuccess) {
                super.onFinally(jo, info, isNetSuccess);
                // Sets isfirst for the next request, as the other actions do.
                isfirst = true;
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        },true,isfirst);
    }
    //接收预约
    private void jieshou(String orderId) {
        // Posts to the accept endpoint; like reject, it can be reached only from status "0".
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_JieShouYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YiSheng_JieShouYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token",""));
        mRequest.add("medicalServiceOrderId",orderId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this,true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String info, String msg) {
                System.out.print(msg);
                Utils.showToast(YiSheng_MyYuYueDetailActivity.this, result.getInfo());
                // The reload after acceptance redraws the status text and buttons for the order's
                // new state.
                getData();
            }
            @Override
            public void onFinally(JSONObject jo, String info, boolean isNetSuccess) {
                super.onFinally(jo, info, isNetSuccess);
                isfirst = true;
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        },true,isfirst);
    }

    /**
     * Posts the order id to the service endpoint. Its button shows only for status "2", and
     * success brings the same toast and reload as the other actions.
     */
    private void fuwu(String orderId) {
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_FuWuYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YiSheng_FuWuYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token",""));
        mRequest.add("medicalServiceOrderId",orderId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this,true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String info, String msg) {
                System.out.print(msg);
                Utils.showToast(YiSheng_MyYuYueDetailActivity.this, result.getInfo());
                // The reload reflects the status the server now reports for the order.
                getData();
            }
            @Override
            public void onFinally(JSONObject jo, String info, boolean isNetSuccess) {
                super.onFinally(jo, info, isNetSuccess);
                // Sets isfirst for the next request; getData clears it again when it finishes.
                isfirst = true;
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        },true,isfirst);
    }

    //确认退款
    private void querentuikuan(String orderId) {
        // Posts to the confirm-refund endpoint; its button is visible only for status "11".
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_QueRenTuiKuan, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YiSheng_QueRenTuiKuan);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token",""));
        mRequest.add("medicalServiceOrderId",orderId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this,true, ReturnM.class) {
            @Override
            public void doWork(ReturnM result, String info, String msg) {
                System.out.print(msg);
                Utils.showToast(YiSheng_MyYuYueDetailActivity.this, result.getInfo());
                // After success the reload shows the refund status the server now reports.
                getData();
            }
            @Override
            public void onFinally(JSONObject jo, String info, boolean isNetSuccess) {
                super.onFinally(jo, info, isNetSuccess);
                // Sets isfirst for the next request, the same as every other action on this
                // screen.
                isfirst = true;
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

        },true,isfirst);
    }

    /**
     * Called once from onCreate after the views are bound; the body is empty.
     */
    private void init() {
    }

}
