/*
 * Lists a hospital's departments as plain text cells, one per entry of the department list taken
 * from the hospital detail reply, and shows only each department's name.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.YiYuanXiangQingM;

import java.util.List;

/**
 * A hospital's departments.
 */
public class YiYuanKeShiItem1Adapter extends BaseAdapter {
    /**
     * Held by reference as passed in. A null list shows as empty because getCount returns 0, but
     * getItem would then throw.
     */
    private List<YiYuanXiangQingM.ObjectBean.HospitalDepartmentListBean> list;
    private Context context;

    public YiYuanKeShiItem1Adapter(List<YiYuanXiangQingM.ObjectBean.HospitalDepartmentListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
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
            // Inflated only when no view is recycled. Later calls just overwrite tv_name, which is
            // the only thing a row sets, so nothing from a previous row is left showing.
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_yiyuan_keshi_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getDepartmentName());
        return convertView;
    }
}
