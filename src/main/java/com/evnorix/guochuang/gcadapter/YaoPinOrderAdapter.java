/*
 * Shows one pharmacy order per list row and lets the user act on it according to its status code.
 * ItemHolder fills the row's text and pharmacy image, hides every action, then shows again only
 * the buttons that fit the status, and wires each button either to open another screen with the
 * order id or to call shouhuo, quxiao or tuikuan. Those three helpers each post the order id with
 * the saved token through CallServer, show the server's message on success and call regetData on
 * the context cast to ShangChengOrderActivity, so the adapter must be built with that activity.
 * They share the mRequest field and the isfirst flag, which each onFinally sets back to true.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.ShangChengOrderActivity;
import com.evnorix.guochuang.gcactivity.YaoPinOrderDetailActivity;
import com.evnorix.guochuang.gcactivity.YaoPinOrder_PayDetailActivity;
import com.evnorix.guochuang.gcbean.GAOrderCaoZuoRetuenM;
import com.evnorix.guochuang.gcbean.YaoPinOrderListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.OrderUtils;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class YaoPinOrderAdapter extends RecyclerAdapter<YaoPinOrderListM.ObjectBean.DrugOrderListBean> {
    private Context context;
    /**
     * Preferences file "info", read for the login token each time a request is built, so a token
     * saved after construction is still used.
     */
    public SharedPreferences sp;
    /**
     * Replaced by every action call, so it only ever refers to the most recently sent request.
     */
    public Request<String> mRequest;
    /**
     * Passed as the last argument of every CallServer add call, and set back to true in each
     * request's onFinally.
     */
    private boolean isfirst=true;


    public YaoPinOrderAdapter(Context context) {
        super(context);
        this.context = context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);

    }

    @Override
    public BaseViewHolder<YaoPinOrderListM.ObjectBean.DrugOrderListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row holder.
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<YaoPinOrderListM.ObjectBean.DrugOrderListBean> {
        TextView tvOrdernum;//订单号
        TextView tvStatus;//订单状态
        TextView tvName;//药品店名称
        TextView tvPrice;//价格
        TextView tvDate;//时间

        Button btnQuxiao;
        Button btnZhiFu;
        Button btnQuerenshouhuo;
        Button btn_tuikuan;
        Button btn_pingjia;
        LinearLayout lay_caozuo;//操作栏
        ImageView img_head;//药店头像

        public ItemHolder(ViewGroup parent) {
            // Inflates the row layout; the child views are looked up in onInitializeView, and
            // setData relies on them being bound.
            super(parent, R.layout.galay_yaopinorder_item);

        }

        @Override
        public void setData(final YaoPinOrderListM.ObjectBean.DrugOrderListBean object) {
            super.setData(object);
            // An exception from any step here silently skips the rest of this block, but the
            // button logic below still runs.
            try {
                tvOrdernum.setText(object.getDrugOrderNo());
                tvStatus.setText(OrderUtils.getStatus(object.getOrderStatus()));
                tvName.setText(object.getPharmacyName());//药品店名称
                tvDate.setText(object.getCreateDate());//时间
                // The image URL is BaseImgPath joined to the pharmacy's head path; the launcher
                // icon shows while loading and on failure.
                Glide.with(context).load(HttpIp.BaseImgPath + object.getPharmacyHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
                tvPrice.setText("");
                // Float.valueOf parses the amount string, so "12.5" shows "￥12.5" and "12" shows
                // "￥12.0"; a non-numeric amount throws, is caught, and leaves the price blank
                // because the line above cleared it.
                tvPrice.setText("￥"+Float.valueOf(object.getAmount()));//价格
            } catch (Exception e) {

            }


            // Holders are recycled, so every action is hidden first; otherwise buttons shown for
            // an earlier order's status would stay visible on this row.
            btnQuxiao.setVisibility(View.GONE);
            btnZhiFu.setVisibility(View.GONE);
            btnQuerenshouhuo.setVisibility(View.GONE);
            lay_caozuo.setVisibility(View.GONE);
            btn_tuikuan.setVisibility(View.GONE);
            btn_pingjia.setVisibility(View.GONE);

            // These checks sit outside the try, so the status must be non-null here. Status "0"
            // shows cancel and pay.
            if (object.getOrderStatus().equals("0")) {//待付款
                lay_caozuo.setVisibility(View.VISIBLE);
                btnQuxiao.setVisibility(View.VISIBLE);
                btnZhiFu.setVisibility(View.VISIBLE);
            }
            // Status "1" shows only the refund button.
            if (object.getOrderStatus().equals("1")) {//待发货
                btn_tuikuan.setVisibility(View.VISIBLE);
                lay_caozuo.setVisibility(View.VISIBLE);
            }
            // Status "2" matches both this block and the next. Because the next runs later, the
            // action bar ends up visible, with the confirm button relabelled and refund shown as
            // well.
            if (object.getOrderStatus().equals("2")) {//已发货
                lay_caozuo.setVisibility(View.GONE);
                btnQuerenshouhuo.setVisibility(View.VISIBLE);//确认收货
            }
            if (object.getOrderStatus().equals("2")) {
                btnQuerenshouhuo.setVisibility(View.VISIBLE);
                btnQuerenshouhuo.setText("确认完成");
                btn_tuikuan.setVisibility(View.VISIBLE);
                lay_caozuo.setVisibility(View.VISIBLE);
            }
            // Status "20" shows only the review button. Any status other than 0, 1, 2 or 20 leaves
            // every action hidden.
            if (object.getOrderStatus().equals("20")) {//待评价
                lay_caozuo.setVisibility(View.VISIBLE);
                btn_pingjia.setVisibility(View.VISIBLE);
            }


            // Listeners are set again on every bind, so each click uses the order bound to this
            // row now and not one from an earlier bind.
            btnZhiFu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The payment screen receives the order id under the key "oid", while the
                    // detail screen uses "id".
                    Intent intent = new Intent(context, YaoPinOrder_PayDetailActivity.class);
                    intent.putExtra("oid", object.getDrugOrderId());
                    context.startActivity(intent);
                }
            });

            btn_pingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The review button opens the same detail screen as a tap on the row.
                    Intent intent = new Intent(context, YaoPinOrderDetailActivity.class);
                    intent.putExtra("id", object.getDrugOrderId());
                    context.startActivity(intent);
                }
            });
            btnQuerenshouhuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The confirm, cancel and refund buttons post straight to the server; they do
                    // not open a screen first.
                    shouhuo(object.getDrugOrderId());
                }
            });
            btnQuxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    quxiao(object.getDrugOrderId());
                }
            });
            btn_tuikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tuikuan(object.getDrugOrderId());
                }
            });
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // Bound once per holder, before any setData call.
            tvOrdernum= (TextView) findViewById(R.id.tv_ordernum);
            tvStatus= (TextView) findViewById(R.id.tv_status);
            tvName= (TextView) findViewById(R.id.tv_name);
            tvPrice= (TextView) findViewById(R.id.tv_price);
            tvDate= (TextView) findViewById(R.id.tv_date);

            btnQuxiao = (Button) findViewById(R.id.btn_quxiao);
            btnZhiFu = (Button) findViewById(R.id.btn_zhifu);
            btnQuerenshouhuo = (Button) findViewById(R.id.btn_querenshouhuo);
            lay_caozuo = (LinearLayout) findViewById(R.id.lay_caozuo);
            img_head = (ImageView) findViewById(R.id.img_yaodian);
            btn_tuikuan = (Button) findViewById(R.id.btn_tuikuan);
            btn_pingjia = (Button) findViewById(R.id.btn_pingjia);
        }

        @Override
        public void onItemViewClick(YaoPinOrderListM.ObjectBean.DrugOrderListBean object) {
            super.onItemViewClick(object);
            // Tapping the row opens the order's details, keyed by "id".
            Intent intent = new Intent(context, YaoPinOrderDetailActivity.class);
            intent.putExtra("id", object.getDrugOrderId());
            context.startActivity(intent);

        }
    }

    private void shouhuo(String drugOrderId) {
        // Posts the order id to HttpIp.YaoPinOrder_ShouHuo; quxiao and tuikuan follow the same
        // steps with their own endpoints.
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrder_ShouHuo, HttpIp.POST);
        // The cache key is the endpoint alone, not the order id; ONLY_REQUEST_NETWORK keeps another
        // order's cached reply from being read back.
        mRequest.setCacheKey(HttpIp.YaoPinOrder_ShouHuo);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        // If no token was saved, an empty string is sent as the header value.
        mRequest.setHeader("token", sp.getString("token", ""));

        mRequest.add("drugOrderId", drugOrderId);//订单id
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<GAOrderCaoZuoRetuenM>(context, true, GAOrderCaoZuoRetuenM.class) {
            @Override
            public void doWork(GAOrderCaoZuoRetuenM bean, String key,String url) {
                System.out.print(url);
              // On success, shows the server's info text, then asks the hosting activity to reload
              // so the row reflects the new status.
              Utils.showToast(context,bean.getInfo());
                ((ShangChengOrderActivity)context).regetData();
            }

            @Override
            public void onFinally(JSONObject json, String key, boolean isFromCache) {
                super.onFinally(json, key, isFromCache);
       // Runs after either outcome, so the flag is reset whether the call succeeded or failed.
       isfirst=true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Failure is left to the base listener; the list is not reloaded.
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }

    private void quxiao(String drugOrderId) {
        // Posts the order id to HttpIp.YaoPinOrder_Cancel, with the same caching, token header and
        // reload on success as shouhuo.
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrder_Cancel, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YaoPinOrder_Cancel);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", drugOrderId);//订单id
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<GAOrderCaoZuoRetuenM>(context, true, GAOrderCaoZuoRetuenM.class) {
            @Override
            public void doWork(GAOrderCaoZuoRetuenM bean, String key,String url) {
                System.out.print(url);
               Utils.showToast(context,bean.getInfo());
                ((ShangChengOrderActivity)context).regetData();
            };

            @Override
            public void onFinally(JSONObject json, String key, boolean isFromCache) {
                super.onFinally(json, key, isFromCache);
                isfirst=true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }
    private void tuikuan(String drugOrderId) {
        // Posts the order id to HttpIp.YaoPinOrder_TuiKuan, with the same caching, token header
        // and reload on success as shouhuo.
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrder_TuiKuan, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YaoPinOrder_TuiKuan);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", drugOrderId);//订单id
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<GAOrderCaoZuoRetuenM>(context, true, GAOrderCaoZuoRetuenM.class) {
            @Override
            public void doWork(GAOrderCaoZuoRetuenM bean, String key,String  url) {
                System.out.print(url);
               Utils.showToast(context,bean.getInfo());
                ((ShangChengOrderActivity)context).regetData();
            }

            @Override
            public void onFinally(JSONObject json, String key, boolean isFromCache) {
                super.onFinally(json, key, isFromCache);
                isfirst=true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }
}
