/*
 * Shows a doctor's profile: name, hospital, address, department, level and three certificate
 * images. onCreate reads every value from the static Params.Temp_YiShengXiangQingDetailM. That
 * field must already hold a detail object with a doctor before this activity starts, because each
 * line calls getObject().getDoctor() without a null check.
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
import com.evnorix.guochuang.utils.JiBieUtils;

public class YiShengZiZhiActivity extends BaseActivity {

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
    setContentView(R.layout.activity_yi_sheng_zi_zhi);
    // Binding must come after setContentView, because the bindings look up views in the layout it
    // inflates. Before that call the required views would be missing and binding would throw.
    ButterKnife.bind(this);
    changTitle("医生简介");
    tvName.setText(Params.Temp_YiShengXiangQingDetailM.getObject().getDoctor().getDoctorName());
    tvAddress.setText(Params.Temp_YiShengXiangQingDetailM.getObject().getDoctor().getAddress());
    tvHos.setText(Params.Temp_YiShengXiangQingDetailM.getObject().getDoctor().getHospitalName());
    tvKeshi.setText(Params.Temp_YiShengXiangQingDetailM.getObject().getDoctor().getDepartmentName());
    // The level is not shown as stored. The value from getDoctorLevel first passes through
    // JiBieUtils.getYiShengJiBieById.
    tvZhicheng.setText(JiBieUtils.getYiShengJiBieById(Params.Temp_YiShengXiangQingDetailM.getObject().getDoctor()
      .getDoctorLevel()));
    // Each image URL is HttpIp.BaseImgPath followed by the stored certificate path. The launcher
    // icon shows while the image loads and again if the load fails.
    Glide.with(this).load(HttpIp.BaseImgPath + Params.Temp_YiShengXiangQingDetailM.getObject().getDoctor()
      .getQualificationCertificate()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgZigezheng);
    Glide.with(this).load(HttpIp.BaseImgPath + Params.Temp_YiShengXiangQingDetailM.getObject().getDoctor()
      .getPracticeCertificate()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgZhiye);
    Glide.with(this).load(HttpIp.BaseImgPath + Params.Temp_YiShengXiangQingDetailM.getObject().getDoctor()
      .getTitleCertificate()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgZhicheng);
  }
}
