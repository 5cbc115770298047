package com.evnorix.guochuang.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.evnorix.guochuang.bean.KeChengListM;

/**
 * The course list's adapter (fragment/Fragment_KeChengShiPin, Fragment_KeChengTuWen), for the
 * course type given; nothing hosts those lists, and a course row reads nothing, so a row is a plain
 * empty line.
 */
public class KeChengAdapter extends RecyclerAdapter<KeChengListM.ListBean> {

    public KeChengAdapter(Context context, String courseType) {
        super(context);
    }

    @Override
    public BaseViewHolder<KeChengListM.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(parent, android.R.layout.simple_list_item_1);
    }
}
