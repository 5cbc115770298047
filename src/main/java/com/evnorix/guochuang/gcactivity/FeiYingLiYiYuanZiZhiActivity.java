package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.YiYuanXiangQingM;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;

/**
 * Credentials of a non-profit hospital (any hospitalType but "1"), held in
 * Params.Temp_YiYuanXiangQingM: it has no business licence, so the medical licence, the legal
 * person certificate and the legal person's ID show.
 */
public class FeiYingLiYiYuanZiZhiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feiyingli_yiyuan_zi_zhi);
        changTitle("医院简介");
        YiYuanXiangQingM.ObjectBean.HospitalBean hospital = Params.Temp_YiYuanXiangQingM.getObject().getHospital();
        ((TextView) findViewById(R.id.tv_name)).setText(hospital.getHospitalName());
        ((TextView) findViewById(R.id.tv_address)).setText(hospital.getHospitalAddress());
        show(hospital.getMILicense(), R.id.img_yiliao);
        show(hospital.getLPLicense(), R.id.img_faren);
        show(hospital.getLPID(), R.id.img_shenfen);
    }

    private void show(String path, int id) {
        Glide.with(this).load(HttpIp.BaseImgPath + path).placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher).into((ImageView) findViewById(id));
    }
}
