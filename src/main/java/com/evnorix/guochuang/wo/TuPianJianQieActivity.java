package com.evnorix.guochuang.wo;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.view.ClipImageView;

/**
 * Shows a ClipImageView preloaded with the launcher icon. No title or other behaviour is set up
 * here.
 */
public class TuPianJianQieActivity extends BaseActivity {

    @BindView(R.id.clip_image_view)
    ClipImageView clipImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_pian_jian_qie);
        ButterKnife.bind(this);
        clipImageView.setImageResource(R.mipmap.ic_launcher);

    }
}
