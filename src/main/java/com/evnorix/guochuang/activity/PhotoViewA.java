/*
 * Full-screen pager over the post pictures passed in the intent. onCreate reads the path array and
 * builds one ImageView page per path through an inline PagerAdapter. showIndex keeps the "n/total"
 * label in tvIndex in step with the page that is shown. Each page loads HttpIp.BaseImgPath plus
 * its path with Glide and closes the screen when tapped.
 */
package com.evnorix.guochuang.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.share.HttpIp;

/**
 * 动态图片大图浏览。"image_urls" 是图片路径数组（相对 HttpIp.BaseImgPath），"image_index" 是先显示的那张；
 * 左右滑动翻看，点图片关闭。
 */
public class PhotoViewA extends BaseActivity {

    /**
     * Never null after onCreate, because a missing extra becomes an empty array; getCount and
     * showIndex read its length.
     */
    private String[] urls;
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        urls = getIntent().getStringArrayExtra("image_urls");
        // Without this, an intent with no "image_urls" extra would crash at urls.length.
        if (urls == null) {
            urls = new String[]{};
        }
        tvIndex = (TextView) findViewById(R.id.tv_index);
        ViewPager vpPhoto = (ViewPager) findViewById(R.id.vp_photo);
        vpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own ImageView, so the key object that instantiateItem returns
                // is the view itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView img = new ImageView(PhotoViewA.this);
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The launcher icon is shown while loading and also when the load fails.
                Glide.with(PhotoViewA.this).load(HttpIp.BaseImgPath + urls[position])
                        .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The page is added to the container before it is returned, as ViewPager expects;
                // destroyItem removes the same view.
                container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return img;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // With index 0 the pager is already on that page and reports no selection, so the label is
        // set directly here. For example, index 2 with five paths gives "3/5".
        int index = getIntent().getIntExtra("image_index", 0);
        vpPhoto.setCurrentItem(index);
        showIndex(index);
    }

    private void showIndex(int position) {
        // Shows the one-based position over the total; position 0 with four paths gives "1/4".
        tvIndex.setText((position + 1) + "/" + urls.length);
    }
}
