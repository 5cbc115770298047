/*
 * Shows a list of plain strings as single-line rows, one choice per row. getItem returns the
 * string itself, so a click handler gets the chosen label straight from the position. The list
 * reference is kept as given and read on every bind.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.guochuang.R;

import java.util.List;

/**
 * The choices of a filter popup (sex, level, sort, department, ...), one name a row.
 */
public class ShaiXuanTypeAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public ShaiXuanTypeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
            // Rows are inflated once and reused, and the text is set again on every call.
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_shaixuan_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position));
        return convertView;
    }
}
