package com.evnorix.guochuang.bean;

/**
 * Reply of the address save: object is the saved address, in the address list's form.
 */
public class AddAddressM {

    private AddressListM.ObjectBean.DeliveryAddressListBean object;

    public AddressListM.ObjectBean.DeliveryAddressListBean getObject() {
        return object;
    }

    public void setObject(AddressListM.ObjectBean.DeliveryAddressListBean object) {
        this.object = object;
    }
}
