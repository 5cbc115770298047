/*
 * Lists notice entries, showing a title and a creation date in each row. Tapping a row opens
 * GongGaoDetailActivity with that notice's id.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.GongGaoDetailActivity;
import com.evnorix.guochuang.gcbean.GongGaoM;

public class GongGaoAdapter extends RecyclerAdapter<GongGaoM.ObjectBean> {
    private boolean isfirst = true;
    private Context context;

    public GongGaoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<GongGaoM.ObjectBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, and so the same cblay_gonggao_item layout.
        return new BaoBiaoHolder(this, parent);
    }

    class BaoBiaoHolder extends BaseViewHolder<GongGaoM.ObjectBean> {
        TextView tv_date, tv_name;

        public BaoBiaoHolder(RecyclerAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.cblay_gonggao_item);
        }

        @Override
        public void setData(GongGaoM.ObjectBean data) {
            super.setData(data);
            // The title goes into the view with id tv_date, and the creation date into tv_name.
            // The row layout decides where each one appears.
            tv_date.setText(data.getTitle());
            tv_name.setText(data.getCreateDate());

        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_date = findViewById(R.id.tv_date);
            tv_name = findViewById(R.id.tv_name);
        }

        @Override
        public void onItemViewClick(GongGaoM.ObjectBean data) {
            super.onItemViewClick(data);
            // Only the notice id is passed. The detail screen gets nothing else from the row.
            Intent i = new Intent(context, GongGaoDetailActivity.class);
            i.putExtra("id", data.getNoticeId());
            context.startActivity(i);
        }
    }
}
