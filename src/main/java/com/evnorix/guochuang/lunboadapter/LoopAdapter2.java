package com.evnorix.guochuang.lunboadapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.share.HttpIp;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner's pages: one image per slide, loaded from HttpIp.BaseImgPath plus the slide's image
 * path. The banner view (a RollPagerView) that is given it with setAdapter turns the pages; it is
 * named in the constructor as its callers do, and needs nothing else from it.
 */
public class LoopAdapter2 extends PagerAdapter {
    private final Context context;
    private final List<SliderInfoM> imgs = new ArrayList<>();

    public LoopAdapter2(Context context, View rollPagerView) {
        this.context = context;
    }

    public void setImgs(List<SliderInfoM> imgs) {
        this.imgs.clear();
        this.imgs.addAll(imgs);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(HttpIp.BaseImgPath + imgs.get(position).getSliderImg())
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
