/*
 * Shows the user's saved health-news items in rows of the gclay_remen_item layout, with a title,
 * HTML content rendered as styled text, and an image. Tapping a row opens
 * JianKangZiXunDetailActivity and passes the item's target id as the "id" extra.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAMyShouCangZiXunM;
import com.evnorix.guochuang.jiankangzixun.JianKangZiXunDetailActivity;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class GAMyShouCang_JianKangZiXunAdapter extends RecyclerAdapter<GAMyShouCangZiXunM.ObjectBean.ColleconListBean> {
    private boolean isfirst = true;
    private Context context;

    public GAMyShouCang_JianKangZiXunAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseViewHolder<GAMyShouCangZiXunM.ObjectBean.ColleconListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<GAMyShouCangZiXunM.ObjectBean.ColleconListBean> {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_date;
        TextView tv_desc;
        LinearLayout lay_item;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.gclay_remen_item);
        }

        @Override
        public void setData(GAMyShouCangZiXunM.ObjectBean.ColleconListBean bean) {
            super.setData(bean);
            // This view is hidden on every bind, so a recycled row never shows it.
            lay_item.setVisibility(View.GONE);
            tv_name.setText(bean.getTitle());
            // Html.fromHtml turns the stored markup into spans, so tags in the content show as
            // formatting rather than as raw text.
            tv_desc.setText(Html.fromHtml(bean.getContent()));
            // The image URL is BaseImgPath plus the item's imgs value. The launcher icon stands in
            // while the image loads and if the load fails.
            Glide.with(context).load(HttpIp.BaseImgPath + bean.getImgs()).placeholder(R.mipmap.ic_launcher).
                    error(R.mipmap.ic_launcher).into(img_head);

        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_date = (TextView) findViewById(R.id.tv_date);
            tv_desc = (TextView) findViewById(R.id.tv_desc);
            lay_item = (LinearLayout) findViewById(R.id.lay_item);
        }

        @Override
        public void onItemViewClick(GAMyShouCangZiXunM.ObjectBean.ColleconListBean bean) {
            super.onItemViewClick(bean);
            Intent intent = new Intent(context, JianKangZiXunDetailActivity.class);
            // The favourite's target id is what the detail screen receives, not a list position or
            // the bean.
            intent.putExtra("id", bean.getTargetId());
            context.startActivity(intent);
        }
    }

}
