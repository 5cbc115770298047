/*
 * Lists the products of one order inside an order row, turning each order detail into a line with
 * name, quantity, unit price and line total.
 */
package com.evnorix.guochuang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.bean.DuiZhangListM;

import java.util.List;

public class DuiZhangProductAdapter extends BaseAdapter {

    private Context ctx;
    private List<DuiZhangListM.RowsBean.OrderDetailsBean> addressBeanList;

    public DuiZhangProductAdapter(Context ctx, List<DuiZhangListM.RowsBean.OrderDetailsBean> addressBeanList) {
        this.ctx = ctx;
        this.addressBeanList = addressBeanList;
    }

    @Override
    public int getCount() {
        // The row count comes from the list passed to the constructor. getItem and getItemId below
        // return no real values, so callers read data through the list itself.
        return addressBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        // A recycled view is reused as it is. The four text views are looked up again each time
        // and all of them are overwritten, so no text from an earlier item remains. For count 3
        // and price 12.5 the lines read "  x3" and "¥12.5".
        if (view == null) {
            view = LayoutInflater.from(ctx).inflate(R.layout.lay_duizhang_product_item, null);
        }
        TextView tvName= view.findViewById(R.id.tv_name);
        TextView tvNum=view.findViewById(R.id.tv_num);
        TextView tvPrice=view.findViewById(R.id.tv_price);
        TextView tvTprice=view.findViewById(R.id.tv_tprice);
        tvName.setText(addressBeanList.get(i).getGoodsName());
        tvNum.setText("  x"+addressBeanList.get(i).getCount());
        tvPrice.setText("¥"+addressBeanList.get(i).getPrice());
        tvTprice.setText("合计¥"+addressBeanList.get(i).getAmount());
        return view;
    }


}
