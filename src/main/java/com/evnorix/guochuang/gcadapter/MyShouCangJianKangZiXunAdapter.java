/*
 * Lists saved health articles using gclay_remen_item, the same row layout as LianMengZiXunAdapter,
 * but shows the article body as formatted text. A tap opens JianKangZiXunDetailActivity with the
 * article's health id. Each holder finds its views once and refills the title, body and image in
 * setData.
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
import com.evnorix.guochuang.gcbean.GAJianKangZiXunListM;
import com.evnorix.guochuang.jiankangzixun.JianKangZiXunDetailActivity;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class MyShouCangJianKangZiXunAdapter extends RecyclerAdapter<GAJianKangZiXunListM.ObjectBean.HealthInfosBean> {
    private boolean isfirst = true;
    private Context context;

    public MyShouCangJianKangZiXunAdapter(Context _context)
    {
        super(_context);

        this.context = _context;

    }

    @Override
    public BaseViewHolder<GAJianKangZiXunListM.ObjectBean.HealthInfosBean> onCreateBaseViewHolder(final ViewGroup parent, int viewType)
    {

        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<GAJianKangZiXunListM.ObjectBean.HealthInfosBean>
    {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_date;
        TextView tv_desc;
        LinearLayout lay_item;
        public ItemHolder(MyShouCangJianKangZiXunAdapter adapter, ViewGroup parent)
        {
            super(parent, R.layout.gclay_remen_item);
        }

        @Override
        public void setData(GAJianKangZiXunListM.ObjectBean.HealthInfosBean mhosNews)
        {
            super.setData(mhosNews);
            // lay_item is hidden on every bind, and nothing in this adapter shows it again.
            lay_item.setVisibility(View.GONE);
            tv_name.setText(mhosNews.getTitle());
            // Html.fromHtml turns the article's markup into styled text, so tags in getContent()
            // render as formatting and not as literal text.
            tv_desc.setText(Html.fromHtml(mhosNews.getContent()));

            // getImgs() is appended whole to HttpIp.BaseImgPath. The launcher icon shows while the
            // image loads and if loading fails.
            Glide.with(context).load(HttpIp.BaseImgPath + mhosNews.getImgs()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);


        }

        @Override
        public void onInitializeView()
        {
            super.onInitializeView();

            img_head=(RoundImageView)findViewById(R.id.img_head);
            tv_name=(TextView)findViewById(R.id.tv_name);
            tv_date=(TextView)findViewById(R.id.tv_date);
            tv_desc=(TextView)findViewById(R.id.tv_desc);
            // These lookups must run before setData, which writes to lay_item, tv_name, tv_desc
            // and img_head.
            lay_item=(LinearLayout) findViewById(R.id.lay_item);
        }

        @Override
        public void onItemViewClick(GAJianKangZiXunListM.ObjectBean.HealthInfosBean mhosNews)
        {
            super.onItemViewClick(mhosNews);
            Intent intent = new Intent(context, JianKangZiXunDetailActivity.class);
            // Only the health id is passed, so the detail screen works from that id.
            intent.putExtra("id", mhosNews.getHealthId());
            context.startActivity(intent);
        }
    }



}
