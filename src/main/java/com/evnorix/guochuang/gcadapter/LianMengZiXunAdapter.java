/*
 * Shows a list of news items in a RecyclerView, each row built from gclay_remen_item with a title,
 * a creation date and a round thumbnail. The adapter creates one ItemHolder per row. The holder
 * finds its views once in onInitializeView and fills them in setData. A tap on a row opens
 * XiangQingDetailActivity for that item.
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
import com.evnorix.guochuang.gcbean.LianMengZiXunListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class LianMengZiXunAdapter extends RecyclerAdapter<LianMengZiXunListM.ObjectBean.ListBean>
{

    private boolean isfirst = true;
    /**
     * Used both to load images with Glide and to start the detail screen when a row is tapped.
     */
    private Context context;

    public LianMengZiXunAdapter(Context _context)
    {
        super(_context);

        this.context = _context;

    }

    @Override
    public BaseViewHolder<LianMengZiXunListM.ObjectBean.ListBean> onCreateBaseViewHolder(final ViewGroup parent, int viewType)
    {

        // Every row uses the same holder type, so viewType is not consulted.
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<LianMengZiXunListM.ObjectBean.ListBean>
    {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_date;
        public ItemHolder(LianMengZiXunAdapter adapter, ViewGroup parent)
        {
            super(parent, R.layout.gclay_remen_item);
        }

        @Override
        public void setData(LianMengZiXunListM.ObjectBean.ListBean mhosNews)
        {
            super.setData(mhosNews);

            tv_name.setText(mhosNews.getTitle());
            tv_date.setText(mhosNews.getCreateDate());

            // getImg() is appended to HttpIp.BaseImgPath to form the full URL. The launcher icon
            // shows while the image loads and stays in place if loading fails.
            Glide.with(context).load(HttpIp.BaseImgPath + mhosNews.getImg()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);


        }

        @Override
        public void onInitializeView()
        {
            super.onInitializeView();

            // setData writes to these fields without checking them, so these lookups have to run
            // before any bind.
            img_head=(RoundImageView)findViewById(R.id.img_head);
            tv_name=(TextView)findViewById(R.id.tv_name);
            tv_date=(TextView) findViewById(R.id.tv_date);

        }

        @Override
        public void onItemViewClick(LianMengZiXunListM.ObjectBean.ListBean mhosNews)
        {
            super.onItemViewClick(mhosNews);
            Intent intent = new Intent(context, XiangQingDetailActivity.class);
            // MenDianHuoDongAdapter opens the same detail screen with type "mendianhuodong"; this
            // row passes "zixun" together with the union id.
            intent.putExtra("type", "zixun");
            intent.putExtra("id", mhosNews.getUnionId());
            context.startActivity(intent);
        }
    }



}
