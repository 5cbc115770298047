/*
 * Fills one galay_carorderp_item row per order drug from the list given at construction. The
 * wildcard list type also accepts lists of DrugOrderDetailsBean subclasses.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAYaoPinOrderDetailM;
import com.evnorix.guochuang.share.HttpIp;

import java.util.List;

/**
 * The drugs of a placed order (the order detail and pay screens): picture, name, count and price.
 * GAOrderAdapter shows a cart's drugs the same way.
 */
public class GAOrder2Adapter extends BaseAdapter {
    private Context context;
    private List<? extends GAYaoPinOrderDetailM.ObjectBean.DrugOrderDetailsBean> list;

    public GAOrder2Adapter(Context context, List<? extends GAYaoPinOrderDetailM.ObjectBean.DrugOrderDetailsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return null and 0 for every row, so callers cannot get a drug back
        // from the adapter and must use their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused. Every field is set again below, so nothing from the previous
        // drug stays shown.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.galay_carorderp_item, null);
        }
        // img_is is hidden on every row, including reused ones.
        view.findViewById(R.id.img_is).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_name)).setText(list.get(position).getDrugName());
        ((TextView) view.findViewById(R.id.tv_num)).setText("x" + list.get(position).getCount());
        ((TextView) view.findViewById(R.id.tv_price)).setText("￥" + list.get(position).getAmount());
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(position).getImgs()).placeholder(R.mipmap.ic_launcher).into((ImageView) view.findViewById(R.id.img_head));
        return view;
    }
}
