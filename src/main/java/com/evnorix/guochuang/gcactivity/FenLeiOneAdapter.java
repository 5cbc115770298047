/*
 * Feeds a list of category names to a list view and marks one row, the one whose position equals
 * index, as selected: a white background with APP_P text, while other rows get an APP_LP
 * background with black text. The caller picks the row with setIndex and must refresh the list
 * itself, since setIndex does not notify the view.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.FenLeiListM;

import java.util.List;

/**
 * FenLeiListActivity's top-level goods categories; the row at setIndex is the selected one.
 */
public class FenLeiOneAdapter extends BaseAdapter {
    private Context context;
    private List<FenLeiListM.ObjectBean.GoodsTypeListBean> list;
    /**
     * Starts at 0, so the first row shows as selected until setIndex is called.
     */
    private int index;

    public FenLeiOneAdapter(Context context, List<FenLeiListM.ObjectBean.GoodsTypeListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setIndex(int i) {
        index = i;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.galay_fenlei_item, null);
        }
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(list.get(position).getName());
        // Both colours are set on every call, because a recycled row may come from the selected
        // one and would otherwise keep its colours.
        view.findViewById(R.id.lay_bg).setBackgroundColor(position == index ? 0xFFFFFFFF : context.getResources().getColor(R.color.APP_LP));
        tvName.setTextColor(position == index ? context.getResources().getColor(R.color.APP_P) : 0xFF000000);
        return view;
    }
}
