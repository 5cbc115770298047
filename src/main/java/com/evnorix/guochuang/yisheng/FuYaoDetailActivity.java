/*
 * Shows six text values taken from the launching intent, one per TextView, with no network
 * request. onCreate binds the views before init() copies the extras into them, so that order must
 * hold.
 */
package com.evnorix.guochuang.yisheng;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;

public class FuYaoDetailActivity extends BaseActivity {


    @BindView(R.id.tv_zhongyizhenduan)
    TextView tvZhongyizhenduan;
    @BindView(R.id.tv_xiyizhenduan)
    TextView tvXiyizhenduan;
    @BindView(R.id.tv_zhize)
    TextView tvZhize;
    @BindView(R.id.tv_chufang)
    TextView tvChufang;
    @BindView(R.id.tv_yongfa)
    TextView tvYongfa;
    @BindView(R.id.tv_zucheng)
    TextView tvZucheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fu_yao_detail);
        ButterKnife.bind(this);
        changTitle("服药");
        init();
    }

    private void init() {
        // Each value is read as a string extra under a fixed key, so the caller must put all six
        // as strings under exactly these keys.
        tvZhongyizhenduan.setText(getIntent().getStringExtra("zhongyizhenduan"));
        tvXiyizhenduan.setText(getIntent().getStringExtra("xiyizhenduan"));
        tvZhize.setText(getIntent().getStringExtra("zhize"));
        tvChufang.setText(getIntent().getStringExtra("chufang"));
        tvYongfa.setText(getIntent().getStringExtra("yongfa"));
        tvZucheng.setText(getIntent().getStringExtra("zucheng"));
    }
}
