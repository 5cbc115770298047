/*
 * Shows a recycler list of FanLiM.ListBean records, each row giving the record's body text, amount
 * and creation date. onCreateBaseViewHolder makes one JiFenHolder per row; its onInitializeView
 * finds the three text views that setData then fills from the bound record.
 */
package com.evnorix.guochuang.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.bean.FanLiM;

public class FanLiAdapter extends RecyclerAdapter<FanLiM.ListBean> {
    private boolean isfirst = true;
    private Context context;

    public FanLiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<FanLiM.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new JiFenHolder(parent);
    }


    class JiFenHolder extends BaseViewHolder<FanLiM.ListBean> {
        TextView tv_name, tv_price, tv_date;

        public JiFenHolder(ViewGroup parent) {
            super(parent, R.layout.lay_myjiangli_item);
        }

        @Override
        public void setData(FanLiM.ListBean object) {
            // The fields set in onInitializeView must be assigned before this runs. Every call
            // overwrites all three views, so a recycled row shows only the new record.
            super.setData(object);
            tv_name.setText(object.getBody());
            tv_price.setText(object.getAmount());
            tv_date.setText(object.getCreateDate());
        }


        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_name = findViewById(R.id.tv_name);
            tv_price = findViewById(R.id.tv_price);
            tv_date = findViewById(R.id.tv_date);

        }

        @Override
        public void onItemViewClick(FanLiM.ListBean object) {
            super.onItemViewClick(object);

        }
    }

}
