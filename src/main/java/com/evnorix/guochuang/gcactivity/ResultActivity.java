/*
 * Shows the outcome of a payment, read only from the intent extras, and closes when the home
 * button is pressed. It makes no request, so what it shows rests entirely on the extras the caller
 * set.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;

/**
 * 支付结果: "isSuccess" "1" is a payment made, anything else a failed one with its "reason".
 */
public class ResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        changTitle("支付结果");
        TextView tvResult = (TextView) findViewById(R.id.tv_result);
        TextView tvReason = (TextView) findViewById(R.id.tv_reason);
        // Calling equals on the literal makes a missing extra count as a failure rather than
        // throw. A missing reason leaves tvReason empty, because setText treats null as empty
        // text.
        if ("1".equals(getIntent().getStringExtra("isSuccess"))) {
            tvResult.setText("支付成功");
        } else {
            tvResult.setText("支付失败");
            tvReason.setText(getIntent().getStringExtra("reason"));
        }
        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
