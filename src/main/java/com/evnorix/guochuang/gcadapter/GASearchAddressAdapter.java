/*
 * Shows a list of AddressM.ResultsBean as plain rows that hold only each result's name. The list
 * reference is kept as given, so the host can refill it and notify the adapter.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.AddressM;

import java.util.List;

/**
 * The places the map search found (SelectMapAddressActivity), one name a row.
 */
public class GASearchAddressAdapter extends BaseAdapter {
    private Context context;
    private List<AddressM.ResultsBean> list;

    public GASearchAddressAdapter(Context context, List<AddressM.ResultsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the adapter can be set before a search has run.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, so a click handler can read the chosen result's other fields by
        // position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated once and reused, and the name is rebound on every call.
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_search_address_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getName());
        return convertView;
    }
}
