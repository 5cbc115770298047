/*
 * Feeds a ListView-style widget with package search results, one row per bean in the list given to
 * the constructor. Each row shows the bean's name, remark, image and amount. The adapter keeps the
 * caller's list by reference and reads it on every getView call, so changes to that list show once
 * the widget rebuilds its rows.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAIndexSearchM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

import java.util.List;

public class GASearch_TaoCanAdapter extends BaseAdapter {
    private Context context;

    /**
     * Held by reference and never copied. A null list is allowed and gives zero rows through
     * getCount.
     */
    private List<GAIndexSearchM.ObjectBean.PackagesListBean> list;

    public GASearch_TaoCanAdapter(Context context, List<GAIndexSearchM.ObjectBean.PackagesListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * A null list throws inside the try and is reported as 0 rows, so the widget shows nothing
     * instead of failing.
     */
    @Override
    public int getCount() {
        try {
            return list.size();
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Returns null for every position, so code that needs a row's bean must read it from the list
     * passed to the constructor.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the widget offers no recycled row. A reused row keeps its old content
        // until the name, remark, image and price are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gclay_taocan_item, null);
        }
        RoundImageView img_head = (RoundImageView) convertView.findViewById(R.id.img_head);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
        TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
        TextView tv_price2 = (TextView) convertView.findViewById(R.id.tv_price2);
        TextView tv_count = (TextView) convertView.findViewById(R.id.tv_count);
        tv_name.setText(list.get(position).getPackagesName());
        tv_desc.setText(list.get(position).getRemark());
        // The URL is the HttpIp.BaseImgPath prefix followed by the bean's image path. Glide shows
        // ic_launcher while loading and again if the load fails.
        Glide.with(context)
                .load(HttpIp.BaseImgPath + list.get(position).getImg())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(img_head);
        tv_price.setText("￥" + list.get(position).getAmount());
        return convertView;
    }
}
