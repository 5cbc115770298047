/*
 * Shows a menu of the user's records in which each of eight rows opens one screen. The activity is
 * the click listener for every row, and onClick picks the screen to start from the clicked view's
 * id.
 */
package com.evnorix.guochuang.wo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;

public class WoDeDangAnActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lay_gerenziliao)
    LinearLayout layGerenziliao;
    @BindView(R.id.lay_tijian)
    LinearLayout layTijian;
    @BindView(R.id.lay_guomin)
    LinearLayout layGuomin;
    @BindView(R.id.lay_jiazu)
    LinearLayout layJiazu;
    @BindView(R.id.lay_tizhen)
    LinearLayout layTizhen;
    @BindView(R.id.lay_bingli)
    LinearLayout layBingli;
    @BindView(R.id.lay_jiwang)
    LinearLayout layJiwang;
    @BindView(R.id.lay_lishidangan)
    LinearLayout layLishidangan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_dang_an);
        ButterKnife.bind(this);
        changTitle("我的档案");
        init();
    }

    private void init() {
        // Every row shares this activity as its listener, so a new row must be registered here and
        // given a case in onClick.
        layBingli.setOnClickListener(this);
        layGerenziliao.setOnClickListener(this);
        layTijian.setOnClickListener(this);
        layGuomin.setOnClickListener(this);
        layJiazu.setOnClickListener(this);
        layJiwang.setOnClickListener(this);
        layTizhen.setOnClickListener(this);
        // The method reference builds a separate listener that calls the same onClick, so this row
        // behaves like the seven above.
        layLishidangan.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        // Only the eight row ids are handled, and a click from any other view starts nothing. Each
        // case starts one screen and leaves this menu on the back stack.
        switch (view.getId()) {
            case R.id.lay_gerenziliao://个人资料
                startActivity(new Intent(WoDeDangAnActivity.this,WoDeZiLiaoActivity.class));
                break;
            case R.id.lay_tijian://体检报告
                startActivity(new Intent(WoDeDangAnActivity.this,MyTiJianBaoGaoActivity.class));
                break;
            case R.id.lay_guomin://过敏史
                startActivity(new Intent(WoDeDangAnActivity.this,MyGuoMinShiActivity.class));
                break;
            case R.id.lay_bingli://病历
                startActivity(new Intent(WoDeDangAnActivity.this,MyBingLiActivity.class));
                break;
            case R.id.lay_jiazu://家族史
                startActivity(new Intent(WoDeDangAnActivity.this,MyJiaZuShiActivity.class));
                break;
            case R.id.lay_tizhen://体征信息
                startActivity(new Intent(WoDeDangAnActivity.this,TiZhengXinXiActivity.class));
                break;
            case R.id.lay_jiwang://既往史
                startActivity(new Intent(WoDeDangAnActivity.this,JiWangShiActivity.class));
                break;
            case R.id.lay_lishidangan://历史档案

                startActivity(new Intent(WoDeDangAnActivity.this,MyLiShiDangAnActivity.class));
                break;

        }
    }
}
