/*
 * Shows a user's collected nurses in a RecyclerView through the cn.lemon RecyclerAdapter, reusing
 * the row layout galay_yishengliebiao_item. Each row is an ItemHolder. Its onInitializeView
 * assigns the view fields, and setData binds a bean into them, so setData depends on
 * onInitializeView having run first. setData hides the booking, consult and action controls, fills
 * the nurse name, level label, department, photo, specialty and distance, and maps the score to
 * five star images by ascending thresholds. Tapping a row opens HuShiXiangQingActivity with the
 * bean's target id under the key "id".
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.HuShiXiangQingActivity;
import com.evnorix.guochuang.gcbean.GAShouCang_HuShiListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.JiBieUtils;
import com.evnorix.guochuang.view.RoundImageView;

public class GAShouCang_HuShiListAdapter extends RecyclerAdapter<GAShouCang_HuShiListM.ObjectBean.ColleconListBean> {
    private boolean isfirst = true;


    private boolean isShowPrice = true;

    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    /**
     * Used by ItemHolder, an inner class, both to load photos with Glide and to start the detail
     * activity.
     */
    private Context context;

    /**
     * Takes no list. Rows come from whatever data the base RecyclerAdapter is given.
     */
    public GAShouCang_HuShiListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Every view type gets the same ItemHolder, and viewType is not read.
     */
    @Override
    public BaseViewHolder<GAShouCang_HuShiListM.ObjectBean.ColleconListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    /**
     * A non-static inner class, so its methods can reach the adapter's context field.
     */
    class ItemHolder extends BaseViewHolder<GAShouCang_HuShiListM.ObjectBean.ColleconListBean> {

        RoundImageView img_head;

        TextView tv_name;
        TextView tv_desc;
        TextView tv_jibie;
        TextView tv_yiyuan;
        TextView tv_kehsi;
        TextView tv_price;
        private TextView tv_juli;
        ImageView img_xing1;
        ImageView img_xing2;
        ImageView img_xing3;
        ImageView img_xing4;
        ImageView img_xing5;
        private TextView tv_zixun;
        private TextView tv_yuyue;
        private LinearLayout lay_caozuo;

        /**
         * The adapter argument is not stored. The holder reaches its adapter through the implicit
         * outer reference instead.
         */
        public ItemHolder(GAShouCang_HuShiListAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.galay_yishengliebiao_item);
        }

        /**
         * The view fields must already be assigned by onInitializeView, or the first call on
         * tv_yuyue throws NullPointerException.
         */
        @Override
        public void setData(GAShouCang_HuShiListM.ObjectBean.ColleconListBean bean) {
            super.setData(bean);
            // Hidden on every bind, so a reused row never shows the booking, consult or action
            // controls.
            tv_yuyue.setVisibility(View.GONE);
            tv_zixun.setVisibility(View.GONE);
            lay_caozuo.setVisibility(View.GONE);
            tv_name.setText(bean.getNurseName());
            // Shows the label that JiBieUtils.getHuShiJiBieById returns for the nurse level, not
            // the raw level value.
            tv_jibie.setText(JiBieUtils.getHuShiJiBieById(bean.getNurseLevel()));
            tv_kehsi.setText(bean.getDepartmentName());
            // The URL is HttpIp.BaseImgPath followed by the nurse's image path. Glide shows
            // ic_launcher while loading and if the load fails.
            Glide.with(context)
                    .load(HttpIp.BaseImgPath + bean.getNurseHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(img_head);
            tv_desc.setText("擅长：" + bean.getNurseAdept());
            tv_juli.setText(bean.getDistance());
            // Reset on every bind, so a recycled holder does not keep the previous nurse's stars
            // when this score is below 1 or fails to parse.
            img_xing1.setImageResource(R.mipmap.index_xx02);
            img_xing2.setImageResource(R.mipmap.index_xx02);
            img_xing3.setImageResource(R.mipmap.index_xx02);
            img_xing4.setImageResource(R.mipmap.index_xx02);
            img_xing5.setImageResource(R.mipmap.index_xx02);
            // The thresholds are checked in ascending order, and the last one passed decides. 3.2
            // gives three full stars and two empty, and 2.0 gives two full. A null or
            // non-numeric score is swallowed by the catch and leaves all five empty.
            try {
                // Each test parses the score again. A value that passes the first parse passes
                // every later one, so the catch either fires here, leaving all five stars empty,
                // or never fires.
                if (Float.valueOf(bean.getScore()) >= 1) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                }
                // Half steps use index_xx0ban. For example, 1.7 ends as one full star and a half
                // second star, because no later threshold is reached.
                if (Float.valueOf(bean.getScore()) >= 1.5) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx0ban);
                }
                if (Float.valueOf(bean.getScore()) >= 2) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                }
                if (Float.valueOf(bean.getScore()) >= 2.5) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx0ban);
                }
                if (Float.valueOf(bean.getScore()) >= 3) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                }
                if (Float.valueOf(bean.getScore()) >= 3.5) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                    img_xing4.setImageResource(R.mipmap.index_xx0ban);
                }
                if (Float.valueOf(bean.getScore()) >= 4) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                    img_xing4.setImageResource(R.mipmap.index_xx01);
                }
                // From 4.5 the fifth star is half, so 4.8 ends with four full stars and a half
                // fifth.
                if (Float.valueOf(bean.getScore()) >= 4.5) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                    img_xing4.setImageResource(R.mipmap.index_xx01);
                    img_xing5.setImageResource(R.mipmap.index_xx0ban);
                }
                // Only a score that parses to exactly 5, such as "5" or "5.0", fills all five
                // stars. A score above 5 keeps the half fifth star from the step above.
                if (Float.valueOf(bean.getScore()) == 5) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                    img_xing4.setImageResource(R.mipmap.index_xx01);
                    img_xing5.setImageResource(R.mipmap.index_xx01);
                }
            } catch (Exception e) {

            }
        }

        /**
         * Assigns every view field that setData reads. It runs before setData, so setData can use
         * these fields without null checks.
         */
        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_desc = (TextView) findViewById(R.id.tv_desc);
            tv_jibie = (TextView) findViewById(R.id.tv_jibie);
            tv_yiyuan = (TextView) findViewById(R.id.tv_yiyuan);
            tv_kehsi = (TextView) findViewById(R.id.tv_keshi);
            tv_price = (TextView) findViewById(R.id.tv_price);
            tv_juli = (TextView) findViewById(R.id.tv_juli);
            img_xing1 = (ImageView) findViewById(R.id.img_xing1);
            img_xing2 = (ImageView) findViewById(R.id.img_xing2);
            img_xing3 = (ImageView) findViewById(R.id.img_xing3);
            img_xing4 = (ImageView) findViewById(R.id.img_xing4);
            img_xing5 = (ImageView) findViewById(R.id.img_xing5);
            tv_zixun = (TextView) findViewById(R.id.tv_zixun);
            tv_yuyue = (TextView) findViewById(R.id.tv_yuyue);
            lay_caozuo = (LinearLayout) findViewById(R.id.lay_caozuo);
        }

        /**
         * Passes the collected item's target id, not a nurse field, under the key "id", and starts
         * the activity from the adapter's context.
         */
        @Override
        public void onItemViewClick(GAShouCang_HuShiListM.ObjectBean.ColleconListBean bean) {
            super.onItemViewClick(bean);
            Intent intent = new Intent(context, HuShiXiangQingActivity.class);
            intent.putExtra("id", bean.getTargetId());
            context.startActivity(intent);
        }
    }
}
