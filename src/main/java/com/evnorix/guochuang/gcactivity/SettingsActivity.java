package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;

/**
 * 设置: the pay password, the favourites of goods, stores and health, the medical card and a
 * family member, and logging out. Opened from the patient's Me tab and the doctor's and nurse's
 * tabs.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        changTitle("设置");
        findViewById(R.id.lay_paymima).setOnClickListener(this);
        findViewById(R.id.lay_shoucang).setOnClickListener(this);
        findViewById(R.id.lay_jiuzhenka).setOnClickListener(this);
        findViewById(R.id.lay_jiating).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_paymima:
                startActivity(new Intent(this, SettingPayMiMaActivity.class));
                break;
            case R.id.lay_shoucang:
                startActivity(new Intent(this, MyShouCangActivity.class));
                break;
            case R.id.lay_jiuzhenka:
                startActivity(new Intent(this, AddJiaShuKaActivity.class));
                break;
            case R.id.lay_jiating:
                startActivity(new Intent(this, AddJiaTingChengYuanActivity.class));
                break;
            case R.id.btn_logout:
                // Drops the token and everything else the login and the tabs stored, then starts
                // the patient's home afresh; the Me tab asks for a login again.
                sp.edit().clear().commit();
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }
}
