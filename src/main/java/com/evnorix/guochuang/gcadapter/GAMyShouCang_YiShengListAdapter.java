/*
 * Binds the user's favourited doctors into rows of the galay_yishengliebiao_item layout. Each row
 * shows the name, level text from JiBieUtils, department, specialty, distance, avatar, a fixed
 * price label and a five-star rating drawn from the score string. The booking and consulting area
 * is hidden in this list. Tapping a row starts YiShengXiangQingActivity with the doctor's target
 * id as the "id" extra.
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
import com.evnorix.guochuang.gcactivity.YiShengXiangQingActivity;
import com.evnorix.guochuang.gcbean.GAMyShouCang_YiShengM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.JiBieUtils;
import com.evnorix.guochuang.view.RoundImageView;

public class GAMyShouCang_YiShengListAdapter extends RecyclerAdapter<GAMyShouCang_YiShengM.ObjectBean.ColleconListBean> {
    private Context context;
    private boolean isfirst = true;

    public GAMyShouCang_YiShengListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseViewHolder<GAMyShouCang_YiShengM.ObjectBean.ColleconListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<GAMyShouCang_YiShengM.ObjectBean.ColleconListBean> {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_desc;
        TextView tv_jibie;
        TextView tv_yiyuan;
        TextView tv_kehsi;
        TextView tv_price;
        private TextView tv_juli;

        //评分
        ImageView img_xing1,img_xing2,img_xing3,img_xing4,img_xing5;

        private LinearLayout lay_caozuo;
        TextView tv_yuyue, tv_zixun;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_yishengliebiao_item);
        }

        @Override
        public void setData(GAMyShouCang_YiShengM.ObjectBean.ColleconListBean bean) {
            super.setData(bean);
            // The price label is the same literal for every row; the bean supplies no price here.
            tv_price.setText("￥100");
            tv_name.setText(bean.getDoctorName());
            // JiBieUtils turns the doctor level value into display text.
            tv_jibie.setText(JiBieUtils.getYiShengJiBieById(bean.getDoctorLevel()));
            tv_kehsi.setText(bean.getDepartmentName());
            tv_desc.setText("擅长：" + bean.getDoctorAdept());
            // This area is hidden on every bind, so recycled rows never show it.
            lay_caozuo.setVisibility(View.GONE);

            Glide.with(context).load(HttpIp.BaseImgPath + bean.getDoctorHead()).placeholder
                    (R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            // The distance is shown as the raw string from the bean, with no formatting.
            tv_juli.setText(bean.getDistance());
            //评分
            img_xing1.setImageResource(R.mipmap.index_xx02);
            // Together with the first star above, all five stars start as the empty image on each
            // bind. The checks below only fill stars, so without this reset a recycled row would
            // keep the previous doctor's rating.
            img_xing2.setImageResource(R.mipmap.index_xx02);
            img_xing3.setImageResource(R.mipmap.index_xx02);
            img_xing4.setImageResource(R.mipmap.index_xx02);
            img_xing5.setImageResource(R.mipmap.index_xx02);
            // Float.valueOf throws NullPointerException on a null score and NumberFormatException
            // on a non-numeric one. The catch then leaves all five stars empty, because the resets
            // above ran first. A score below 1, such as 0.8, passes no check and also shows five
            // empty stars.
            try {
                // The thresholds are checked in ascending order, and each later match overwrites
                // the earlier images, so the highest threshold passed decides the result. The
                // tests are inclusive: a score of exactly 1 fills the first star.
                if (Float.valueOf(bean.getScore()) >= 1) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                }
                // 1.5 is exact in binary, so a score of "1.5" matches this check: the first star
                // stays full and the second becomes half.
                if (Float.valueOf(bean.getScore()) >= 1.5) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx0ban);
                }
                // At 2, the half image that the 1.5 check put on the second star is overwritten
                // with a full one.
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
                // For example, a score of 3.7 passes every check up to 3.5 but not 4, so this
                // check is the last match. It leaves stars one to three full, the fourth half and
                // the fifth empty.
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
                // A score of 4.5 or 4.9 passes this check and shows four full stars with a half
                // fifth.
                if (Float.valueOf(bean.getScore()) >= 4.5) {
                    img_xing1.setImageResource(R.mipmap.index_xx01);
                    img_xing2.setImageResource(R.mipmap.index_xx01);
                    img_xing3.setImageResource(R.mipmap.index_xx01);
                    img_xing4.setImageResource(R.mipmap.index_xx01);
                    img_xing5.setImageResource(R.mipmap.index_xx0ban);
                }
                // Only an exact 5 fills the fifth star. A value above 5, such as 5.5, passes the
                // 4.5 check but not this one, so the fifth star stays half.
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
            img_xing1=(ImageView)findViewById(R.id.img_xing1);
            img_xing2=(ImageView)findViewById(R.id.img_xing2);
            img_xing3=(ImageView)findViewById(R.id.img_xing3);
            img_xing4=(ImageView)findViewById(R.id.img_xing4);
            img_xing5=(ImageView)findViewById(R.id.img_xing5);


            lay_caozuo = (LinearLayout) findViewById(R.id.lay_caozuo);
            tv_yuyue = (TextView) findViewById(R.id.tv_yuyue);
            tv_zixun = (TextView) findViewById(R.id.tv_zixun);
        }

        @Override
        public void onItemViewClick(GAMyShouCang_YiShengM.ObjectBean.ColleconListBean bean) {
            super.onItemViewClick(bean);
            Intent intent = new Intent(context, YiShengXiangQingActivity.class);
            // The favourite's target id, not a list position or the bean, is passed under the key
            // "id".
            intent.putExtra("id", bean.getTargetId());
            context.startActivity(intent);
        }


    }


}
