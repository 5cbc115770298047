/*
 * Shows the packages of a medical service as rows of name and price, and highlights the row at the
 * position stored in tag. The host calls setTag with the tapped position and then must make the
 * list redraw, because setTag does not notify. Every field and the background are rebound on each
 * call.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.YuYueLeiXingDetailM;

import java.util.List;

/**
 * The packages of a service, 医疗服务的套餐 (YuYueLeiXingDetailActivity); the row at the tag's position is the chosen one
 * (-1: none).
 */
public class TaoCanListAdapter extends BaseAdapter {
    private List<YuYueLeiXingDetailM.ObjectBean.PackagesListBean> list;
    private Context context;
    /**
     * -1 matches no position, so no row is highlighted until setTag is called.
     */
    private int tag = -1;

    public TaoCanListAdapter(List<YuYueLeiXingDetailM.ObjectBean.PackagesListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Only stores the index, so notifyDataSetChanged is still needed for the highlight to move. An
     * index past the last row highlights nothing.
     */
    public void setTag(int tag) {
        this.tag = tag;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_taocan_list_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getPackagesName());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("￥" + list.get(position).getAmount());
        // The chosen row gets APP_LP and the others a transparent background. For example, with
        // tag 0 only the first row is tinted. Setting the background on every bind also clears a
        // recycled view's old highlight.
        convertView.setBackgroundResource(position == tag ? R.color.APP_LP : android.R.color.transparent);
        return convertView;
    }
}
