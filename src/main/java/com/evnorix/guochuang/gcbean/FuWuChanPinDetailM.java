package com.evnorix.guochuang.gcbean;

/**
 * The reply of a store's service product detail: the product in the form of the store's product
 * list rows (its images comma-separated in storeProductImg, its HTML body in content).
 */
public class FuWuChanPinDetailM {

    private MenDianFuWuListM.ObjectBean object;

    public MenDianFuWuListM.ObjectBean getObject() {
        return object;
    }

    public void setObject(MenDianFuWuListM.ObjectBean object) {
        this.object = object;
    }
}
