/*
 * Wires the two rows of the message centre to their list screens. Each row only starts its
 * activity with an Intent that carries no extras, so each target screen fetches its own data and
 * this screen makes no request.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;

/**
 * 消息中心: one row opens the messages, the other the announcements.
 */
public class MsgHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_home);
        changTitle("消息中心");
        findViewById(R.id.lay_xiaoxi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MsgHomeActivity.this, XiaoXiListActivity.class));
            }
        });
        // This screen never calls finish, so it stays on the back stack beneath either target and
        // Back returns to this menu.
        findViewById(R.id.lay_gonggao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MsgHomeActivity.this, GongGaoActivity.class));
            }
        });
    }
}
