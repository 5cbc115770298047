/*
 * Lists rating tags from a list of EvaluativeListBean, one TextView each, with a background that
 * shows whether the tag is picked. The adapter only reads each tag's "is" value. The hosting
 * screen changes that value and must notify the adapter to repaint.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAPingJiaMoBanM;

import java.util.List;

/**
 * The rating tags a patient can pick; the rating screens flip each tag's "is" between "0" and "1".
 */
public class GAPingJiaMoBanListAdapter extends BaseAdapter {
    private List<GAPingJiaMoBanM.ObjectBean.EvaluativeListBean> list;
    private Context context;

    public GAPingJiaMoBanListAdapter(List<GAPingJiaMoBanM.ObjectBean.EvaluativeListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be set before the tags arrive.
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
            // Rows are inflated once and then reused. Both the name and the background are rebound
            // below, so a recycled row never keeps another tag's look.
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_pingjia_moban_item, null);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setText(list.get(position).getEvaluativeName());
        // "1" marks a chosen tag.
        tv_name.setBackgroundResource("1".equals(list.get(position).getIs()) ? R.color.APP_P : R.color.APP_LP);
        return convertView;
    }
}
