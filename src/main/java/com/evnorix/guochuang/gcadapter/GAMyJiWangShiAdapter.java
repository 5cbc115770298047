/*
 * Shows a list of past-illness records, with each row giving the record's creation date and the
 * disease name. ItemHolder finds its two TextViews in onInitializeView, and setData fills them for
 * each bean. Tapping a row only runs the base click handling.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAJiWangShiListM;
import com.yolanda.nohttp.rest.Request;

public class GAMyJiWangShiAdapter extends RecyclerAdapter<GAJiWangShiListM.ObjectBean.PastHistoryListBean> {
    public Request<String> mRequest;
    private boolean isfirst = true;
    private Context context;
    public SharedPreferences sp;

    public GAMyJiWangShiAdapter(Context _context) {
        super(_context);
        context = _context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<GAJiWangShiListM.ObjectBean.PastHistoryListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<GAJiWangShiListM.ObjectBean.PastHistoryListBean> {
        TextView tvDate, tvName;

        public ItemHolder(GAMyJiWangShiAdapter adapter, ViewGroup parent) {
            // Uses the galay_guominshi_item layout, which supplies the tv_date and tv_name views.
            super(parent, R.layout.galay_guominshi_item);
        }

        @Override
        public void onItemViewClick(GAJiWangShiListM.ObjectBean.PastHistoryListBean object) {
            super.onItemViewClick(object);
        }

        @Override
        public void setData(GAJiWangShiListM.ObjectBean.PastHistoryListBean object) {
            super.setData(object);
            // An exception from either setter is swallowed; if the first one throws, the name is
            // not set.
            try {
                tvDate.setText(object.getCreateDate());
                tvName.setText(object.getDiseaseName());
            } catch (Exception e) {
            }
        }


        @Override
        public void onInitializeView() {
            // setData relies on both fields being assigned here.
            super.onInitializeView();
            tvDate = (TextView) findViewById(R.id.tv_date);
            tvName = (TextView) findViewById(R.id.tv_name);

        }

    }

}
