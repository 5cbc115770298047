/*
 * Renders a list of package entries as recycler rows and opens a detail screen when a row is
 * tapped. The adapter creates one ItemHolder per row. The holder's onInitializeView looks up the
 * row views, setData fills them from one bean, and onItemViewClick builds an intent from that same
 * bean. Every holder reads the adapter's context field both for image loading and for starting the
 * detail activity, so that one context is shared by all rows.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GATaoCanListM;
import com.evnorix.guochuang.jiankangchaoshi.TaoCanDetailActivity;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class GAJianKangTaoCanListAdapter extends RecyclerAdapter<GATaoCanListM.ObjectBean.PackagesListBean> {

    private boolean isfirst = true;
    private Context context;


    /**
     * The context is kept because the inner holders use it. Starting an activity from it without a
     * new-task flag works only when it is an Activity context.
     */
    public GAJianKangTaoCanListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<GATaoCanListM.ObjectBean.PackagesListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<GATaoCanListM.ObjectBean.PackagesListBean> {
        RoundImageView img_head;
        TextView tv_name, tv_desc, tv_price, tv_price2,tv_count;

        public ItemHolder(GAJianKangTaoCanListAdapter adapter, ViewGroup parent) {
            // Each holder inflates its own copy of the row layout into parent, and later setData
            // calls reuse those views as rows scroll.
            super(parent, R.layout.gclay_taocan_item);
        }

        @Override
        public void setData(GATaoCanListM.ObjectBean.PackagesListBean content) {
            // setData relies on the views found in onInitializeView, so those lookups must already
            // have run or these calls would hit null fields.
            super.setData(content);
            tv_name.setText(content.getPackagesName());
            tv_desc.setText(content.getRemark());

            // The image address is the shared base path followed by the bean's image name. The
            // launcher icon shows while the image loads and again if loading fails.
            Glide.with(context).load(HttpIp.BaseImgPath + content.getImg()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            tv_count.setText("已售："+content.getSaleCount());
            tv_price.setText("￥" + content.getAmount());
            tv_price2.setText("￥" + content.getOriginalPrice());
            // OR-ing keeps the existing paint flags and adds strike-through to the original price.
            // On recycled rows, repeating this is harmless because the bit is already set. For
            // example, amount 80 and original price 100 show as ￥80 next to a struck-through ￥100.
            tv_price2.getPaint().setFlags(tv_price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            tv_desc = findViewById(R.id.tv_desc);
            tv_price = findViewById(R.id.tv_price);
            tv_price2 = findViewById(R.id.tv_price2);
            tv_count = findViewById(R.id.tv_count);
        }

        @Override
        public void onItemViewClick(GATaoCanListM.ObjectBean.PackagesListBean content) {
            super.onItemViewClick(content);
            Intent intent = new Intent(context, TaoCanDetailActivity.class);
            // Only the package id travels with the intent, under the key id.
            intent.putExtra("id", content.getPackagesId());
            context.startActivity(intent);
        }
    }

}
