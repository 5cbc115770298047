/*
 * Builds one row for each evaluation bean in the held list. Each row shows five star icons drawn
 * from the numeric grade, the user name, the content text, and a round head image that Glide loads
 * from HttpIp.BaseImgPath plus the user head path. getCount and getView read the same list by
 * position. getView reuses a recycled row when one is passed in, so it resets every star before
 * drawing. getItem and getItemId return fixed values, so row data is reached only through list.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.YiShengXiangQingDetailM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

import java.util.List;

/**
 * 医生评论列表adapt
 */


public class YiSheng_HuanZhe_PingJiaAdapter extends BaseAdapter {
    /**
     * Holds the reference passed to the constructor, not a copy, so getCount and getView see later
     * changes the caller makes to that list.
     */
    private List<YiShengXiangQingDetailM.ObjectBean.MedicalServiceOrderEvaluateListBean> list;
    /**
     * Used both to inflate new rows and as the Glide request owner for the head image.
     */
    private Context context;

    public YiSheng_HuanZhe_PingJiaAdapter(List<YiShengXiangQingDetailM.ObjectBean.MedicalServiceOrderEvaluateListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list makes size() throw NullPointerException, which is caught so the adapter
        // reports zero rows instead of crashing.
        try {
            return list.size();
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // getView reads beans straight from list by position, so nothing here depends on getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Only a null view is inflated; a recycled row keeps whatever the previous position set,
        // so every icon and text below must be set on each call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.galay_yishenghuanzhe_pingjia_item, null);
        }
        RoundImageView imgHead = (RoundImageView) view.findViewById(R.id.img_head);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvType = (TextView) view.findViewById(R.id.tv_type);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        ImageView img_xing1 = (ImageView) view.findViewById(R.id.img_xing1);
        ImageView img_xing2 = (ImageView) view.findViewById(R.id.img_xing2);
        ImageView img_xing3 = (ImageView) view.findViewById(R.id.img_xing3);
        ImageView img_xing4 = (ImageView) view.findViewById(R.id.img_xing4);
        ImageView img_xing5 = (ImageView) view.findViewById(R.id.img_xing5);
        // All five stars start empty so a recycled row cannot keep full stars from a higher grade.
        // Without this reset, a 2.0 row reused from a 4.5 row would still show stars 3 to 5.
        img_xing1.setImageResource(R.mipmap.index_xx02);
        img_xing2.setImageResource(R.mipmap.index_xx02);
        img_xing3.setImageResource(R.mipmap.index_xx02);
        img_xing4.setImageResource(R.mipmap.index_xx02);
        img_xing5.setImageResource(R.mipmap.index_xx02);
        // The checks below run in order, and each later match overwrites the icons set before it.
        // getGrade() must parse as a float, since null or non-numeric text throws here. Example:
        // grade 3.7 passes up to the >= 3.5 check, so stars 1 to 3 are full, star 4 is half and
        // star 5 stays empty.
        if ( Float.valueOf(list.get(position).getGrade()) >= 1.0f) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
        }
        if (Float.valueOf(list.get(position).getGrade())  >= 1.5f) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx0ban);
        }
        if ( Float.valueOf(list.get(position).getGrade()) >= 2.0f) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
        }
        if (Float.valueOf(list.get(position).getGrade()) >= 2.5f) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx0ban);
        }
        if (Float.valueOf(list.get(position).getGrade()) >= 3.0f) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
        }
        if (Float.valueOf(list.get(position).getGrade()) >= 3.5f) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx0ban);
        }
        if (Float.valueOf(list.get(position).getGrade())>= 4.0f) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
        }
        if (Float.valueOf(list.get(position).getGrade())  >= 4.5f) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
            img_xing5.setImageResource(R.mipmap.index_xx0ban);
        }
        // Only an exact 5 fills the fifth star. This check must follow the >= 4.5 check, which has
        // just set that star to half. A grade above 5 ends with four full stars and a half star.
        if (Float.valueOf(list.get(position).getGrade())== 5f) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
            img_xing5.setImageResource(R.mipmap.index_xx01);
        }
        // Name and content are set on every call, which overwrites any text left from a recycled
        // row.
        tvName.setText(list.get(position).getUserName());
        tvContent.setText(list.get(position).getContent());
        // The head path is appended to the base image path. ic_launcher shows while the image
        // loads and again if the load fails.
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(position).getUserHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgHead);

        // The same view object, new or recycled, goes back to the list.
        return view;
    }
}
