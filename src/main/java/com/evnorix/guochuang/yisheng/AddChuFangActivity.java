/*
 * Collects a prescription's name, composition, dose count and usage from four text fields and
 * hands them back to the screen that started it. onCreate inflates the layout, binds the views
 * with ButterKnife and only then wires the add button in init(), because init reads btnAdd. A
 * click checks the fields in order. Once all four are filled, it returns them as Intent extras
 * with result code Params.N101 and closes the screen.
 */
package com.evnorix.guochuang.yisheng;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;

public class AddChuFangActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_zucheng)
    EditText etZucheng;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_yongfa)
    EditText etYongfa;
    @BindView(R.id.btn_add)
    Button btnAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_chu_fang);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // inflated; calling init() before this would leave btnAdd null.
        ButterKnife.bind(this);
        changTitle("添加处方");
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run top to bottom and stop at the first empty field, so each click shows
                // one toast at most. TextUtils.isEmpty only rejects zero-length text, so
                // whitespace-only input passes.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Utils.showToast(AddChuFangActivity.this, "请输入处方名称");
                    return;
                }
                if (TextUtils.isEmpty(etZucheng.getText().toString())) {
                    Utils.showToast(AddChuFangActivity.this, "请输入组成");
                    return;
                }
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    Utils.showToast(AddChuFangActivity.this, "请输入付数");
                    return;
                }
                if (TextUtils.isEmpty(etYongfa.getText().toString())) {
                    Utils.showToast(AddChuFangActivity.this, "请输入用法");
                    return;
                }
                // The keys name, zucheng, num and yongfa are the ones AddYiAnActivity reads back.
                // Renaming one here makes getStringExtra return null for it there.
                Intent in=new Intent();
                in.putExtra("name",etName.getText().toString());
                in.putExtra("zucheng",etZucheng.getText().toString());
                in.putExtra("num",etNum.getText().toString());
                in.putExtra("yongfa",etYongfa.getText().toString());
                // The caller checks only its request code and that data is non-null, not this
                // result code. Leaving by back delivers no data, so the caller keeps its earlier
                // prescription.
                setResult(Params.N101,in);
                finish();
            }
        });

    }
}
