package com.evnorix.guochuang.gcactivity;

/**
 * 消息详情 opened by a push: the message whose id receive/MyReceiver passes as the "id" extra, shown
 * as the message list shows it.
 */
public class PushXiaoXiDetailActivity extends XiaoXiDetailActivity {
}
