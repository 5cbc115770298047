package com.evnorix.guochuang.gcadapter;

import android.content.Context;

import com.evnorix.guochuang.gcbean.GACarListM;

import java.util.List;

/**
 * The drugs of an order being placed (ConfirmOrderActivity): picture, name, count and price, as
 * GAOrder2Adapter shows a placed order's.
 */
public class GAOrderAdapter extends GAOrder2Adapter {

    public GAOrderAdapter(Context context, List<GACarListM.ObjectBean.ShoppingCartListBean.DrugListBean> list) {
        super(context, list);
    }
}
