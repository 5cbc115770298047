/*
 * Fills a grid from a list of PersonGeRenFuWuM, drawing each entry's icon resource and name into
 * one reusable cell layout. The caller passes the list once through the constructor and can later
 * push a count string through setNum, which redraws the visible cells. Only the cell at position 0
 * can show that count.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.PersonGeRenFuWuM;

import java.util.List;

/**
 * The icon grid of the Me tab and of the doctor's and nurse's workbenches. The first entry (their
 * bookings or nursing orders) carries the pending count given to setNum.
 */
public class GAPersonGeRenFuWuAdapter extends BaseAdapter {
    private List<PersonGeRenFuWuM> list;
    private Context context;
    /**
     * Starts empty, so the count stays hidden until setNum is called.
     */
    private String num = "";

    public GAPersonGeRenFuWuAdapter(List<PersonGeRenFuWuM> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * notifyDataSetChanged makes the grid rebind its cells, so the new count shows at once without
     * the caller touching any view.
     */
    public void setNum(String num) {
        this.num = num;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_gerenfuwu_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.img_icon)).setImageResource(list.get(position).getIcon());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getName());
        TextView tvNum = (TextView) convertView.findViewById(R.id.tv_num);
        // The count shows only on position 0 and only when it is neither empty nor "0". For
        // example, setNum("3") shows "3" on the first cell, and setNum("0") hides it.
        boolean show = position == 0 && !TextUtils.isEmpty(num) && !"0".equals(num);
        // Visibility is set on every bind because a recycled cell may still carry the state of the
        // first cell.
        tvNum.setVisibility(show ? View.VISIBLE : View.GONE);
        tvNum.setText(num);
        return convertView;
    }
}
