/*
 * Backs a list of recommended goods. Each row shows the goods name, a sales count label and an
 * image loaded through Glide. It also shows one of three price layouts, chosen by the item's
 * payType string. getView reuses the row view if it can, hides all three price layouts, and then
 * reveals only the one matching payType. getCount reports 0 for a null list. getItem and getItemId
 * return fixed placeholders.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.ShengChengIndexM;
import com.evnorix.guochuang.share.HttpIp;

import java.util.List;

public class IndexTuiJianProductAdapter extends BaseAdapter {
    private List<ShengChengIndexM.ObjectBean.RecommendGoodsBean> list;
    private Context context;

    public IndexTuiJianProductAdapter(List<ShengChengIndexM.ObjectBean.RecommendGoodsBean> list, Context context) {
        try {
            this.list = list;
            this.context = context;
        } catch (Exception e) {

        }
    }

    /**
     * Returns 0 when the list is null, because the exception is caught.
     */
    @Override
    public int getCount() {
        try {
            return list.size();
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.kclay_product_item, null);
        }
        ImageView img_head = (ImageView) convertView.findViewById(R.id.img_head);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tv_count = (TextView) convertView.findViewById(R.id.tv_count);

        tv_name.setText(list.get(position).getGoodsName());
        // The count is appended to a fixed label, so the label shows whatever string form
        // getSalesCount produces.
        tv_count.setText("销量：" + list.get(position).getSalesCount());

        Glide.with(context).load(HttpIp.BaseImgPath + list.get(position).getGoodsHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);

        LinearLayout lay_qian = (LinearLayout) convertView.findViewById(R.id.lay_qian);
        TextView tv_xianjia = (TextView) convertView.findViewById(R.id.tv_xianjia);
        TextView tv_yuanjia = (TextView) convertView.findViewById(R.id.tv_yuanjia);

        LinearLayout lay_qianjiajifen = (LinearLayout) convertView.findViewById(R.id.lay_qianjiajifen);
        TextView tv_qian = (TextView) convertView.findViewById(R.id.tv_qian);
        TextView tv_jifen = (TextView) convertView.findViewById(R.id.tv_jifen);

        LinearLayout lay_jifen = (LinearLayout) convertView.findViewById(R.id.lay_jifen);
        TextView tv_quanjifen = (TextView) convertView.findViewById(R.id.tv_quanjifen);


        //初始化三种支付方式的布局
        lay_jifen.setVisibility(View.GONE);
        // All three layouts are hidden before the checks because a recycled row may still show
        // another pay type's layout. A payType other than "1", "2" or "3" leaves the row with no
        // price at all.
        lay_qian.setVisibility(View.GONE);
        lay_qianjiajifen.setVisibility(View.GONE);
        // payType must be non-null, since equals is called on it. The three checks are independent
        // but test distinct values, so at most one layout becomes visible.
        if (list.get(position).getPayType().equals("1")){

            //显示钱和原价
            lay_qian.setVisibility(View.VISIBLE);
            tv_xianjia.setText("￥"+list.get(position).getPrice());
            // The strike-through flag is never removed, so a recycled view keeps it. That causes
            // nothing to appear, because tv_yuanjia only shows inside lay_qian, which is visible
            // for type "1" alone.
            tv_yuanjia.setText("￥"+list.get(position).getOriginalPrice());
            // The strike-through flag is added to the paint's existing flags.
            tv_yuanjia.getPaint().setFlags(tv_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (list.get(position).getPayType().equals("2")){
            //显示全积分
            lay_jifen.setVisibility(View.VISIBLE);
            tv_quanjifen.setText(list.get(position).getPoint());

        }
        // Cash plus points shows the price with a "￥" prefix and the points value in separate
        // views. Unlike type "1", it shows no original price.
        if (list.get(position).getPayType().equals("3")){
            //显示积分加现金
            lay_qianjiajifen.setVisibility(View.VISIBLE);
            tv_qian.setText("￥"+list.get(position).getPrice());
            tv_jifen.setText(list.get(position).getPoint());


        }




        return convertView;
    }
}
