/*
 * Turns a list of HotNursingListBean into rows with a round picture, service name, price per
 * visit, sold count and description. Each bind reads the bean at that position again, so the host
 * can change the list and notify the adapter. The picture is fetched with Glide from
 * HttpIp.BaseImgPath joined to the bean's image path.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAReMenHuLiM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

import java.util.List;

/**
 * Hot nursing services (护士上门 and the home tab), shown like the rows of GAHuShiHuLiLeiXingAdapter.
 */
public class GAReMenHuLiListAdapter extends BaseAdapter {
    private List<GAReMenHuLiM.ObjectBean.HotNursingListBean> list;
    private Context context;

    public GAReMenHuLiListAdapter(List<GAReMenHuLiM.ObjectBean.HotNursingListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gclay_remen_item, null);
        }
        // For example, a price of 120 is shown as "￥120/次", the raw price between the yuan sign
        // and a per-visit suffix.
        RoundImageView img_head = (RoundImageView) convertView.findViewById(R.id.img_head);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getNursingServiceName());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("￥" + list.get(position).getPrice() + "/次");
        ((TextView) convertView.findViewById(R.id.tv_count)).setText("已售：" + list.get(position).getSaleCount());
        // The remark is HTML from the server and is rendered with Html.fromHtml. If rendering
        // throws, the description is cleared so a recycled row does not keep another service's
        // text.
        try {
            ((TextView) convertView.findViewById(R.id.tv_desc)).setText(Html.fromHtml(list.get(position).getRemark()));
        } catch (Exception e) {
            ((TextView) convertView.findViewById(R.id.tv_desc)).setText("");
        }
        // Glide shows the launcher icon while the picture loads and again if the load fails.
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(position).getImgs()).placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher).into(img_head);
        return convertView;
    }
}
