/*
 * Shows balance log entries in a RecyclerAdapter. Each ItemHolder finds its four TextViews once in
 * onInitializeView, and setData copies one entry's title, creation date, body and amount into
 * them. Tapping a row does nothing beyond the base class handling.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.YuEMingXiM;

public class YuEMingXiAdapter extends RecyclerAdapter<YuEMingXiM.ObjectBean.BalanceLogListBean> {
    private Context context;
    private boolean isfirst = true;

    public YuEMingXiAdapter(Context _context) {
        super(_context);
        this.context = _context;
    }

    @Override
    public BaseViewHolder<YuEMingXiM.ObjectBean.BalanceLogListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<YuEMingXiM.ObjectBean.BalanceLogListBean> {
        TextView tv_date,tv_jine,tv_name,tv_type;


        public ItemHolder(YuEMingXiAdapter adapter, ViewGroup parent) {
            // Each row inflates kclay_jinemingxi_item.
            super(parent, R.layout.kclay_jinemingxi_item);
        }
        @Override
        public void setData(final YuEMingXiM.ObjectBean.BalanceLogListBean object) {
            super.setData(object);
            // No try block guards these calls, so a null field in any of the four views throws
            // here.
            tv_name.setText(object.getTitle());
            tv_date.setText(object.getCreateDate());
            tv_type.setText(object.getBody());
            tv_jine.setText(object.getAmount());
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_jine = (TextView) findViewById(R.id.tv_jine);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_date = (TextView) findViewById(R.id.tv_date);
            tv_type = (TextView) findViewById(R.id.tv_type);


        }

        @Override
        public void onItemViewClick(YuEMingXiM.ObjectBean.BalanceLogListBean object) {
            // Only the base behaviour runs, so no screen opens on tap.
            super.onItemViewClick(object);
        }
    }


}
