package com.evnorix.guochuang.test;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.share.HttpIp;
import com.wihaohao.PageGridView;

/**
 * One tile of the pharmacy types' paged grid: a name and an icon loaded from
 * HttpIp.BaseImgPath plus the icon path.
 */
public class MyIconModel implements PageGridView.ItemModel {
    private final String name;
    private final String icon;
    private final Context context;

    public MyIconModel(String name, String icon, Context context) {
        this.name = name;
        this.icon = icon;
        this.context = context;
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public void setIcon(ImageView imageView) {
        Glide.with(context).load(HttpIp.BaseImgPath + icon)
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imageView);
    }
}
