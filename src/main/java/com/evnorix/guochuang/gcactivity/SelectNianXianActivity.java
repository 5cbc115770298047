/*
 * Fills a wheel with years from the current one downward and hands the chosen year back to the
 * caller as a string. Cancel finishes without calling setResult, so the caller receives no year.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年份: picks the year an illness began, this year back 80 years, on the relationship picker's
 * wheel. Returns result code 100 with the year as the extra "name".
 */
public class SelectNianXianActivity extends BaseActivity {

    @BindView(R.id.wv_guanxi)
    LoopView wvGuanxi;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;
    private List<String> years = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_guan_xi);
        ButterKnife.bind(this);
        // If the current year is Y, the loop adds Y, Y-1 and so on down to Y-80, which makes 81
        // entries with the newest first.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i <= 80; i++) {
            years.add(String.valueOf(year - i));
        }
        wvGuanxi.setItems(years);
        wvGuanxi.setItemsVisibleCount(10);
        // With looping off, the wheel does not wrap from the oldest year back round to the current
        // one.
        wvGuanxi.setNotLoop();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The wheel's selected index maps straight into years, because the wheel was given
                // this same list in the same order.
                intent.putExtra("name", years.get(wvGuanxi.getSelectedItem()));
                setResult(100, intent);
                finish();
            }
        });
    }
}
