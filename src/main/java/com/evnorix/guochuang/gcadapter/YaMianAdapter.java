/*
 * Feeds a list or grid view one text cell per face. setComp turns a comma-separated string into
 * the array that the other methods read, and getView recycles each cell view and writes its face
 * into the tv_name text. setComp does not notify the view, so a caller must call
 * notifyDataSetChanged after it.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.guochuang.R;

/**
 * The marked faces of one tooth (ShangYaAdapter, XiaYaAdapter): one cell per comma-separated face
 * in the string set with setComp; none until it is set.
 */
public class YaMianAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty array, not null, so getCount returns 0 and no cell is drawn before
     * setComp is called.
     */
    private String[] comp = new String[0];

    public YaMianAdapter(Context context) {
        this.context = context;
    }

    public void setComp(String comp) {
        // Null or empty gives no faces. Otherwise split keeps inner and leading empty pieces but
        // drops trailing ones, so "a,b," gives two faces and ",a" gives an empty face followed by
        // "a".
        this.comp = TextUtils.isEmpty(comp) ? new String[0] : comp.split(",");
    }

    @Override
    public int getCount() {
        return comp.length;
    }

    @Override
    public Object getItem(int position) {
        return comp[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled view is offered. With a null parent, the item root's
            // own layout parameters are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.kclay_yamian_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(comp[position]);
        return convertView;
    }
}
