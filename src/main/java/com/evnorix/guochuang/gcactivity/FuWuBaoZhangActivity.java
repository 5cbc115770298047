package com.evnorix.guochuang.gcactivity;

import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.evnorix.guochuang.activity.BaseActivity;

/**
 * 服务保障: named only by its _ViewBinding; nothing opens it.
 */
public class FuWuBaoZhangActivity extends BaseActivity {
    TabLayout toolbarTab;
    WebView webContent;
}
