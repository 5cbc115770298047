/*
 * Fills a detail screen from the starting intent: the "name" and "date" extras go into two text
 * views, and the comma-separated "imgs" extra supplies up to three images. Each image is loaded
 * with Glide from HttpIp.BaseImgPath followed by its part of the string.
 */
package com.evnorix.guochuang.wo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.share.HttpIp;

public class MyLiShiTiJianDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_li_shi_ti_jian_detail);
        ButterKnife.bind(this);
        changTitle("档案明细");
        init();
    }

    private void init() {
        tvTitle1.setText(getIntent().getStringExtra("name"));
        tvDate.setText(getIntent().getStringExtra("date"));
        String imgs = getIntent().getStringExtra("imgs");
        // Each comma-separated part becomes one array entry; e.g. "a.jpg,b.jpg" fills img1 and
        // img2 and leaves img3 as it was, and any fourth or later part is ignored.
        String[] imgArr = imgs.split(",");
        if (imgArr.length > 0) {
            Glide.with(this).load(HttpIp.BaseImgPath + imgArr[0]).into(img1);
        }
        if (imgArr.length > 1) {
            Glide.with(this).load(HttpIp.BaseImgPath + imgArr[1]).into(img2);
        }
        if (imgArr.length > 2) {
            Glide.with(this).load(HttpIp.BaseImgPath + imgArr[2]).into(img3);
        }
    }
}
