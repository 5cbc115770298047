/*
 * Menu screen with two rows: layFuwu opens YuYueLeiXingActivity and layYisheng opens
 * YiYuanLieBiaoActivity. Both are started plainly, with no extras and no result.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;

public class YiShengShangMenActivity extends BaseActivity {

    @BindView(R.id.lay_fuwu)
    LinearLayout layFuwu;
    @BindView(R.id.lay_yisheng)
    LinearLayout layYisheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_sheng_shang_men);
        ButterKnife.bind(this);
        changTitle("医生上门");
        // init uses the bound layouts, so it must come after ButterKnife.bind, or the fields would
        // still be null.
        init();
    }

    private void init() {
        layFuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(YiShengShangMenActivity.this, YuYueLeiXingActivity.class);
                startActivity(mIntent);
            }
        });
        layYisheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(YiShengShangMenActivity.this, YiYuanLieBiaoActivity.class);
                startActivity(mIntent);
            }
        });
    }
}
