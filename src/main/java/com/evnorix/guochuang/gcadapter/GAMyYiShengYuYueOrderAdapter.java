/*
 * Lists a patient's doctor-appointment service orders and lets the user act on each one. For every
 * row ItemHolder.setData fills the order number, arrival date, doctor head and name, service name
 * and pay amount. It then hides every action button and the action bar, and shows only those the
 * order's status code allows. The cancel, refund and confirm-complete buttons call quxiao, tuikuan
 * and querenwancheng, which post the order id with the stored token and, on success, make the
 * hosting MyYiShengYuYueOrderActivity reload its list. The pay and review buttons, and a tap on
 * the row, open other screens with the order id instead.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.MyYiShengYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.MyYiShengYuYueDetail_PingJiaActivity;
import com.evnorix.guochuang.gcactivity.MyYiShengYuYueOrderActivity;
import com.evnorix.guochuang.gcactivity.YiShengYuYue_PaySubmitActivity;
import com.evnorix.guochuang.gcbean.HuanZheYuYueOrderListM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class GAMyYiShengYuYueOrderAdapter extends RecyclerAdapter<HuanZheYuYueOrderListM.ObjectBean.MedicalServiceOrderListBean> {
    /**
     * Passed as the final argument of every request added in the three action methods, and reset
     * to true in each onFinally; this class never sets it to false.
     */
    private boolean isfirst = true;
    /**
     * Must be a MyYiShengYuYueOrderActivity: the success callbacks cast it to call regetData, so
     * any other Context throws ClassCastException there.
     */
    private Context context;
    /**
     * The "info" preferences supply the "token" header of each action request; when no token is
     * stored, an empty string is sent.
     */
    public SharedPreferences sp;
    /**
     * Replaced by each action method, so it refers only to the latest request built, whichever
     * button started it.
     */
    public Request<String> mRequest;
    public GAMyYiShengYuYueOrderAdapter(Context context) {
        super(context);
        this.context = context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }
    @Override
    public BaseViewHolder<HuanZheYuYueOrderListM.ObjectBean.MedicalServiceOrderListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }
    class ItemHolder extends BaseViewHolder<HuanZheYuYueOrderListM.ObjectBean.MedicalServiceOrderListBean> {
        TextView tvDate;
        TextView tvName;
        TextView tvType;
        TextView tvOrdernum;
        TextView tv_price;
        RoundImageView imgHead;
        TextView tvStatus;
        Button btn_quxiao;
        Button btn_querenwancheng;
        Button btn_pingjia;
        Button btn_zhifu;
        Button btn_tuikuan;
        LinearLayout lay_caozuo;
        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_myyishengyuyueorder_item);
        }
        @Override
        public void setData(HuanZheYuYueOrderListM.ObjectBean.MedicalServiceOrderListBean object) {
            super.setData(object);
            // Any exception in binding, including a null status in the switch below, is caught and
            // ignored, leaving the later views as they were; buttons hidden before the failure
            // stay hidden.
            try {
                tvOrdernum.setText(object.getMedicalServiceNo());
                tvDate.setText(object.getArrivalDate());
                Glide.with(context).load(HttpIp.BaseImgPath + object.getDoctorHead()).placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher).into(imgHead);
                tvName.setText(object.getDoctorName());
                tvType.setText(object.getMedicalServiceName());
                // The row shows the pay amount after the yuan sign, while the pay button below
                // sends getAmount as the price.
                tv_price.setText("￥"+object.getPayAmount());
                // Everything starts hidden on each bind because holders are reused: a row that
                // last showed a pay button would otherwise keep it for an order in another status.
                btn_pingjia.setVisibility(View.GONE);
                btn_querenwancheng.setVisibility(View.GONE);
                btn_quxiao.setVisibility(View.GONE);
                btn_tuikuan.setVisibility(View.GONE);
                lay_caozuo.setVisibility(View.GONE);
                btn_zhifu.setVisibility(View.GONE);
                // Listeners are set again on each bind and capture the bean now shown, so a reused
                // row acts on its current order id, not an earlier one.
                btn_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiao(object.getMedicalServiceOrderId());
                    }
                });
                btn_querenwancheng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        querenwancheng(object.getMedicalServiceOrderId());
                    }
                });
                btn_tuikuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tuikuan(object.getMedicalServiceOrderId());
                    }
                });
                // Payment is handled on another screen: the order id goes as "id" and getAmount as
                // "price".
                btn_zhifu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, YiShengYuYue_PaySubmitActivity.class);
                        intent.putExtra("id", object.getMedicalServiceOrderId());
                        intent.putExtra("price", object.getAmount());
                        context.startActivity(intent);
                    }
                });
                // Review opens its own screen with the order id; nothing is sent to the server
                // from here.
                btn_pingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MyYiShengYuYueDetail_PingJiaActivity.class);
                        intent.putExtra("id", object.getMedicalServiceOrderId());
                        context.startActivity(intent);
                    }
                });
                // This is a String switch, so a null status throws NullPointerException, which is
                // caught below. Only five codes show the action bar: "0" with cancel, "1" with
                // cancel and pay, "2" with refund, "3" with confirm-complete and "20" with review.
                // The other listed codes only set the status text. An unlisted code sets nothing,
                // so the status text keeps what the reused view last showed.
                switch (object.getStatus()) {
                    case "-1":
                        //已取消
                        tvStatus.setText("已取消");
                        break;
                    case "99":
                        //已删除
                        tvStatus.setText("已删除");
                        break;
                    case "0":
                        //待接受
                        tvStatus.setText("待接受");
                        btn_quxiao.setVisibility(View.VISIBLE);
                        lay_caozuo.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        //待支付
                        lay_caozuo.setVisibility(View.VISIBLE);
                        tvStatus.setText("待支付");
                        btn_quxiao.setVisibility(View.VISIBLE);
                        btn_zhifu.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        //已支付
                        lay_caozuo.setVisibility(View.VISIBLE);
                        tvStatus.setText("已支付");
                        btn_tuikuan.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        //进行中
                        lay_caozuo.setVisibility(View.VISIBLE);
                        tvStatus.setText("进行中");
                        btn_querenwancheng.setVisibility(View.VISIBLE);
                        break;
                    case "11":
                        //退款中
                        tvStatus.setText("退款中");
                        break;
                    case "12":
                        //已退款
                        tvStatus.setText("已退款");
                        break;
                    case "19":
                        //服务方确认完成
                        tvStatus.setText("服务方确认完成");
                        break;
                    case "20":
                        //已完成
                        lay_caozuo.setVisibility(View.VISIBLE);
                        tvStatus.setText("已完成");
                        btn_pingjia.setVisibility(View.VISIBLE);
                        break;
                    case "21":
                        //已评价
                        tvStatus.setText("已评价");
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {

            }
        }
        @Override
        public void onInitializeView() {
            // Finds every view the binding touches. setData reads these fields, so a missing id
            // leaves one null, and setData's catch swallows the failure at that line.
            super.onInitializeView();
            tv_price = (TextView) findViewById(R.id.tv_price);
            tvOrdernum = (TextView) findViewById(R.id.tv_ordernum);
            tvDate = (TextView) findViewById(R.id.tv_date);
            tvName = (TextView) findViewById(R.id.tv_name);
            imgHead = (RoundImageView) findViewById(R.id.img_head);
            tvType = (TextView) findViewById(R.id.tv_type);
            tvStatus = (TextView) findViewById(R.id.tv_status);
            btn_quxiao = (Button) findViewById(R.id.btn_quxiao);
            btn_tuikuan = (Button) findViewById(R.id.btn_tuikuan);
            btn_querenwancheng = (Button) findViewById(R.id.btn_querenwancheng);
            btn_pingjia = (Button) findViewById(R.id.btn_pingjia);
            btn_zhifu = (Button) findViewById(R.id.btn_zhifu);
            lay_caozuo = (LinearLayout) findViewById(R.id.lay_caozuo);
        }
        @Override
        public void onItemViewClick(HuanZheYuYueOrderListM.ObjectBean.MedicalServiceOrderListBean object) {
            super.onItemViewClick(object);
            // A tap elsewhere on the row opens the order detail screen with the order id under
            // "id".
            Intent intent = new Intent(context, MyYiShengYuYueDetailActivity.class);
            intent.putExtra("id", object.getMedicalServiceOrderId());
            context.startActivity(intent);
        }
    }
    /**
     * Posts a cancel request for one order. It builds a fresh POST request in mRequest, adds the
     * token header and the order id, and queues it with CallServer under what value 0. The
     * CustomHttpListener parses the reply as ReturnM. Only rows with status "0" or "1" show the
     * cancel button.
     */
    private void quxiao(String orderid) {
        mRequest = NoHttp.createStringRequest(HttpIp.CancelYiShengYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.CancelYiShengYuYue);
        // Goes to the network only and never reads a cached response. The cache
        // key is the endpoint URL alone, so it is the same for every order id.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        // Read when the request is built, so a token stored after this adapter was created is
        // still used.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("medicalServiceOrderId", orderid);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM object, String result, String succeed) {
                // On success the list is reloaded through the activity rather than edited in
                // place, so the row's new status and buttons come from fresh data.
                System.out.print(succeed);
                ((MyYiShengYuYueOrderActivity)context).regetData();
            }
            @Override
            public void onFinally(JSONObject json, String result, boolean isNetError) {
                super.onFinally(json, result, isNetError);
                isfirst = true;
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Only delegates to CustomHttpListener, so failure handling is whatever that class
                // does; the list is not reloaded.
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
    /**
     * Posts a refund application for one order, with the same token header, network-only mode,
     * parameter and reload-on-success flow as quxiao; only status "2" rows show its button.
     */
    private void tuikuan(String orderid) {
        mRequest = NoHttp.createStringRequest(HttpIp.ShenQingTuiKuanYiShengYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.ShenQingTuiKuanYiShengYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("medicalServiceOrderId", orderid);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM object, String result, String succeed) {
                System.out.print(succeed);
                ((MyYiShengYuYueOrderActivity)context).regetData();
            }
            @Override
            public void onFinally(JSONObject json, String result, boolean isNetError) {
                super.onFinally(json, result, isNetError);
                isfirst = true;
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
    /**
     * Posts the user's confirmation that the service is complete, built and handled like quxiao
     * but on the WanChengYiShengYuYue endpoint; only status "3" rows show its button.
     */
    private void querenwancheng(String orderid) {
        mRequest = NoHttp.createStringRequest(HttpIp.WanChengYiShengYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.WanChengYiShengYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("medicalServiceOrderId", orderid);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM object, String result, String succeed) {
                System.out.print(succeed);
                ((MyYiShengYuYueOrderActivity)context).regetData();
            }
            @Override
            public void onFinally(JSONObject json, String result, boolean isNetError) {
                super.onFinally(json, result, isNetError);
                isfirst = true;
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
