/*
 * Binds a patient's nursing-service orders into a RecyclerView list and lets the user act on each
 * order from its row. ItemHolder looks up its views once in onInitializeView. setData then fills
 * them for each order, hides every action button and shows only the ones that match the order's
 * status string. Tapping a row opens the order detail screen, and the pay and rate buttons open
 * their own screens. Cancel, refund and confirm-complete each send a POST through CallServer with
 * the stored token and the order id; on success they show the server's message and ask the hosting
 * MyHuLiOrderActivity to reload the list.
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
import com.evnorix.guochuang.gcactivity.HuShiHuLi_PaySubmitActivity;
import com.evnorix.guochuang.gcactivity.MyHuLiOrderActivity;
import com.evnorix.guochuang.gcactivity.MyHuShiYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.MyHuShiYuYueDetail_PingJiaActivity;
import com.evnorix.guochuang.gcbean.HuanZheHuLiOrderListM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class GAMyHuLiOrderAdapter extends RecyclerAdapter<HuanZheHuLiOrderListM.ObjectBean.MyNursingServiceOrderListBean> {
    /**
     * Replaced by each cancel, refund or confirm call, so it only refers to the most recently sent
     * request.
     */
    public Request<String> mRequest;
    /**
     * Passed as the last argument to CallServer when a request is sent; each request's onFinally
     * sets it back to true.
     */
    private boolean isfirst = true;
    private Context context;
    /**
     * Opened from the preferences file "info"; each request reads the login token from it.
     */
    public SharedPreferences sp;

    public GAMyHuLiOrderAdapter(Context _context) {
        super(_context);
        context = _context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<HuanZheHuLiOrderListM.ObjectBean.MyNursingServiceOrderListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every row uses the same ItemHolder and layout.
        return new ItemHolder(this, parent);
    }

    /**
     * A non-static inner class, so its click handlers can reach the adapter's context and its
     * private request methods.
     */
    class ItemHolder extends BaseViewHolder<HuanZheHuLiOrderListM.ObjectBean.MyNursingServiceOrderListBean> {
        TextView tvOrdernum, tvDate,tvType,tvName,tvStatus;
        RoundImageView imgHead;
        Button btn_quxiao, btn_tuikuan, btn_pingjia, btn_querenwancheng, btn_zhifu;
        LinearLayout lay_caozuo;

        /**
         * The adapter argument is not stored; only the parent and the row layout go to the base
         * holder.
         */
        public ItemHolder(GAMyHuLiOrderAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.galay_myhuliorder_item);
        }

        /**
         * A row tap opens the detail screen for this order, passing its order id as the "id"
         * extra.
         */
        @Override
        public void onItemViewClick(HuanZheHuLiOrderListM.ObjectBean.MyNursingServiceOrderListBean object) {
            super.onItemViewClick(object);
            Intent intent=new Intent(context,MyHuShiYuYueDetailActivity.class);
            intent.putExtra("id",object.getNursingServiceOrderId());
            context.startActivity(intent);

        }

        /**
         * Runs each time a row is bound to an order, and it may reuse a holder that showed a
         * different order before.
         */
        @Override
        public void setData(HuanZheHuLiOrderListM.ObjectBean.MyNursingServiceOrderListBean object) {
            super.setData(object);
            // Any exception thrown while binding is caught and ignored, for example a null status
            // reaching the switch, so the row keeps whatever was set before the throw.
            try {
                tvOrdernum.setText(object.getNursingServiceNo());
                // The arrival date is shown after a fixed "appointment time" label.
                tvDate.setText("预约时间："+object.getArrivalDate());
                // The image URL is the base image path followed by the nurse's head path; the
                // launcher icon shows while loading and if the load fails.
                Glide.with(context).load(HttpIp.BaseImgPath +  object.getNurseHead()).placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher).into(imgHead);
                tvName.setText(object.getNurseName()); tvType.setText(object.getNursingServiceName());
                // Every action and the action bar are hidden first, because a recycled row may
                // still show the buttons of its previous order; the switch below shows again only
                // what the current status allows.
                btn_pingjia.setVisibility(View.GONE);
                btn_querenwancheng.setVisibility(View.GONE);
                btn_quxiao.setVisibility(View.GONE);
                btn_tuikuan.setVisibility(View.GONE);
                lay_caozuo.setVisibility(View.GONE);
                btn_zhifu.setVisibility(View.GONE);
                // Listeners are set again on every bind, so each one captures the order shown now,
                // not one from an earlier bind.
                btn_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiao(object.getNursingServiceOrderId());
                    }
                });
                btn_querenwancheng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        querenwancheng(object.getNursingServiceOrderId());
                    }
                });
                btn_tuikuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tuikuan(object.getNursingServiceOrderId());
                    }
                });
                btn_zhifu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pay opens the payment screen with the order id and the order's amount
                        // passed as "price".
                        Intent intent=new Intent(context,HuShiHuLi_PaySubmitActivity.class);
                        intent.putExtra("id",object.getNursingServiceOrderId());
                        intent.putExtra("price",object.getAmount());
                        context.startActivity(intent);
                    }
                });
                btn_pingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rate opens the review screen for this order.
                        Intent intent=new Intent(context,MyHuShiYuYueDetail_PingJiaActivity.class);
                        intent.putExtra("id",object.getNursingServiceOrderId());
                        context.startActivity(intent);
                    }
                });
                // The status is a string code. For example, "1" sets the pending-payment label and
                // shows cancel and pay, while "20" (completed) shows only rate. Codes -1, 11, 12,
                // 19, 21 and 99 set a label and leave the action bar hidden; any other code
                // changes neither the label nor the buttons.
                switch (object.getStatus()){
                    // Awaiting acceptance: the order can still be cancelled.
                    case "0":
                        tvStatus.setText("待接受");
                        lay_caozuo.setVisibility(View.VISIBLE);
                        btn_quxiao.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        tvStatus.setText("待支付");
                        lay_caozuo.setVisibility(View.VISIBLE);
                        btn_quxiao.setVisibility(View.VISIBLE);
                        btn_zhifu.setVisibility(View.VISIBLE);
                        break;
                    // Paid: only a refund request is offered.
                    case "2":
                        tvStatus.setText("已支付");
                        lay_caozuo.setVisibility(View.VISIBLE);
                        btn_tuikuan.setVisibility(View.VISIBLE);
                        break;
                    // In progress: the patient can confirm that the service is complete.
                    case "3":
                        tvStatus.setText("进行中");
                        lay_caozuo.setVisibility(View.VISIBLE);
                        btn_querenwancheng.setVisibility(View.VISIBLE);
                        break;
                    case "-1":
                        tvStatus.setText("已取消");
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
                        lay_caozuo.setVisibility(View.VISIBLE);
                        btn_pingjia.setVisibility(View.VISIBLE);
                        break;
                    case "21":
                        tvStatus.setText("已评价");
                        break;
                    case "99":
                        tvStatus.setText("已删除");
                        break;
                }
            } catch (Exception e) {
            }
        }


        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // setData relies on every view field being assigned here, once per holder.
            tvOrdernum = (TextView) findViewById(R.id.tv_ordernum);
            tvDate = (TextView) findViewById(R.id.tv_date);
            tvName = (TextView) findViewById(R.id.tv_name);
            imgHead = (RoundImageView) findViewById(R.id.img_head);
            tvType = (TextView) findViewById(R.id.tv_type);
            tvStatus =(TextView) findViewById(R.id.tv_status);
            btn_quxiao=(Button) findViewById(R.id.btn_quxiao);
            btn_tuikuan=(Button) findViewById(R.id.btn_tuikuan);
            btn_querenwancheng=(Button) findViewById(R.id.btn_querenwancheng);
            btn_pingjia=(Button) findViewById(R.id.btn_pingjia);
            btn_zhifu=(Button) findViewById(R.id.btn_zhifu);
            lay_caozuo=(LinearLayout) findViewById(R.id.lay_caozuo);

        }

    }

    /**
     * 取消
     */
    private void quxiao(String id) {
        // Cancels the order with a POST to the cancel endpoint, sending only the order id and the
        // token header.
        mRequest = NoHttp.createStringRequest(HttpIp.CancelHuShiYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.CancelYiShengYuYue);
        // The result always comes from the network; no cached response is read.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        // The token comes from the "info" preferences; if none is stored, an empty string is sent.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", id);
        // Sent through CallServer.getRequestInstance() with what = 0; the listener parses the
        // reply into ReturnM.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM objectBean, String url, String json) {
                System.out.print(json);
                // Shows the server's message, then has the host activity reload the list so the
                // row reflects the new status. The cast needs the adapter to have been built with
                // a MyHuLiOrderActivity as its context.
                Utils.showToast(context, objectBean.getInfo());
                ((MyHuLiOrderActivity) context).regetData();
            }

            @Override
            public void onFinally(JSONObject json, String url, boolean netTag) {
                super.onFinally(json, url, netTag);
                // Resets the flag passed with the next request back to true.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Failure handling is left entirely to CustomHttpListener.
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }


    /**
     * 申请退款
     */
    private void tuikuan(String id) {
        // Requests a refund for the order, using the same request flow as quxiao with the refund
        // endpoint.
        mRequest = NoHttp.createStringRequest(HttpIp.ShenQingTuiKuanHuShiYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.ShenQingTuiKuanHuShiYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", id);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM objectBean, String url, String json) {
                System.out.print(json);
                Utils.showToast(context, objectBean.getInfo());
                ((MyHuLiOrderActivity) context).regetData();
            }

            @Override
            public void onFinally(JSONObject json, String url, boolean netTag) {
                super.onFinally(json, url, netTag);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * 确认完成
     */
    private void querenwancheng(String id) {
        // Confirms that the service is complete, using the same request flow as quxiao with the
        // completion endpoint.
        mRequest = NoHttp.createStringRequest(HttpIp.WanChengHuShiYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.WanChengYiShengYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", id);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM objectBean, String url, String json) {
                System.out.print(json);
                Utils.showToast(context, objectBean.getInfo());
                ((MyHuLiOrderActivity) context).regetData();
            }

            @Override
            public void onFinally(JSONObject json, String url, boolean netTag) {
                super.onFinally(json, url, netTag);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
