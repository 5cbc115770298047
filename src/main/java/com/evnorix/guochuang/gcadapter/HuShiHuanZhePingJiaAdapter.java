package com.evnorix.guochuang.gcadapter;

import android.content.Context;

import com.evnorix.guochuang.gcbean.HuShiXiangQingM;

import java.util.List;

/**
 * The patients' impressions of a nurse: the same tags as a doctor's.
 */
public class HuShiHuanZhePingJiaAdapter extends YiShengHuanZhePingJiaAdapter {

    public HuShiHuanZhePingJiaAdapter(List<HuShiXiangQingM.ObjectBean.AccountEvaluateListBean> list, Context context) {
        super(list, context);
    }
}
