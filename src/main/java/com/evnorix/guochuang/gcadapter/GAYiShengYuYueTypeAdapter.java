package com.evnorix.guochuang.gcadapter;

import android.content.Context;

import com.evnorix.guochuang.gcbean.YiShengXiangQingDetailM;

import java.util.List;

/**
 * The services to book a doctor for (SelectYiShengFuWuActivity): the rows of the doctor's
 * service list.
 */
public class GAYiShengYuYueTypeAdapter extends YiShengFuWuAdapter {

    public GAYiShengYuYueTypeAdapter(List<YiShengXiangQingDetailM.ObjectBean.MedicalServiceListBean> list, Context context) {
        super(list, context);
    }
}
