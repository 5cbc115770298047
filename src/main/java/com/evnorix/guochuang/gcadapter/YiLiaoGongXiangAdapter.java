/*
 * Lists health items, with each row showing a title, a creation date and a round image loaded from
 * the server. Tapping a row opens XiangQingDetailActivity, passing the fixed type "jiankang" and
 * the item's health id.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.XiangQingDetailActivity;
import com.evnorix.guochuang.gcbean.KouQiangJianKangListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class YiLiaoGongXiangAdapter extends RecyclerAdapter<KouQiangJianKangListM.ObjectBean.ListBean> {
    private Context context;
    private boolean isfirst=true;


    public YiLiaoGongXiangAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder<KouQiangJianKangListM.ObjectBean.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<KouQiangJianKangListM.ObjectBean.ListBean> {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_date;

        public ItemHolder(ViewGroup parent) {
            // Uses the same row layout as YiLiaoQiXieAdapter, so both rows need the same view ids.
            super(parent, R.layout.gclay_remen_item);

        }

        @Override
        public void setData(final KouQiangJianKangListM.ObjectBean.ListBean bean) {
            super.setData(bean);
            tv_name.setText(bean.getTitle());
            tv_date.setText(bean.getCreateDate());
            // The image URL is BaseImgPath joined to the item's image path; the launcher icon
            // shows while loading and on failure.
            Glide.with(context).load(HttpIp.BaseImgPath+bean.getImg()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);


        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_date = (TextView) findViewById(R.id.tv_date);
        }

        @Override
        public void onItemViewClick(KouQiangJianKangListM.ObjectBean.ListBean bean) {
            super.onItemViewClick(bean);
            Intent intent=new Intent(context, XiangQingDetailActivity.class);
            // The detail screen is shared, so the "type" extra tells it what kind of item the "id"
            // refers to.
            intent.putExtra("type","jiankang");
            intent.putExtra("id",bean.getHealthId());
            context.startActivity(intent);
        }
    }


}
