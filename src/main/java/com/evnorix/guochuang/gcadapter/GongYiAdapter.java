/*
 * Lists entries with a title, a date and an image loaded through Glide. The isselect flag decides
 * what a tap does. In selection mode, the entry's title and id are handed to the hosting
 * KangChiGongYiListActivity through its activityforresult method. Otherwise
 * XiangQingDetailActivity opens for that entry.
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
import com.evnorix.guochuang.gcactivity.KangChiGongYiListActivity;
import com.evnorix.guochuang.gcactivity.XiangQingDetailActivity;
import com.evnorix.guochuang.gcbean.GongYiListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class GongYiAdapter extends RecyclerAdapter<GongYiListM.ObjectBean.ListBean> {
    private boolean isfirst = true;
    private Context context;
    /**
     * False by default. It is read on each tap, so setIsselect can switch a list already on screen
     * into selection mode without rebinding.
     */
    private boolean isselect = false;

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public GongYiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<GongYiListM.ObjectBean.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<GongYiListM.ObjectBean.ListBean> {
        RoundImageView img_head;
        TextView tv_name, tv_date;

        public ItemHolder(RecyclerAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.gclay_tese_item);
        }

        @Override
        public void setData(GongYiListM.ObjectBean.ListBean data) {
            super.setData(data);
            tv_name.setText(data.getTitle());
            tv_date.setText(data.getCreateDate());
            // The URL is the base path joined to getImg. The launcher icon is used as both the
            // placeholder and the error image.
            Glide.with(context).load(HttpIp.BaseImgPath + data.getImg()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);

        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            tv_date = findViewById(R.id.tv_date);
        }

        @Override
        public void onItemViewClick(GongYiListM.ObjectBean.ListBean data) {
            super.onItemViewClick(data);
            // When this flag is true, the context must be a KangChiGongYiListActivity, or the cast
            // below throws.
            if (isselect) {
                ((KangChiGongYiListActivity) context).activityforresult(data.getTitle(), data.getCommonwealId());
            } else {
                Intent i = new Intent(context, XiangQingDetailActivity.class);
                // The fixed "type" extra travels with the id, so the detail screen gets a type
                // marker as well as the entry's id.
                i.putExtra("type", "gongyi");
                i.putExtra("id", data.getCommonwealId());
                context.startActivity(i);
            }
        }
    }
}
