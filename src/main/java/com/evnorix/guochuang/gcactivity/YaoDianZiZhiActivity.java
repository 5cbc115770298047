/*
 * Shows a pharmacy's name, address and five license images, all read from the shared
 * Params.Temp_GAYaoDianDetailM. That field must hold a detail response before this screen opens;
 * if it is null, onCreate throws. Each image URL is HttpIp.BaseImgPath followed by the path from
 * that response, and Glide shows the launcher icon while loading and when a load fails.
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

public class YaoDianZiZhiActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_gmp)
    ImageView imgGmp;
    @BindView(R.id.img_shenfen)
    ImageView imgShenfen;
    @BindView(R.id.img_xukezheng)
    ImageView imgXukezheng;
    @BindView(R.id.img_yaoshi)
    ImageView imgYaoshi;
    @BindView(R.id.img_zhizhao)
    ImageView imgZhizhao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaodian_zi_zhi);
        ButterKnife.bind(this);
        changTitle("药店简介");

        // No request is made here; the text comes straight from the detail already stored in
        // Params.
        tvName.setText(Params.Temp_GAYaoDianDetailM.getObject().getPharmacy().getPharmacyName());

        tvAddress.setText(Params.Temp_GAYaoDianDetailM.getObject().getPharmacy().getPharmacyAddress());

        // The five loads below differ only in the pharmacy field used and the target view.
        Glide.with(this).load(HttpIp.BaseImgPath + Params.Temp_GAYaoDianDetailM.getObject().getPharmacy().getGMPLicense()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgGmp);

        Glide.with(this).load(HttpIp.BaseImgPath + Params.Temp_GAYaoDianDetailM.getObject().getPharmacy().getLPID()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgShenfen);

        Glide.with(this).load(HttpIp.BaseImgPath + Params.Temp_GAYaoDianDetailM.getObject().getPharmacy().getDSC()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgXukezheng);

        Glide.with(this).load(HttpIp.BaseImgPath + Params.Temp_GAYaoDianDetailM.getObject().getPharmacy().getProfessionalPharmacists()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgYaoshi);

        Glide.with(this).load(HttpIp.BaseImgPath + Params.Temp_GAYaoDianDetailM.getObject().getPharmacy().getBUSLicense()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgZhizhao);

    }
}
