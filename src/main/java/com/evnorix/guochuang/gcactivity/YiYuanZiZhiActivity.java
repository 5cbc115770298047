/*
 * Shows the hospital's name, address and four document images, all read from the shared detail
 * object Params.Temp_YiYuanXiangQingM; the screen makes no request of its own. That object and its
 * hospital must already be set when the screen opens.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;

public class YiYuanZiZhiActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.img_yiliao)
    ImageView imgYiliao;

    @BindView(R.id.img_zhizhao)
    ImageView imgZhizhao;

    @BindView(R.id.img_faren)
    ImageView imgFaren;

    @BindView(R.id.img_shenfen)
    ImageView imgShenfen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yiyuan_zi_zhi);
        ButterKnife.bind(this);
        changTitle("医院简介");
        // A null Temp_YiYuanXiangQingM, object or hospital throws here and ends onCreate before
        // any image loads.
        tvName.setText(Params.Temp_YiYuanXiangQingM.getObject().getHospital().getHospitalName());
        tvAddress.setText(Params.Temp_YiYuanXiangQingM.getObject().getHospital().getHospitalAddress());
        // Each image URL is HttpIp.BaseImgPath followed by the stored path; the launcher icon
        // shows while loading and again if loading fails.
        Glide.with(this)
                .load(HttpIp.BaseImgPath + Params.Temp_YiYuanXiangQingM.getObject().getHospital().getLPLicense())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(imgFaren);

        // The pairing goes by field rather than by order: LPLicense goes to imgFaren, LPID to
        // imgShenfen, MILicense to imgYiliao and BUSLicense to imgZhizhao.
        Glide.with(this)
                .load(HttpIp.BaseImgPath + Params.Temp_YiYuanXiangQingM.getObject().getHospital().getLPID())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(imgShenfen);
        Glide.with(this)
                .load(HttpIp.BaseImgPath + Params.Temp_YiYuanXiangQingM.getObject().getHospital().getMILicense())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(imgYiliao);

        Glide.with(this)
                .load(HttpIp.BaseImgPath + Params.Temp_YiYuanXiangQingM.getObject().getHospital().getBUSLicense())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(imgZhizhao);

    }

}
