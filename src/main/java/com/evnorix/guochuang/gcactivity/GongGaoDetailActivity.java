package com.evnorix.guochuang.gcactivity;

import com.evnorix.guochuang.share.HttpIp;

/**
 * 公告详情: the notice named by the "id" extra.
 */
public class GongGaoDetailActivity extends XiangQingDetailActivity {

    @Override
    protected void getData() {
        load("公告详情", HttpIp.GongGaoDetail, "noticeId");
        send();
    }
}
