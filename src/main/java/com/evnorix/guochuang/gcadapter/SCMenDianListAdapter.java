package com.evnorix.guochuang.gcadapter;

import android.content.Context;

import com.evnorix.guochuang.gcbean.ShouCangListM;

/**
 * The store tab of MyShouCangActivity: the goods tab's rows; a store has no screen of its own to
 * open.
 */
public class SCMenDianListAdapter extends SCShangPinListAdapter {

    public SCMenDianListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void open(ShouCangListM.ObjectBean.ColleconListBean bean) {
    }
}
