/*
 * Lists drug orders in a RecyclerAdapter. Each ItemHolder gets its views in onInitializeView;
 * setData then fills them from one DrugOrderListBean. In setData every action button is hidden,
 * and then only btnZhiFu is shown, relabelled as a details button. That button and a tap on the
 * row both open YiSheng_YaoPinOrderDetailActivity with the order id under "id". The private
 * methods shouhuo, quxiao and tuikuan share one pattern. Each posts the order id with the stored
 * token, toasts the reply's info, and asks the host YiSheng_ShangChengOrderActivity to reload.
 * They share the mRequest and isfirst fields.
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
import com.evnorix.guochuang.yisheng.YiSheng_ShangChengOrderActivity;
import com.evnorix.guochuang.gcactivity.YiSheng_YaoPinOrderDetailActivity;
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

public class YiSheng_YaoPinOrderAdapter extends RecyclerAdapter<YaoPinOrderListM.ObjectBean.DrugOrderListBean> {
    private Context context;
    /**
     * Opened from the "info" preferences file; only its "token" entry is read, for the request
     * header.
     */
    public SharedPreferences sp;
    /**
     * Each action method replaces this with its new request, so the field holds only the most
     * recent one.
     */
    public Request<String> mRequest;
    /**
     * Passed as the last argument to every CallServer add call. Each onFinally sets it back to
     * true, and nothing shown sets it to false.
     */
    private boolean isfirst = true;

    public YiSheng_YaoPinOrderAdapter(Context _context) {
        super(_context);
        this.context = _context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<YaoPinOrderListM.ObjectBean.DrugOrderListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder and layout whatever viewType is.
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<YaoPinOrderListM.ObjectBean.DrugOrderListBean> {
        Button btnQuxiao;
        Button btnZhiFu;
        Button btnQuerenshouhuo;
        Button btn_tuikuan;
        Button btn_pingjia;
        TextView tvOrdernum;
        TextView tvStatus;
        TextView tvName;
        TextView tvDate;
        TextView tvPrice;
        LinearLayout lay_caozuo;
        ImageView img_head;


        /**
         * The adapter argument is not stored; super inflates galay_yaopinorder_item into parent.
         */
        public ItemHolder(YiSheng_YaoPinOrderAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.galay_yaopinorder_item);
        }

        @Override
        public void setData(final YaoPinOrderListM.ObjectBean.DrugOrderListBean object) {
            super.setData(object);
            // An exception here is swallowed and skips the text fields after it, but the button
            // setup below still runs. For example, an amount that is null or not numeric makes
            // Float.valueOf throw, so the price and image are left as they were.
            try {
                tvOrdernum.setText(object.getDrugOrderNo());
                tvStatus.setText(OrderUtils.getStatus(object.getOrderStatus()));
                tvName.setText(object.getPharmacyName());
                tvDate.setText(object.getCreateDate());
                // The amount is parsed and printed back as a float. For example, "12.50" becomes
                // 12.5 and shows as "￥12.5", and "3" shows as "￥3.0".
                tvPrice.setText("￥" + Float.valueOf(object.getAmount()));
                Glide.with(context).load(HttpIp.BaseImgPath + object.getPharmacyHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            } catch (Exception e) {
            }

            // Every action control is hidden first because holders are recycled. Only lay_caozuo
            // and btnZhiFu are then shown, so lay_caozuo ends up visible despite the GONE just
            // before.
            btnQuxiao.setVisibility(View.GONE);
            btnZhiFu.setVisibility(View.GONE);
            btnQuerenshouhuo.setVisibility(View.GONE);
            lay_caozuo.setVisibility(View.GONE);
            btn_tuikuan.setVisibility(View.GONE);
            btn_pingjia.setVisibility(View.GONE);
            lay_caozuo.setVisibility(View.VISIBLE);
            btnZhiFu.setVisibility(View.VISIBLE);
            btnZhiFu.setText("查看明细");
            // A new listener is set on each bind, so a recycled button opens the order it now
            // shows and not an earlier one.
            btnZhiFu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, YiSheng_YaoPinOrderDetailActivity.class);
                    intent.putExtra("id", object.getDrugOrderId());
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // Every field setData touches is assigned here; any still null would throw in setData,
            // and outside its try block that throw is not caught.
            tvOrdernum = (TextView) findViewById(R.id.tv_ordernum);
            tvStatus = (TextView) findViewById(R.id.tv_status);
            tvName = (TextView) findViewById(R.id.tv_name);
            tvPrice = (TextView) findViewById(R.id.tv_price);
            tvDate = (TextView) findViewById(R.id.tv_date);
            btnQuxiao = (Button) findViewById(R.id.btn_quxiao);
            btnZhiFu = (Button) findViewById(R.id.btn_zhifu);
            btnQuerenshouhuo = (Button) findViewById(R.id.btn_querenshouhuo);
            lay_caozuo = (LinearLayout) findViewById(R.id.lay_caozuo);
            // The image field is bound to the img_yaodian view and receives the pharmacy head
            // image in setData.
            img_head = (ImageView) findViewById(R.id.img_yaodian);
            btn_tuikuan = (Button) findViewById(R.id.btn_tuikuan);
            btn_pingjia = (Button) findViewById(R.id.btn_pingjia);
        }

        @Override
        public void onItemViewClick(YaoPinOrderListM.ObjectBean.DrugOrderListBean object) {
            super.onItemViewClick(object);
            // Opens the same detail screen, with the same "id" extra, as the relabelled button.
            Intent intent = new Intent(context, YiSheng_YaoPinOrderDetailActivity.class);
            intent.putExtra("id", object.getDrugOrderId());
            context.startActivity(intent);
        }
    }

    /**
     * 确认收货
     *
     * @param drugOrderId
     */
    private void shouhuo(String drugOrderId) {
        // Confirms receipt of a drug order with a POST to HttpIp.YaoPinOrder_ShouHuo, using the
        // URL itself as the cache key.
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrder_ShouHuo, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YaoPinOrder_ShouHuo);
        // ONLY_REQUEST_NETWORK makes the call go to the server without reading a cached reply.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        // A missing token is sent as an empty header value.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", drugOrderId);
        // The request is queued with what set to 0, the listener below, true, and the current
        // isfirst value.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<GAOrderCaoZuoRetuenM>
                (context, true, GAOrderCaoZuoRetuenM.class) {
            @Override
            public void doWork(GAOrderCaoZuoRetuenM baseInfoM, String code, String input) {
                System.out.print(input);
                // After the toast, context is cast to YiSheng_ShangChengOrderActivity; an adapter
                // built with any other context throws ClassCastException here.
                Utils.showToast(context, baseInfoM.getInfo());
                ((YiSheng_ShangChengOrderActivity) context).regetData();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSuccess) {
                super.onFinally(jsonObject, code, isSuccess);
                // isfirst is reset whether the request succeeded or failed.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * 取消订单
     *
     * @param drugOrderId
     */
    private void quxiao(String drugOrderId) {
        // Cancels a drug order, in the same way as shouhuo but against HttpIp.YaoPinOrder_Cancel.
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrder_Cancel, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YaoPinOrder_Cancel);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", drugOrderId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<GAOrderCaoZuoRetuenM>
                (context, true, GAOrderCaoZuoRetuenM.class) {
            @Override
            public void doWork(GAOrderCaoZuoRetuenM baseInfoM, String code, String input) {
                System.out.print(input);
                Utils.showToast(context, baseInfoM.getInfo());
                ((YiSheng_ShangChengOrderActivity) context).regetData();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSuccess) {
                super.onFinally(jsonObject, code, isSuccess);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * 退款
     *
     * @param drugOrderId
     */
    private void tuikuan(String drugOrderId) {
        // Requests a refund for a drug order, in the same way as shouhuo but against
        // HttpIp.YaoPinOrder_TuiKuan.
        mRequest = NoHttp.createStringRequest(HttpIp.YaoPinOrder_TuiKuan, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YaoPinOrder_TuiKuan);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("drugOrderId", drugOrderId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<GAOrderCaoZuoRetuenM>
                (context, true, GAOrderCaoZuoRetuenM.class) {
            @Override
            public void doWork(GAOrderCaoZuoRetuenM baseInfoM, String code, String input) {
                System.out.print(input);
                Utils.showToast(context, baseInfoM.getInfo());
                ((YiSheng_ShangChengOrderActivity) context).regetData();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSuccess) {
                super.onFinally(jsonObject, code, isSuccess);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
