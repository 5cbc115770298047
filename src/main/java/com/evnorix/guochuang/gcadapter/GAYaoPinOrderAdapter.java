/*
 * Binds order rows in a RecyclerView. onCreateBaseViewHolder makes one ItemHolder per row,
 * onInitializeView finds its views, and setData fills them from an order bean each time the holder
 * is bound. Each row shows the appointment number, the arrival date after a fixed label, a store
 * image loaded from the base image path, and a status label mapped from the bean's status code.
 * Tapping a row runs only the base class handling.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.YuYueOrderListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.rest.Request;

public class GAYaoPinOrderAdapter extends RecyclerAdapter<YuYueOrderListM.ObjectBean> {


    private Context context;

    private boolean isfirst = true;
    public SharedPreferences sp;
    public Request<String> mRequest;

    public GAYaoPinOrderAdapter(Context context) {
        super(context);
        this.context = context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<YuYueOrderListM.ObjectBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<YuYueOrderListM.ObjectBean> {
        TextView tv_ordernum, tv_date, tv_name, tv_type, tv_status;

        RoundImageView img_head;


        public ItemHolder(ViewGroup parent) {
            // Each holder inflates galay_myyaopinorder_item for its row.
            super(parent, R.layout.galay_myyaopinorder_item);
        }

        @Override
        public void setData(YuYueOrderListM.ObjectBean object) {
            super.setData(object);
            // Any exception during binding is swallowed, so views not yet set keep whatever the
            // reused holder last showed. For example, a null status throws from the string switch
            // after the number, date and image are set, which leaves the previous row's status
            // text.
            try {
                tv_ordernum.setText(object.getAppointmentNo());
                tv_date.setText("预约时间："+object.getArrivalDate());

                // The launcher icon shows while the image loads and also replaces an image that
                // fails to load.
                Glide.with(context).load(HttpIp.BaseImgPath + object.getStoreHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);


                // Codes are compared as strings, so "20" and "2" are separate cases. A code
                // outside this list clears tv_status.
                switch (object.getStatus()) {
                    case "0":
                        tv_status.setText("待支付");
                        break;
                    case "1":
                        tv_status.setText("待发货");
                        break;
                    case "2":
                        tv_status.setText("已发货");
                        break;
                    case "20":
                        tv_status.setText("已完成");
                        break;
                    case "21":
                        tv_status.setText("已评价");
                        break;
                    case "11":
                        tv_status.setText("退款中");
                        break;
                    case "12":
                        tv_status.setText("已退款");
                        break;
                    case "-1":
                        tv_status.setText("已取消");
                        break;
                    default:
                        tv_status.setText("");
                        break;
                }

            } catch (Exception e) {
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();

            // setData writes to these fields, so it depends on this lookup having run for the
            // holder.
            tv_ordernum = (TextView) findViewById(R.id.tv_ordernum);
            tv_date = (TextView) findViewById(R.id.tv_date);
            tv_name = (TextView) findViewById(R.id.tv_name);
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_type = (TextView) findViewById(R.id.tv_type);
            tv_status = (TextView) findViewById(R.id.tv_status);
        }

        @Override
        public void onItemViewClick(YuYueOrderListM.ObjectBean object) {
            super.onItemViewClick(object);

        }
    }

}
