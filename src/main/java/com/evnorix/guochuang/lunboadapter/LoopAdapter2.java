/*
 * Feeds a looping banner. setImgs replaces the slide list and asks for a redraw, and getRealCount
 * reports how many real slides there are. getView builds a new full-size, centre-cropped ImageView
 * for each slide, which Glide fills from the image base path plus that slide's image path.
 */
package com.evnorix.guochuang.lunboadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.share.HttpIp;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner's pages: one image per slide, loaded from HttpIp.BaseImgPath plus the slide's image
 * path, for the RollPagerView named in the constructor.
 */
public class LoopAdapter2 extends LoopPagerAdapter {
    private final Context context;
    private final List<SliderInfoM> imgs = new ArrayList<>();

    public LoopAdapter2(Context context, RollPagerView rollPagerView) {
        super(rollPagerView);
        this.context = context;
    }

    /**
     * The slides are copied into the adapter's own list, so adding to or removing from the
     * caller's list later changes nothing until setImgs runs again.
     */
    public void setImgs(List<SliderInfoM> imgs) {
        this.imgs.clear();
        this.imgs.addAll(imgs);
        notifyDataSetChanged();
    }

    @Override
    public int getRealCount() {
        return imgs.size();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(HttpIp.BaseImgPath + imgs.get(position).getSliderImg())
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager throw away and rebuild every page on notifyDataSetChanged,
        // so a new slide list replaces the images already shown.
        return POSITION_NONE;
    }
}
