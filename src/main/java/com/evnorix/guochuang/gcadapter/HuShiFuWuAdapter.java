/*
 * Lists a nurse's NursingServiceListBean entries with name, price per visit and sold count, using
 * the same row layout as the doctor's services. getItem returns the bean, so a click can hand the
 * chosen service on. Every field is rebound on each call, so recycled rows show only their own
 * service.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.HuShiXiangQingM;

import java.util.List;

/**
 * A nurse's nursing services, the nurse twin of YiShengFuWuAdapter.
 */
public class HuShiFuWuAdapter extends BaseAdapter {
    private List<HuShiXiangQingM.ObjectBean.NursingServiceListBean> list;
    private Context context;

    public HuShiFuWuAdapter(List<HuShiXiangQingM.ObjectBean.NursingServiceListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, so the caller can read the service's id and price from the
        // tapped position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses the doctor-service row layout; only the bound fields differ.
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_yishengfuwu_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getNursingServiceName());
        // The price a booking of this nurse is made at (SelectHuShiFuWuActivity hands it on).
        ((TextView) convertView.findViewById(R.id.tv_price))
                .setText("￥" + list.get(position).getDeputySeniorPrice() + "/次");
        ((TextView) convertView.findViewById(R.id.tv_count)).setText("已售：" + list.get(position).getSaleCount());
        return convertView;
    }
}
