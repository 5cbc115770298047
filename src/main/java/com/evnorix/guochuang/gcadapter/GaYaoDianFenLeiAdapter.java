/*
 * Draws a pharmacy's drug types as rows whose look depends on each type's status string. Only the
 * status is read here. To pick a type, the host changes the statuses and notifies the adapter, and
 * the rows then repaint from those values.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAYaoDianDetailM;

import java.util.List;

/**
 * A pharmacy's drug types (YaoDianDetailActivity). The type whose status is "1" is the selected
 * one.
 */
public class GaYaoDianFenLeiAdapter extends BaseAdapter {
    private Context context;
    private List<GAYaoDianDetailM.ObjectBean.PharmacyTypesBean> list;

    public GaYaoDianFenLeiAdapter(Context context, List<GAYaoDianDetailM.ObjectBean.PharmacyTypesBean> list) {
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
        tvName.setText(list.get(position).getDrugTypeName());
        // A status of "1" marks the selected type. Any other value, including null, counts as not
        // selected.
        boolean selected = "1".equals(list.get(position).getStatus());
        // Selected rows get an opaque white background and APP_P text, and the rest get an APP_LP
        // background and opaque black text. Both branches set both values, so a recycled row
        // always drops its old look.
        view.findViewById(R.id.lay_bg).setBackgroundColor(selected ? 0xFFFFFFFF : context.getResources().getColor(R.color.APP_LP));
        tvName.setTextColor(selected ? context.getResources().getColor(R.color.APP_P) : 0xFF000000);
        return view;
    }
}
