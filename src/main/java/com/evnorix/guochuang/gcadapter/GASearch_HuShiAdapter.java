/*
 * Plain ListView adapter that renders nurse search results in the doctor-list item layout.
 * getCount reports the list size, or 0 when the list is null. getView reuses convertView when
 * given one and looks up all its views on every call. It hides the action bar, fills the name,
 * level, department, hospital, distance and specialty text from the bean at that position, loads
 * the head image, and turns the score into five star images. getItem and getItemId return null and
 * 0 for every position, so a caller cannot get a bean back from the adapter.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAIndexSearchM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

import java.util.List;

public class GASearch_HuShiAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored as passed, with no copy, so getView reads whatever the caller's list holds at that
     * time.
     */
    private List<GAIndexSearchM.ObjectBean.NurseListBean> list;
    public GASearch_HuShiAdapter(Context context, List<GAIndexSearchM.ObjectBean.NurseListBean> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        // A null list throws NullPointerException here, which is caught so the view shows zero
        // rows.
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
            // A fresh row is inflated only when there is no view to reuse; with a null root, the
            // layout root's own layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_yishengliebiao_item, null);
        }
        // No view holder is kept, so every call repeats these lookups.
        LinearLayout layout = convertView.findViewById(R.id.lay_caozuo);
        RoundImageView imgHead = convertView.findViewById(R.id.img_head);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvDesc = convertView.findViewById(R.id.tv_desc);
        TextView tvLevel = convertView.findViewById(R.id.tv_jibie);
        TextView tvHospital = convertView.findViewById(R.id.tv_yiyuan);
        TextView tvDepartment = convertView.findViewById(R.id.tv_keshi);
        TextView tvPrice = convertView.findViewById(R.id.tv_price);
        TextView tvDistance = convertView.findViewById(R.id.tv_juli);
        ImageView imgStar1 = convertView.findViewById(R.id.img_xing1);
        ImageView imgStar2 = convertView.findViewById(R.id.img_xing2);
        ImageView imgStar3 = convertView.findViewById(R.id.img_xing3);
        ImageView imgStar4 = convertView.findViewById(R.id.img_xing4);
        ImageView imgStar5 = convertView.findViewById(R.id.img_xing5);
        TextView tvBook = convertView.findViewById(R.id.tv_yuyue);
        TextView tvConsult = convertView.findViewById(R.id.tv_zixun);
        // The action bar is hidden in every row of this search list.
        layout.setVisibility(View.GONE);
        // The head image URL is HttpIp.BaseImgPath plus the nurse's head path, with the launcher
        // icon shown while loading and on error.
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(position).getNurseHead()).placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher).into(imgHead);
        tvDistance.setText(list.get(position).getDistance());
        tvName.setText(list.get(position).getNurseName());
        tvLevel.setText(list.get(position).getNurseLevel());
        tvDepartment.setText(list.get(position).getDepartmentName());
        tvHospital.setText(list.get(position).getHospitalName());
        tvDesc.setText("擅长：" + list.get(position).getNurseAdept());
        // All five stars are reset to empty first, because a reused convertView may still show
        // another nurse's stars, and an unparsable or null score must leave them empty.
        imgStar1.setImageResource(R.mipmap.index_xx02);
        imgStar2.setImageResource(R.mipmap.index_xx02);
        imgStar3.setImageResource(R.mipmap.index_xx02);
        imgStar4.setImageResource(R.mipmap.index_xx02);
        imgStar5.setImageResource(R.mipmap.index_xx02);
        try {
            // Each check is inclusive, and later checks overwrite earlier ones, so the last
            // threshold passed decides the stars. A score of 3.7 passes 3.5 and shows three full
            // stars, a half fourth and an empty fifth. A score of exactly 2.0 passes 2.0 and gives
            // two full stars. A score below 1.0 fills none. A score that does not parse as a float
            // throws at the first check and leaves all five stars empty.
            if (Float.valueOf(list.get(position).getScore()) >= 1.0) {
                imgStar1.setImageResource(R.mipmap.index_xx01);
            }
            // Each half step sets the next star to half, and the whole step after it overwrites
            // that half with a full star. For 2.2 the 1.5 check sets star two to half, and the 2.0
            // check then makes it full.
            if (Float.valueOf(list.get(position).getScore()) >= 1.5) {
                imgStar1.setImageResource(R.mipmap.index_xx01);
                imgStar2.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(list.get(position).getScore()) >= 2.0) {
                imgStar1.setImageResource(R.mipmap.index_xx01);
                imgStar2.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(list.get(position).getScore()) >= 2.5) {
                imgStar1.setImageResource(R.mipmap.index_xx01);
                imgStar2.setImageResource(R.mipmap.index_xx01);
                imgStar3.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(list.get(position).getScore()) >= 3.0) {
                imgStar1.setImageResource(R.mipmap.index_xx01);
                imgStar2.setImageResource(R.mipmap.index_xx01);
                imgStar3.setImageResource(R.mipmap.index_xx01);
            }
            if (Float.valueOf(list.get(position).getScore()) >= 3.5) {
                imgStar1.setImageResource(R.mipmap.index_xx01);
                imgStar2.setImageResource(R.mipmap.index_xx01);
                imgStar3.setImageResource(R.mipmap.index_xx01);
                imgStar4.setImageResource(R.mipmap.index_xx0ban);
            }
            if (Float.valueOf(list.get(position).getScore()) >= 4.0) {
                imgStar1.setImageResource(R.mipmap.index_xx01);
                imgStar2.setImageResource(R.mipmap.index_xx01);
                imgStar3.setImageResource(R.mipmap.index_xx01);
                imgStar4.setImageResource(R.mipmap.index_xx01);
            }
            // Any score of 4.5 or more reaches this check, including 5.5, which then fails the
            // exact test below and keeps a half fifth star.
            if (Float.valueOf(list.get(position).getScore()) >= 4.5) {
                imgStar1.setImageResource(R.mipmap.index_xx01);
                imgStar2.setImageResource(R.mipmap.index_xx01);
                imgStar3.setImageResource(R.mipmap.index_xx01);
                imgStar4.setImageResource(R.mipmap.index_xx01);
                imgStar5.setImageResource(R.mipmap.index_xx0ban);
            }
            // Only an exact 5.0 fills the fifth star, so scores from 4.5 up to below 5.0 leave it
            // half.
            if (Float.valueOf(list.get(position).getScore()) == 5.0) {
                imgStar1.setImageResource(R.mipmap.index_xx01);
                imgStar2.setImageResource(R.mipmap.index_xx01);
                imgStar3.setImageResource(R.mipmap.index_xx01);
                imgStar4.setImageResource(R.mipmap.index_xx01);
                imgStar5.setImageResource(R.mipmap.index_xx01);
            }
        } catch (Exception e) {

        }
        // Returns the same view it filled, whether it was inflated here or reused.
        return convertView;
    }
}
