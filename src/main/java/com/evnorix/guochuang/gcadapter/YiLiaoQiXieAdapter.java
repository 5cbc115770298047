/*
 * Lists equipment items, with each row showing a title, a creation date and a round image loaded
 * from the server. Tapping a row opens YiLiaoGongXiangDetailActivity with the item's equipment id
 * under the key "id".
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
import com.evnorix.guochuang.gcactivity.YiLiaoGongXiangDetailActivity;
import com.evnorix.guochuang.gcbean.YiLiaoQiXieListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class YiLiaoQiXieAdapter extends RecyclerAdapter<YiLiaoQiXieListM.ObjectBean.EquipmentListBean> {
    private Context context;
    private boolean isfirst=true;


    public YiLiaoQiXieAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder<YiLiaoQiXieListM.ObjectBean.EquipmentListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<YiLiaoQiXieListM.ObjectBean.EquipmentListBean> {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_date;

        public ItemHolder(ViewGroup parent) {
            // Uses the same row layout as YiLiaoGongXiangAdapter, so both rows need the same view
            // ids.
            super(parent, R.layout.gclay_remen_item);

        }

        @Override
        public void setData(final YiLiaoQiXieListM.ObjectBean.EquipmentListBean bean) {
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
        public void onItemViewClick(YiLiaoQiXieListM.ObjectBean.EquipmentListBean bean) {
            super.onItemViewClick(bean);
            Intent intent=new Intent(context, YiLiaoGongXiangDetailActivity.class);
            // Only the id is passed, with no type extra.
            intent.putExtra("id",bean.getEquipmentId());
            context.startActivity(intent);
        }
    }


}
