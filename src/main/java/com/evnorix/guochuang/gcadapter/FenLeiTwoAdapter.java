/*
 * Shows each sub-category as a picture and a name, and opens ShangPinListActivity for a tapped
 * one. The adapter only creates ItemHolder rows. Each holder finds its two views in
 * onInitializeView, fills them in setData and handles taps in onItemViewClick, all through the
 * context given to the adapter.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.ShangPinListActivity;
import com.evnorix.guochuang.gcbean.FenLeiListM;
import com.evnorix.guochuang.share.HttpIp;

/**
 * The sub-categories of the category chosen in FenLeiListActivity; a tap lists its goods.
 */
public class FenLeiTwoAdapter extends RecyclerAdapter<FenLeiListM.ObjectBean.GoodsTypeListBean> {
    /**
     * Used by the inner ItemHolder for Glide loads and for startActivity.
     */
    private Context context;

    public FenLeiTwoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<FenLeiListM.ObjectBean.GoodsTypeListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<FenLeiListM.ObjectBean.GoodsTypeListBean> {
        ImageView imgHead;
        TextView tvName;

        public ItemHolder(ViewGroup parent) {
            // Each row inflates galay_yaotype_item, which must contain the ids img_head and
            // tv_name.
            super(parent, R.layout.galay_yaotype_item);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            imgHead = findViewById(R.id.img_head);
            tvName = findViewById(R.id.tv_name);
        }

        @Override
        public void setData(FenLeiListM.ObjectBean.GoodsTypeListBean object) {
            super.setData(object);
            tvName.setText(object.getName());
            // The image path is appended to HttpIp.BaseImgPath, and the launcher icon is used as
            // placeholder and on error.
            Glide.with(context).load(HttpIp.BaseImgPath + object.getImg()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgHead);
        }

        @Override
        public void onItemViewClick(FenLeiListM.ObjectBean.GoodsTypeListBean object) {
            super.onItemViewClick(object);
            Intent intent = new Intent(context, ShangPinListActivity.class);
            // The sub-category id travels as the "id" extra. context has to be an Activity
            // context, because startActivity is called without FLAG_ACTIVITY_NEW_TASK.
            intent.putExtra("id", object.getId());
            context.startActivity(intent);
        }
    }
}
