/*
 * Fills a grid with one cell per doctor. getView reuses or inflates the cell, writes the doctor's
 * name and level into two text views, and has Glide load the head image into a round image view.
 * The image address is the shared base image path followed by the doctor's head path.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.YiShengLieBiaoListM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.RoundImageView;

import java.util.List;

/**
 * A hospital's experts, the grid of its detail screen (YiYuanXiangQingActivity opens the tapped
 * doctor).
 */
public class YiYuanYiShengItemAdapter extends BaseAdapter {
    private List<YiShengLieBiaoListM.ObjectBean.DoctorListBean> list;
    private Context context;

    public YiYuanYiShengItemAdapter(List<YiShengLieBiaoListM.ObjectBean.DoctorListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.galay_yiyuan_yisheng_item, null);
        }
        // Looked up on every call, recycled cells included, since no holder caches the views.
        RoundImageView img_head = (RoundImageView) convertView.findViewById(R.id.img_head);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getDoctorName());
        ((TextView) convertView.findViewById(R.id.tv_jibie)).setText(list.get(position).getDoctorLevel());
        // Loading into the same view again replaces the earlier request for that view, so a
        // recycled cell does not keep the previous doctor's picture. The launcher icon shows while
        // the image loads and also when the load fails.
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(position).getDoctorHead()).placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher).into(img_head);
        return convertView;
    }
}
