/*
 * Shows history entries as a title and a date per row and, on tap, opens a detail screen carrying
 * that entry's data. The adapter makes an ItemHolder per row. onInitializeView finds the two text
 * views, setData copies the bean's title and date into them, and onItemViewClick packs the same
 * bean's fields into an intent. Every holder shares the adapter's context for starting the
 * activity.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GALiShiTiJianM;
import com.evnorix.guochuang.wo.MyLiShiTiJianDetailActivity;

public class GALiShiTiJianListAdapter extends RecyclerAdapter<GALiShiTiJianM.ObjectBean.HistoryListBean> {

    private boolean isfirst = true;
    private Context context;


    public GALiShiTiJianListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<GALiShiTiJianM.ObjectBean.HistoryListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<GALiShiTiJianM.ObjectBean.HistoryListBean> {
        TextView tv_date, tv_title;

        public ItemHolder(GALiShiTiJianListAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.galay_lishitijian_item);
        }

        @Override
        public void setData(GALiShiTiJianM.ObjectBean.HistoryListBean content) {
            // Both text views are assigned in onInitializeView, so this must run after it.
            super.setData(content);
            tv_title.setText(content.getTitle());
            tv_date.setText(content.getDateTime());

        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tv_title = findViewById(R.id.tv_title);
            tv_date = findViewById(R.id.tv_date);
        }

        @Override
        public void onItemViewClick(GALiShiTiJianM.ObjectBean.HistoryListBean content) {
            super.onItemViewClick(content);
            Intent intent = new Intent(context, MyLiShiTiJianDetailActivity.class);
            // Unlike the id-only intents built by the other adapters, the entry's content itself
            // is passed: title under name, date under date, and the images value under imgs.
            intent.putExtra("name", content.getTitle());
            intent.putExtra("date", content.getDateTime());
            intent.putExtra("imgs", content.getImgs());
            context.startActivity(intent);

        }
    }

}
