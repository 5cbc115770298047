package com.evnorix.guochuang.gcadapter;

import android.content.Context;

import com.evnorix.guochuang.gcbean.HuShiXiangQingM;

import java.util.List;

/**
 * The services to book a nurse for (SelectHuShiFuWuActivity): the rows of the nurse's service
 * list.
 */
public class GAHuShiYuYueTypeAdapter extends HuShiFuWuAdapter {

    public GAHuShiYuYueTypeAdapter(List<HuShiXiangQingM.ObjectBean.NursingServiceListBean> list, Context context) {
        super(list, context);
    }
}
