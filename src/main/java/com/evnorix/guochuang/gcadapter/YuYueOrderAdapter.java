/*
 * Lists appointment orders in a RecyclerAdapter. Each ItemHolder binds the appointment number, the
 * arrival date with a time prefix, and the store image, name and address. It also turns the status
 * code into a status label. Tapping a row opens YuYueOrderDetailActivity with the appointment id
 * under "id".
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.YuYueOrderDetailActivity;
import com.evnorix.guochuang.gcbean.YuYueOrderListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.rest.Request;

public class YuYueOrderAdapter extends RecyclerAdapter<YuYueOrderListM.ObjectBean> {
    public SharedPreferences sp;
    public Request<String> mRequest;
    private boolean isfirst = true;
    private Context context;

    public YuYueOrderAdapter(Context _context) {
        super(_context);
        this.context = _context;
        // Opened from the same "info" preferences file that the other order adapters read the
        // token from.
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<YuYueOrderListM.ObjectBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<YuYueOrderListM.ObjectBean> {

        TextView tvOrdernum, tvDate, tvName, tvAdd, tvStatus;
        RoundImageView imgHead;

        public ItemHolder(YuYueOrderAdapter adapter, ViewGroup parent) {
            // Each row inflates kclay_yuyueorder_item.
            super(parent, R.layout.kclay_yuyueorder_item);
        }

        @Override
        public void setData(final YuYueOrderListM.ObjectBean object) {
            super.setData(object);
            // Any exception in this block is logged and skips the remaining fields, which are
            // cleared first. For example, a null status throws NullPointerException at the switch.
            tvOrdernum.setText("");
            tvDate.setText("");
            // If an exception stops the block before the Glide call, the row keeps this launcher
            // icon instead of the previous store image.
            imgHead.setImageResource(R.mipmap.ic_launcher);
            tvName.setText("");
            tvAdd.setText("");
            tvStatus.setText("");
            try {
                tvOrdernum.setText(object.getAppointmentNo());
                // String concatenation turns a null arrival date into the text "null" after the
                // prefix rather than throwing.
                tvDate.setText("预约时间：" + object.getArrivalDate());
                Glide.with(context).load(HttpIp.BaseImgPath + object.getStoreHead())
                        .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgHead);
                tvName.setText(object.getStoreName());
                tvAdd.setText("地址：" + object.getStoreAddress());
                // A code not listed here leaves the status text empty, as cleared above. For
                // example, "5" shows a blank status.
                switch (object.getStatus()) {
                    case "98":
                        tvStatus.setText("已爽约");
                        break;
                    case "99":
                        tvStatus.setText("已删除");
                        break;
                    case "-1":
                        tvStatus.setText("已取消");
                        break;
                    case "0":
                        tvStatus.setText("待确认");
                        break;
                    case "1":
                        tvStatus.setText("待上门");
                        break;
                    case "2":
                        tvStatus.setText("进行中");
                        break;
                    case "3":
                        tvStatus.setText("待支付");
                        break;
                    case "11":
                        tvStatus.setText("退款中");
                        break;
                    case "12":
                        tvStatus.setText("已退款");
                        break;
                    case "20":
                        tvStatus.setText("已完成");
                        break;
                }
            } catch (Exception e) {
                // The throwable is passed to the log so the failing field can be traced.
                Log.e("YuYueOrderAdapter", "Failed to bind appointment row", e);
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            // setData relies on these fields; a null one throws inside its try block and is only
            // logged.
            tvOrdernum = (TextView) findViewById(R.id.tv_ordernum);
            tvDate = (TextView) findViewById(R.id.tv_date);
            tvName = (TextView) findViewById(R.id.tv_name);
            imgHead = (RoundImageView) findViewById(R.id.img_head);
            tvAdd = (TextView) findViewById(R.id.tv_add);
            tvStatus = (TextView) findViewById(R.id.tv_status);
        }

        @Override
        public void onItemViewClick(YuYueOrderListM.ObjectBean object) {
            super.onItemViewClick(object);
            Intent intent = new Intent(context, YuYueOrderDetailActivity.class);
            // The detail activity receives the appointment id under the key "id", the same key the
            // drug-order adapter uses.
            intent.putExtra("id", object.getAppointmentId());
            context.startActivity(intent);
        }
    }


}
