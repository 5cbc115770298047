/*
 * Shows a non-looping wheel of four marital-status labels and hands the chosen one back to the
 * caller. onCreate inflates the activity_select_yinhang layout and binds the views, then init
 * titles the page, wires the two buttons and finally fills the wheel through showGuanXi. Save
 * returns the label and its index with result code 100, and cancel closes with no result set.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 婚姻状况
 */
public class SelectHunYinTypeActivity extends BaseActivity {

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.wv_guanxi)
    LoopView wvGuanxi;
    @BindView(R.id.tv_tag)
    TextView tvTag;

    /**
     * Labels backing the wheel; save reads the label at the wheel's selected index, so this list
     * and the wheel must hold the same items in the same order.
     */
    private List<String> guanxiS = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_yinhang);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvTag.setText("婚姻状况");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult call is made, so the caller receives Android's default
                // RESULT_CANCELED and no extras.
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The id is the wheel index, as a string: the codes "0" to "3" that
                // WoDeZiLiaoActivity shows. Picking the third entry sends back "2".
                intent.putExtra("name", guanxiS.get(wvGuanxi.getSelectedItem()));
                intent.putExtra("id",(wvGuanxi.getSelectedItem())+ "");
                setResult(100, intent);
                finish();
            }
        });
        showGuanXi();
    }

    private void showGuanXi(){
        try {
            // The order of these four entries fixes the ids 0 to 3 returned on save. Inserting or
            // reordering entries changes the ids.
            guanxiS.add("未婚");
            guanxiS.add("已婚");
            guanxiS.add("离异");
            guanxiS.add("丧偶");
            wvGuanxi.setItems(guanxiS);
            wvGuanxi.setItemsVisibleCount(10);
            wvGuanxi.setNotLoop();

        }catch (Exception e){
        }
    }
}
