/*
 * Shows a user's favourited hospitals as list rows, each with a picture, name, address, distance
 * and a five-star rating drawn from the record's score string. The adapter creates one ItemHolder
 * per row. onInitializeView fills the holder's view fields, and setData relies on them being set
 * before it writes each record into them. Tapping a row opens the hospital detail screen for that
 * favourite, passing the record's target id and the hospital name.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.YiYuanXiangQingActivity;
import com.evnorix.guochuang.gcbean.GAMyShouCang_YiYuanM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

/**
 * Description:  医院
 */

public class GAMyShouCang_YiYuanListAdapter extends RecyclerAdapter<GAMyShouCang_YiYuanM.ObjectBean.ColleconListBean> {
    private boolean isfirst = true;

    /**
     * Kept for Glide image loading and for starting the detail activity from inside the holder.
     */
    private Context context;


    public GAMyShouCang_YiYuanListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseViewHolder<GAMyShouCang_YiYuanM.ObjectBean.ColleconListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    /**
     * Row holder inflated from galay_yiyuanliebiao_item; its fields are filled by onInitializeView
     * and rewritten on every setData call as rows are recycled.
     */
    class ItemHolder extends BaseViewHolder<GAMyShouCang_YiYuanM.ObjectBean.ColleconListBean> {
        RoundImageView img_head;
        TextView tv_name;
        TextView tv_zixun;
        ImageView img_xing1;
        ImageView img_xing2;
        ImageView img_xing3;
        ImageView img_xing4;
        ImageView img_xing5;
        TextView tv_address;
        private TextView tv_juli;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_yiyuanliebiao_item);
        }

        /**
         * Each call rewrites every shown value, including all five stars, so a recycled holder
         * keeps nothing from the record it showed before.
         */
        public void setData(final GAMyShouCang_YiYuanM.ObjectBean.ColleconListBean object) {
            super.setData(object);
            tv_name.setText(object.getHospitalName());
            tv_address.setText(object.getHospitalAddress());
            // The picture URL is the shared image base path followed by the record's head path;
            // the launcher icon shows while loading and stays if the load fails.
            Glide.with(context).load(HttpIp.BaseImgPath + object.getHospitalHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            tv_juli.setText(object.getDistance());
            // All five stars are reset to empty before the score tests, because the tests below
            // only ever fill stars and a reused row would otherwise keep stars from an earlier,
            // higher score.
            img_xing1.setImageResource(R.mipmap.index_xx02);
            img_xing2.setImageResource(R.mipmap.index_xx02);
            img_xing3.setImageResource(R.mipmap.index_xx02);
            img_xing4.setImageResource(R.mipmap.index_xx02);
            img_xing5.setImageResource(R.mipmap.index_xx02);
            // The thresholds are checked in rising order and each matching block overwrites the
            // one before, so the last match decides. Score 3.2 passes every test up to >=3.0,
            // leaving stars 1 to 3 full and stars 4 and 5 empty. Score 2.7 gives stars 1 and 2
            // full and star 3 half. A score string that is not a number throws
            // NumberFormatException out of setData.
            if (Float.valueOf(object.getScore()) >= 1.0f) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(object.getScore()) >= 1.5f) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(object.getScore()) >= 2.0f) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(object.getScore()) >= 2.5f) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(object.getScore()) >= 3.0f) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(object.getScore()) >= 3.5f) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(object.getScore()) >= 4.0f) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(object.getScore()) >= 4.5f) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx01);
                img_xing5.setImageResource(R.mipmap.index_xx0ban);
            }

            // Only a score of exactly 5.0 fills the fifth star completely. A score of 4.8 or 5.5
            // passes the 4.5 test but not this one, so it shows four full stars and a half fifth.
            if (Float.valueOf(object.getScore()) == 5.0f) {
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx01);
                img_xing5.setImageResource(R.mipmap.index_xx01);
            }
        }

        /**
         * Looks up every row view once, including the unused tv_zixun, so that setData can write
         * to plain fields.
         */
        @Override
        public void onInitializeView() {
            super.onInitializeView();

            img_head = (RoundImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_address = (TextView) findViewById(R.id.tv_address);
            tv_zixun = (TextView) findViewById(R.id.tv_zixun);
            tv_juli = (TextView) findViewById(R.id.tv_juli);

            img_xing1 = (ImageView) findViewById(R.id.img_xing1);
            img_xing2 = (ImageView) findViewById(R.id.img_xing2);
            img_xing3 = (ImageView) findViewById(R.id.img_xing3);
            img_xing4 = (ImageView) findViewById(R.id.img_xing4);
            img_xing5 = (ImageView) findViewById(R.id.img_xing5);
        }

        @Override
        public void onItemViewClick(final GAMyShouCang_YiYuanM.ObjectBean.ColleconListBean object) {
            super.onItemViewClick(object);

            // The favourite's target id, not an id of its own, is passed as "id", so the detail
            // screen receives the hospital's key.
            Intent intent = new Intent(context, YiYuanXiangQingActivity.class);
            intent.putExtra("id", object.getTargetId());
            intent.putExtra("name", object.getHospitalName());
            context.startActivity(intent);

        }


    }
}
