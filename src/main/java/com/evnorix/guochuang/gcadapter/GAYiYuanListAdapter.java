/*
 * Binds hospital entries to rows of a recycler list. Each row holder first finds its views in
 * onInitializeView. setData then fills them from one HospitalListBean: the name, the address, a
 * service count, a distance, a head image loaded through Glide, and a five-star rating worked out
 * from the score string. Tapping a row opens YiYuanXiangQingActivity with the hospital's id and
 * name. The context given to the constructor is shared by every holder, both for loading images
 * and for starting that activity.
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
import com.evnorix.guochuang.gcbean.YiYuanLieBiaoListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

public class GAYiYuanListAdapter extends RecyclerAdapter<YiYuanLieBiaoListM.ObjectBean.HospitalListBean> {
    private boolean isfirst = true;
    /**
     * Kept here so the inner holders can reach it for Glide.with and startActivity. It must be a
     * context that can start activities.
     */
    private Context context;

    public GAYiYuanListAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder<YiYuanLieBiaoListM.ObjectBean.HospitalListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same ItemHolder, so the list has only one row layout.
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<YiYuanLieBiaoListM.ObjectBean.HospitalListBean> {
        RoundImageView img_head;
        TextView tv_name, tv_address, tv_zixun, tv_juli;
        ImageView img_xing1, img_xing2, img_xing3, img_xing4, img_xing5;

        public ItemHolder(RecyclerAdapter adapter, ViewGroup parent) {
            // The adapter argument is ignored. Only the parent and the row layout are passed to
            // the base holder.
            super(parent, R.layout.galay_yiyuanliebiao_item);
        }

        @Override
        public void setData(YiYuanLieBiaoListM.ObjectBean.HospitalListBean data) {
            super.setData(data);
            // setData reads the views that onInitializeView found, so that lookup must already
            // have run.
            tv_name.setText(data.getHospitalName());
            tv_address.setText(data.getHospitalAddress());
            // Appends a fixed suffix to the count. A serviceTimes of 12 shows as "12人咨询".
            tv_zixun.setText(data.getServiceTimes() + "人咨询");
            // The URL is the shared image base path joined to the bean's relative path. The
            // launcher icon shows while the image loads and stays if the load fails.
            Glide.with(context).load(HttpIp.BaseImgPath+data.getHospitalHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            tv_juli.setText(data.getDistance());
            // All five stars are reset to index_xx02 before any check runs. This stops stars set
            // by an earlier bind of this holder from carrying over. A score below 1, such as 0.8,
            // leaves every star at index_xx02.
            img_xing1.setImageResource(R.mipmap.index_xx02);
            img_xing2.setImageResource(R.mipmap.index_xx02);
            img_xing3.setImageResource(R.mipmap.index_xx02);
            img_xing4.setImageResource(R.mipmap.index_xx02);
            img_xing5.setImageResource(R.mipmap.index_xx02);
            // getScore must parse as a float, or Float.valueOf throws out of setData. The checks
            // run in ascending order and each later block overwrites the earlier ones, so the
            // highest threshold passed decides the stars. All comparisons are inclusive: a score of
            // exactly 1 fills the first star. A score of 3.7 gives stars 1–3 index_xx01, star 4
            // index_xx0ban and star 5 index_xx02.
            if (Float.valueOf(data.getScore()) >=1){
                img_xing1.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(data.getScore()) >=1.5){
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(data.getScore()) >=2){
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(data.getScore()) >=2.5){
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(data.getScore()) >=3){
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(data.getScore()) >=3.5){
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(data.getScore()) >=4){
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(data.getScore()) >=4.5){
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx01);
                img_xing5.setImageResource(R.mipmap.index_xx0ban);
            }
            // Only an exact 5 fills the fifth star. A score of 4.8 passes >=4.5 but not this check,
            // so star 5 stays half. A score of 5 first gets the half star from the block above,
            // then has it replaced here.
            if (Float.valueOf(data.getScore()) ==5){
                img_xing1.setImageResource(R.mipmap.index_xx01);
                img_xing2.setImageResource(R.mipmap.index_xx01);
                img_xing3.setImageResource(R.mipmap.index_xx01);
                img_xing4.setImageResource(R.mipmap.index_xx01);
                img_xing5.setImageResource(R.mipmap.index_xx01);
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = findViewById(R.id.img_head);
            tv_name = findViewById(R.id.tv_name);
            tv_address = findViewById(R.id.tv_address);
            tv_zixun = findViewById(R.id.tv_zixun);
            tv_juli = findViewById(R.id.tv_juli);
            img_xing1 = findViewById(R.id.img_xing1);
            img_xing2 = findViewById(R.id.img_xing2);
            img_xing3 = findViewById(R.id.img_xing3);
            img_xing4 = findViewById(R.id.img_xing4);
            img_xing5 = findViewById(R.id.img_xing5);

        }

        @Override
        public void onItemViewClick(YiYuanLieBiaoListM.ObjectBean.HospitalListBean data) {
            super.onItemViewClick(data);
            Intent i = new Intent(context, YiYuanXiangQingActivity.class);
            // Both extras come from the tapped row's bean. The id is the value the detail screen
            // gets to identify the hospital.
            i.putExtra("id", data.getHospitalId());
            i.putExtra("name", data.getHospitalName());
            context.startActivity(i);
        }
    }
}
