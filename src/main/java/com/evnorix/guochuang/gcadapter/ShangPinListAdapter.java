/*
 * Binds goods entries to rows of a recycler list and opens a goods detail screen when a row is
 * tapped. The adapter hands out ItemHolder instances. Each holder looks up its views in
 * onInitializeView, fills them in setData from one goods bean, and on click starts
 * ShangPinDetailActivity with that goods id. The pay type string picks which of three price
 * layouts a row shows. The stored context is used both for image loading and for starting the
 * activity.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.ShangPinDetailActivity;
import com.evnorix.guochuang.gcbean.ShangPinListM;
import com.evnorix.guochuang.share.HttpIp;

/**
 * 商品列表
 */
public class ShangPinListAdapter extends RecyclerAdapter<ShangPinListM.ObjectBean.GoodsListBean> {
    private boolean isfirst = true;
    /**
     * Kept because the holders need a Context both for Glide and for starting the detail activity.
     */
    private Context context;

    public ShangPinListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<ShangPinListM.ObjectBean.GoodsListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<ShangPinListM.ObjectBean.GoodsListBean> {
        ImageView img_head;
        TextView tv_name, tv_count;
        LinearLayout lay_qian, lay_qianjiajifen, lay_jifen;
        TextView tv_xianjia, tv_yuanjia;
        TextView tv_qian, tv_jifen;
        TextView tv_quanjifen;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.kclay_product_item);
        }

        /**
         * Runs on each bind, so a holder that last showed another goods entry gets every text,
         * image and price layout set again here.
         */
        @Override
        public void setData(ShangPinListM.ObjectBean.GoodsListBean object) {
            super.setData(object);
            tv_name.setText(object.getGoodsName());
            tv_count.setText("销量：" + object.getSalesCount());

            // The image URL is the shared base path with the goods head path appended as is; the
            // launcher icon shows while loading and when the load fails.
            Glide.with(context).load(HttpIp.BaseImgPath + object.getGoodsHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(img_head);
            // All three price layouts are hidden first so a recycled row keeps none from its last
            // item. A pay type other than "1", "2" or "3" leaves all three hidden, and a null pay
            // type throws at the first equals.
            lay_jifen.setVisibility(View.GONE);
            lay_qian.setVisibility(View.GONE);
            lay_qianjiajifen.setVisibility(View.GONE);

            if (object.getPayType().equals("1")) {
                lay_qian.setVisibility(View.VISIBLE);

                tv_xianjia.setText("￥" + object.getPrice());
                tv_yuanjia.setText("￥" + object.getOriginalPrice());
                // setFlags adds strike-through to the existing paint flags, so the original
                // price is drawn crossed out.
                tv_yuanjia.getPaint().setFlags(tv_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Pay type "2" shows only the points value, set from getPoint as it is, with no
            // currency sign.
            if (object.getPayType().equals("2")) {
                lay_jifen.setVisibility(View.VISIBLE);

                tv_quanjifen.setText(object.getPoint());
            }
            // Pay type "3" shows a cash price with the ￥ sign next to a points value, both in the
            // lay_qianjiajifen group.
            if (object.getPayType().equals("3")) {
                lay_qianjiajifen.setVisibility(View.VISIBLE);

                tv_qian.setText("￥" + object.getPrice());
                tv_jifen.setText(object.getPoint());
            }
        }


        /**
         * Looks up every view that setData writes to; these fields stay null until this has run.
         */
        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = (ImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_count = (TextView) findViewById(R.id.tv_count);


            lay_qian = (LinearLayout) findViewById(R.id.lay_qian);
            tv_xianjia = (TextView) findViewById(R.id.tv_xianjia);
            tv_yuanjia = (TextView) findViewById(R.id.tv_yuanjia);

            lay_qianjiajifen = (LinearLayout) findViewById(R.id.lay_qianjiajifen);
            tv_qian = (TextView) findViewById(R.id.tv_qian);
            tv_jifen = (TextView) findViewById(R.id.tv_jifen);

            lay_jifen = (LinearLayout) findViewById(R.id.lay_jifen);
            tv_quanjifen = (TextView) findViewById(R.id.tv_quanjifen);
        }


        /**
         * Starts the detail screen through the adapter's context, with the goods id under the
         * extra key "id".
         */
        @Override
        public void onItemViewClick(ShangPinListM.ObjectBean.GoodsListBean object) {
            super.onItemViewClick(object);

            Intent intent = new Intent(context, ShangPinDetailActivity.class);
            intent.putExtra("id", object.getGoodsId());
            context.startActivity(intent);
        }
    }
}
