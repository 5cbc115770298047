/*
 * Shows a list of review entries for a pharmacy, each with the reviewer's name, avatar, review
 * text and a five-star rating drawn from a grade string. The list given to the constructor is read
 * by index in getView, and getCount reports its size. Each getView resets all five stars to
 * index_xx02, then sets index_xx01 and index_xx0ban through a chain of grade thresholds.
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
import com.evnorix.guochuang.gcbean.GAYaoDianDetailM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

import java.util.List;

public class YaoDian_PingJiaAdapter extends BaseAdapter {
    private List<GAYaoDianDetailM.ObjectBean.EvaluatesBean> list;
    private Context context;

    /**
     * The list reference is kept as given, so getCount and getView read whatever it holds at call
     * time.
     */
    public YaoDian_PingJiaAdapter(List<GAYaoDianDetailM.ObjectBean.EvaluatesBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list makes size() throw; the catch turns that into a count of 0, so no rows are
        // shown.
        try {
            return list.size();
        } catch (Exception e) {

        }
        return 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are looked up again on every call rather than cached in a holder; reusing a row is
        // still fine because the stars, name, content and avatar are all set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_yishenghuanzhe_pingjia_item, null);
        }

        RoundImageView img_head = (RoundImageView) convertView.findViewById(R.id.img_head);
        TextView tv_name, tv_type, tv_date, tv_content;
        tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_type = (TextView) convertView.findViewById(R.id.tv_type);
        tv_date = (TextView) convertView.findViewById(R.id.tv_date);
        tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        ImageView img_xing1, img_xing2, img_xing3, img_xing4, img_xing5;
        img_xing1 = (ImageView) convertView.findViewById(R.id.img_xing1);
        img_xing2 = (ImageView) convertView.findViewById(R.id.img_xing2);
        img_xing3 = (ImageView) convertView.findViewById(R.id.img_xing3);
        img_xing4 = (ImageView) convertView.findViewById(R.id.img_xing4);
        img_xing5 = (ImageView) convertView.findViewById(R.id.img_xing5);

        // All five stars are reset before the checks because a recycled row may still show the
        // stars of a higher-rated review.
        img_xing1.setImageResource(R.mipmap.index_xx02);
        img_xing2.setImageResource(R.mipmap.index_xx02);
        img_xing3.setImageResource(R.mipmap.index_xx02);
        img_xing4.setImageResource(R.mipmap.index_xx02);
        img_xing5.setImageResource(R.mipmap.index_xx02);

        // The grade string is parsed again for each check. A null or non-numeric grade throws and
        // is not caught. The checks run in order and later blocks overwrite earlier ones, so the
        // highest threshold passed decides the stars. The thresholds are inclusive: 3.7 gives three
        // full stars and a half fourth, and exactly 2.0 gives two full stars. A
        // grade below 1.0 shows no filled star.
        if (Float.valueOf(list.get(position).getGrade()) >= 1.0) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
        }
        // A grade of 1.7 reaches this block, so the first star stays index_xx01 and the second
        // becomes index_xx0ban. At 2.0 the next block overwrites that half star.
        if (Float.valueOf(list.get(position).getGrade()) >= 1.5) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx0ban);
        }
        if (Float.valueOf(list.get(position).getGrade()) >= 2.0) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
        }
        if (Float.valueOf(list.get(position).getGrade()) >= 2.5) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx0ban);
        }
        if (Float.valueOf(list.get(position).getGrade()) >= 3.0) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
        }
        if (Float.valueOf(list.get(position).getGrade()) >= 3.5) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx0ban);
        }
        if (Float.valueOf(list.get(position).getGrade()) >= 4.0) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
        }
        if (Float.valueOf(list.get(position).getGrade()) >= 4.5) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
            img_xing5.setImageResource(R.mipmap.index_xx0ban);
        }
        // Only an exact 5.0 fills the fifth star. A grade of 4.9 stops at the 4.5 block, with four
        // full stars and a half fifth.
        if (Float.valueOf(list.get(position).getGrade()) == 5.0) {
            img_xing1.setImageResource(R.mipmap.index_xx01);
            img_xing2.setImageResource(R.mipmap.index_xx01);
            img_xing3.setImageResource(R.mipmap.index_xx01);
            img_xing4.setImageResource(R.mipmap.index_xx01);
            img_xing5.setImageResource(R.mipmap.index_xx01);
        }

        tv_name.setText(list.get(position).getUserName());
        tv_content.setText(list.get(position).getContent());


        // The avatar URL is the base image path with the user's head path appended; the launcher
        // icon stands in while loading and on failure.
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(position).getUserHead())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(img_head);
        return convertView;
    }
}
