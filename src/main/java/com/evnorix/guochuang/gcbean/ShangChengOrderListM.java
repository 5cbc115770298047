package com.evnorix.guochuang.gcbean;

import java.util.List;

public class ShangChengOrderListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<OrderBusListBean> orderBusList;

        public List<OrderBusListBean> getOrderBusList() {
            return orderBusList;
        }

        public void setOrderBusList(List<OrderBusListBean> orderBusList) {
            this.orderBusList = orderBusList;
        }

        public static class OrderBusListBean {
        }
    }
}
