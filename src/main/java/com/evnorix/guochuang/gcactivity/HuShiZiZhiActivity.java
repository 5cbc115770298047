/*
 * Shows a nurse's qualification page: name, hospital, address, title and department as text, plus
 * three certificate images. All data comes from the shared static Params.Temp_HuShiXiangQingM, and
 * nothing is fetched here. That holder must already contain a result whose object and nurse
 * details are set before this screen opens.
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

public class HuShiZiZhiActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hos)
    TextView tvHos;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_zhicheng)
    TextView tvZhicheng;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.img_zigezheng)
    ImageView imgZigezheng;
    @BindView(R.id.img_zhiye)
    ImageView imgZhiye;
    @BindView(R.id.img_zhicheng)
    ImageView imgZhicheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.activity_hu_shi_zi_zhi);
        ButterKnife.bind(this);
        changTitle("护士简介");
        // If any value along this getter chain is null, onCreate throws a NullPointerException.
        tvName.setText(Params.Temp_HuShiXiangQingM.getObject().getNurseDetails().getNurseName());
        tvAddress.setText(Params.Temp_HuShiXiangQingM.getObject().getNurseDetails().getAddress());
        tvHos.setText(Params.Temp_HuShiXiangQingM.getObject().getNurseDetails().getHospitalName());
        tvKeshi.setText(Params.Temp_HuShiXiangQingM.getObject().getNurseDetails().getDepartmentName());
        tvZhicheng.setText(Params.Temp_HuShiXiangQingM.getObject().getNurseDetails().getNurseLevelName());
        // Each image URL is HttpIp.BaseImgPath followed by the stored path. The launcher icon
        // shows while the image loads and stays if the load fails.
        Glide.with(this).load(HttpIp.BaseImgPath + Params.Temp_HuShiXiangQingM.getObject().getNurseDetails().getQualificationCertificate()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgZigezheng);
        Glide.with(this).load(HttpIp.BaseImgPath + Params.Temp_HuShiXiangQingM.getObject().getNurseDetails().getPracticeCertificate()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgZhiye);
        Glide.with(this).load(HttpIp.BaseImgPath + Params.Temp_HuShiXiangQingM.getObject().getNurseDetails().getTitleCertificate()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgZhicheng);
    }
}
