/*
 * Collects details of a family member and returns them to the calling screen without contacting
 * the server. The relationship row opens SelectGuanXIActivity with request code Params.N101.
 * onActivityResult copies back the chosen label and id. The save button packs every field into a
 * result intent and closes the screen. Nothing is validated, so empty inputs come back as empty
 * strings.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.share.Params;

/**
 * 添加家庭成员
 */
public class AddJiaTingChengYuanActivity extends BaseActivity {

    @BindView(R.id.et_jiashuxingming)
    EditText etJiashuxingming;
    @BindView(R.id.tv_jiashuguanxi)
    TextView tvJiashuguanxi;
    @BindView(R.id.et_nianling)
    EditText etNianling;
    @BindView(R.id.et_danweimingcheng)
    EditText etDanweimingcheng;
    @BindView(R.id.et_zhiye)
    EditText etZhiye;
    @BindView(R.id.et_lianxidianhua)
    EditText etLianxidianhua;
    @BindView(R.id.lay_qinshuguanxi)
    LinearLayout layQinshuguanxi;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Relationship id from the picker, returned under "jiashuguanxiid"; "" when nothing was
     * chosen.
     */
    private String id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jia_ting_cheng_yuan);
        ButterKnife.bind(this);
        changTitle("添加家庭成员");
        init();
    }

    private void init() {
        layQinshuguanxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddJiaTingChengYuanActivity.this, SelectGuanXIActivity.class);
                startActivityForResult(intent, Params.N101);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No field is checked, so blank text is returned as-is, e.g. an untouched age
                // field yields "".
                Intent intent = new Intent();
                intent.putExtra("jiashuxingming", etJiashuxingming.getText().toString());
                intent.putExtra("jiashuguanxi", tvJiashuguanxi.getText().toString());
                // The relationship label and its id are sent under separate keys, so the caller
                // gets both the text shown and the value to submit.
                intent.putExtra("jiashuguanxiid", id);
                intent.putExtra("nianling", etNianling.getText().toString());
                intent.putExtra("danweimingcheng", etDanweimingcheng.getText().toString());
                intent.putExtra("zhiye", etZhiye.getText().toString());
                intent.putExtra("lianxidianhua", etLianxidianhua.getText().toString());
                // The result code is Params.N101, the same constant used as the picker's request
                // code, so the caller has to compare resultCode against it.
                setResult(Params.N101, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only N101 results are read, and the result code is ignored; a missing "id" extra
            // makes the field null.
            if (requestCode == Params.N101) {
                tvJiashuguanxi.setText(data.getStringExtra("name"));
                id = data.getStringExtra("id");
            }
        }
    }
}
