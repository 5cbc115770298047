/*
 * Shows a recycler list of order rows, each with order number, status text, total amount, creation
 * date and a nested list of the order's products. The adapter makes one holder per row; the holder
 * finds its views in onInitializeView and fills them in setData, which hands the row's order
 * details to a DuiZhangProductAdapter for the inner list.
 */
package com.evnorix.guochuang.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.bean.DuiZhangListM;
import com.evnorix.guochuang.share.OrderUtils;
import com.evnorix.guochuang.view.MyListView;
import com.yolanda.nohttp.rest.Request;

public class DuiZhangAdapter extends RecyclerAdapter<DuiZhangListM.RowsBean> {
    private boolean isfirst = true;
    private Context context;
    public SharedPreferences sp;
    public Request<String> mRequest;

    public DuiZhangAdapter(Context context) {
        super(context);
        this.context = context;
        // Opens the preferences file named info in private mode (0) and keeps it in the public sp
        // field.
        sp = context.getSharedPreferences("info", 0);

    }

    @Override
    public BaseViewHolder<DuiZhangListM.RowsBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new DuiZhangHolder(parent);
    }


    class DuiZhangHolder extends BaseViewHolder<DuiZhangListM.RowsBean> {
        TextView tvOrdernum,tvDate,tvStatus,tvTotalPrice;
        MyListView lvProduct;

        public DuiZhangHolder(ViewGroup parent) {
            super(parent, R.layout.lay_duizhang_item);
        }

        @Override
        public void setData(DuiZhangListM.RowsBean object) {
            super.setData(object);
            tvOrdernum.setText(object.getOrderNo());
            tvStatus.setText(OrderUtils.getStatus(object.getOrderStatus()));
            try {
                // A new inner adapter is built on every bind, so a recycled row always shows the
                // current order's products. Any exception thrown here is caught, so the amount and
                // date below are still set.
                lvProduct.setAdapter(new DuiZhangProductAdapter(context,object.getOrderDetails()));
            }catch (Exception e){}
            tvTotalPrice.setText(object.getAmount());
            tvDate.setText(object.getCreateDate());
        }


        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tvOrdernum=(TextView)findViewById(R.id.tv_ordernum);
            tvStatus=(TextView)findViewById(R.id.tv_status);
            lvProduct=(MyListView) findViewById(R.id.lv_product);
            tvTotalPrice=(TextView)findViewById(R.id.tv_totalPrice);
             tvDate=(TextView)findViewById(R.id.tv_date);
        }

        @Override
        public void onItemViewClick(DuiZhangListM.RowsBean object) {
            super.onItemViewClick(object);


        }
    }

}
