/*
 * Binds shop orders into a RecyclerAdapter whose ItemHolder shows number, status label, amount and
 * date, plus only the action button that fits the status. Each button posts the order's id to its
 * own HttpIp endpoint through caozuo. caozuo sends the saved token, shows the server's reply as a
 * toast and asks MyYaoPinOrderActivity to reload. The context must be a MyYaoPinOrderActivity for
 * that reload cast to work. A tap on the row opens ShangChengOrderDetailActivity with the
 * orderBusId.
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

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.MyYaoPinOrderActivity;
import com.evnorix.guochuang.gcactivity.ShangChengOrderDetailActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.gcbean.ShangChengOrderListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.OrderUtils;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

/**
 * Rows of MyYaoPinOrderActivity's shop orders. A row opens its detail; its buttons cancel an unpaid
 * order, ask a refund for a paid one and confirm receipt of a sent one, then reload the list.
 */
public class ShangChengOrderAdapter extends RecyclerAdapter<ShangChengOrderListM.ObjectBean.OrderBusListBean> {
    private Context context;
    /**
     * Opened on the "info" preferences file; only the token is read from it.
     */
    private SharedPreferences sp;
    /**
     * A single field that each caozuo call overwrites with its new request.
     */
    private Request<String> mRequest;

    public ShangChengOrderAdapter(Context context) {
        super(context);
        this.context = context;
        // Fetched once here, and the token is read from it at send time, so a token saved after
        // the adapter was built is still used.
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<ShangChengOrderListM.ObjectBean.OrderBusListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<ShangChengOrderListM.ObjectBean.OrderBusListBean> {
        TextView tvOrdernum, tvStatus, tvPrice, tvDate;
        Button btnQuxiao, btnTuikuan, btnQuerenshouhuo;
        LinearLayout layCaozuo;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_yaopinorder_item);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // Views are looked up once per holder; setData only rebinds their content and
            // listeners.
            tvOrdernum = findViewById(R.id.tv_ordernum);
            tvStatus = findViewById(R.id.tv_status);
            tvPrice = findViewById(R.id.tv_price);
            tvDate = findViewById(R.id.tv_date);
            layCaozuo = findViewById(R.id.lay_caozuo);
            btnQuxiao = findViewById(R.id.btn_quxiao);
            btnTuikuan = findViewById(R.id.btn_tuikuan);
            btnQuerenshouhuo = findViewById(R.id.btn_querenshouhuo);
            // The pay and review buttons are hidden once per holder because this list never offers
            // them, and setData leaves them alone.
            findViewById(R.id.btn_zhifu).setVisibility(View.GONE);
            findViewById(R.id.btn_pingjia).setVisibility(View.GONE);
        }

        @Override
        public void setData(final ShangChengOrderListM.ObjectBean.OrderBusListBean object) {
            super.setData(object);
            tvOrdernum.setText(object.getOrderNo());
            // OrderUtils.getStatus maps the raw status code to the label shown.
            tvStatus.setText(OrderUtils.getStatus(object.getStatus()));
            tvPrice.setText("￥" + object.getAmount());
            tvDate.setText(object.getCreateDate());
            // Status "0" shows cancel, "1" shows refund and "2" shows confirm receipt. Any other
            // status hides all three. Each visibility is set on every bind, so a recycled row
            // never keeps another order's button.
            btnQuxiao.setVisibility("0".equals(object.getStatus()) ? View.VISIBLE : View.GONE);
            btnTuikuan.setVisibility("1".equals(object.getStatus()) ? View.VISIBLE : View.GONE);
            btnQuerenshouhuo.setVisibility("2".equals(object.getStatus()) ? View.VISIBLE : View.GONE);
            // The action bar is shown exactly when one of its three buttons is shown. For example,
            // status "3" hides the whole bar and leaves no empty strip.
            layCaozuo.setVisibility("0".equals(object.getStatus()) || "1".equals(object.getStatus()) || "2".equals(object.getStatus()) ? View.VISIBLE : View.GONE);
            // Listeners are replaced on each bind, so each click acts on the order this row shows
            // now.
            btnQuxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caozuo(HttpIp.QuXiaoOrder, object.getOrderBusId());
                }
            });
            btnTuikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caozuo(HttpIp.TuiKuanOrder, object.getOrderBusId());
                }
            });
            btnQuerenshouhuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caozuo(HttpIp.ShouHuoOrder, object.getOrderBusId());
                }
            });
        }

        @Override
        public void onItemViewClick(ShangChengOrderListM.ObjectBean.OrderBusListBean object) {
            super.onItemViewClick(object);
            Intent intent = new Intent(context, ShangChengOrderDetailActivity.class);
            intent.putExtra("orderBusId", object.getOrderBusId());
            context.startActivity(intent);
        }
    }

    /**
     * Builds a POST to the given endpoint with the token header and orderBusId as its only
     * parameter. The same method serves cancel, refund and confirm receipt, which differ only in
     * the url.
     */
    private void caozuo(String url, String orderBusId) {
        mRequest = NoHttp.createStringRequest(url, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("orderBusId", orderBusId);
        // The listener parses the reply into ReturnM, and doWork receives the parsed bean, code
        // and message.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM bean, String code, String msg) {
                // The server's info text is shown first, and then the host reloads the list so the
                // order's new status and buttons appear.
                Utils.showToast(context, bean.getInfo());
                ((MyYaoPinOrderActivity) context).regetData();
            }
        }, true, false);
    }
}
