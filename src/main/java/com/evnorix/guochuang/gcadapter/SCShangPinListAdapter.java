/*
 * Binds favourites from ShouCangListM into a RecyclerAdapter, with each row built by ItemHolder.
 * setData fills in the picture, title and text, and wires the cancel link to
 * MyShouCangActivity.QuXiao with the target id. A tap on the row goes through onItemViewClick to
 * open, which subclasses override to start a different screen or nothing. The context must be a
 * MyShouCangActivity, because the cancel link casts it.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.MyShouCangActivity;
import com.evnorix.guochuang.gcactivity.ShangPinDetailActivity;
import com.evnorix.guochuang.gcbean.ShouCangListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

/**
 * The goods tab of MyShouCangActivity: picture, name and text of each favourite; a tap opens the
 * goods, "取消收藏" removes it. The store and health tabs reuse these rows.
 */
public class SCShangPinListAdapter extends RecyclerAdapter<ShouCangListM.ObjectBean.ColleconListBean> {
    /**
     * Protected so that subclasses' open methods can start activities from it.
     */
    protected Context context;

    public SCShangPinListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<ShouCangListM.ObjectBean.ColleconListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    /** Opens what the favourite points at. */
    protected void open(ShouCangListM.ObjectBean.ColleconListBean bean) {
        // By default the target id is sent under "id" to ShangPinDetailActivity. Subclasses
        // replace this method to change the destination.
        Intent intent = new Intent(context, ShangPinDetailActivity.class);
        intent.putExtra("id", bean.getTargetId());
        context.startActivity(intent);
    }

    class ItemHolder extends BaseViewHolder<ShouCangListM.ObjectBean.ColleconListBean> {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_desc;
        TextView tv_quxiao;

        ItemHolder(ViewGroup parent) {
            // The base holder inflates the layout, and views are looked up once in
            // onInitializeView rather than on every bind.
            super(parent, R.layout.galay_shoucang_item);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            tv_desc = findViewById(R.id.tv_desc);
            tv_quxiao = findViewById(R.id.tv_quxiao);
        }

        @Override
        public void setData(final ShouCangListM.ObjectBean.ColleconListBean bean) {
            super.setData(bean);
            tv_name.setText(bean.getTitle());
            tv_desc.setText(bean.getContent());
            // The launcher icon stands in while the picture loads and when it fails.
            Glide.with(context).load(HttpIp.BaseImgPath + bean.getImgs()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            // The listener is replaced on every bind, so a recycled row cancels the favourite it
            // now shows, not an earlier one.
            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MyShouCangActivity) context).QuXiao(bean.getTargetId());
                }
            });
        }

        @Override
        public void onItemViewClick(ShouCangListM.ObjectBean.ColleconListBean bean) {
            super.onItemViewClick(bean);
            // open is chosen at run time, so a subclass's override decides what the tap does.
            open(bean);
        }
    }
}
