package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;

import com.evnorix.guochuang.gcactivity.XiangQingDetailActivity;
import com.evnorix.guochuang.gcbean.ShouCangListM;

/**
 * The health tab of MyShouCangActivity: the goods tab's rows; a tap opens the article the way
 * YiLiaoGongXiangAdapter opens a health item.
 */
public class SCKouQiangJianKangAdapter extends SCShangPinListAdapter {

    public SCKouQiangJianKangAdapter(Context context) {
        super(context);
    }

    @Override
    protected void open(ShouCangListM.ObjectBean.ColleconListBean bean) {
        Intent intent = new Intent(context, XiangQingDetailActivity.class);
        intent.putExtra("type", "jiankang");
        intent.putExtra("id", bean.getTargetId());
        context.startActivity(intent);
    }
}
