/*
 * Shows the pharmacy and the drugs of one order so the user can rate them. All data comes from the
 * static Params.Temp_YaoPinOrderDetailM, which must hold the order's detail model before this
 * screen opens. init fills the header with the pharmacy image and name, and onResume fills the
 * drug list.
 */
package com.evnorix.guochuang.jisuyaopin;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GADaiPingJiaYaoPinAdapter;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;

public class YaoPinDaiPingJiaActivity extends BaseActivity {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lv_list)
    ListView lvList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_pin_dai_ping_jia);
        ButterKnife.bind(this);
        changTitle("评价");
        init();
    }

    private void init() {
        // The pharmacy head path is appended to HttpIp.BaseImgPath, and the launcher icon shows
        // while the image loads.
        Glide.with(this).load(HttpIp.BaseImgPath + Params.Temp_YaoPinOrderDetailM.getObject().getDrugOrder().getPharmacyHead()).placeholder(R.mipmap.ic_launcher).into(imgHead);
        tvName.setText(Params.Temp_YaoPinOrderDetailM.getObject().getDrugOrder().getPharmacyName());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is built only on the first resume and kept afterwards, so the drugs already
        // rated stay disabled; no other screen changes the order model while this one is paused.
        if (lvList.getAdapter() == null) lvList.setAdapter(new GADaiPingJiaYaoPinAdapter(this, Params.Temp_YaoPinOrderDetailM.getObject().getDrugOrderDetails()));
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
}
