package com.evnorix.guochuang.gcadapter;

import android.content.Context;

/**
 * The health-article list of JiankangZiXunListActivity: the same rows and detail link as
 * MyShouCangJianKangZiXunAdapter, which nothing else hosts.
 */
public class JianKangZiXunAdapter extends MyShouCangJianKangZiXunAdapter {

    public JianKangZiXunAdapter(Context context) {
        super(context);
    }
}
