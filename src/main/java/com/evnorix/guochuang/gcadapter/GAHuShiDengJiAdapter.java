/*
 * Shows each nurse level's name in a galay_dengji_item row, using the list and context passed in
 * by the caller.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAHuShiDengJiM;

import java.util.List;

/**
 * The nurse levels a quick booking can ask for.
 */
public class GAHuShiDengJiAdapter extends BaseAdapter {
    private List<GAHuShiDengJiM.ObjectBean.NurseLevelListBean> list;
    private Context context;

    public GAHuShiDengJiAdapter(List<GAHuShiDengJiM.ObjectBean.NurseLevelListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the level bean itself and getItemId returns its position, so a click
        // handler can read back the chosen level.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Only tv_name is rewritten, so every row has to get
        // its text here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_dengji_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getNurseLevelName());
        return convertView;
    }
}
