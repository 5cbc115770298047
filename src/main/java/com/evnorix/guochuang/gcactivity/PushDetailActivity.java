package com.evnorix.guochuang.gcactivity;

import com.evnorix.guochuang.share.HttpIp;

/**
 * 系统消息: the system push whose id receive/MyReceiver passes as the "id" extra.
 */
public class PushDetailActivity extends XiangQingDetailActivity {

    @Override
    protected void getData() {
        load("系统消息", HttpIp.PushDetail, "pushId");
        send();
    }
}
