/*
 * Wraps an ObjectBean whose only content is a list of order summaries, each giving an amount, a
 * creation date, an order id, an order number and a status as Strings. The path to one row is
 * getObject(), getOrderBusList(), then an index, and each step can be null until its setter has
 * run.
 */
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

        /**
         * Stored by reference; the getter hands back the same list the setter received, with no
         * copy.
         */
        private List<OrderBusListBean> orderBusList;

        public List<OrderBusListBean> getOrderBusList() {
            return orderBusList;
        }

        public void setOrderBusList(List<OrderBusListBean> orderBusList) {
            this.orderBusList = orderBusList;
        }

        public static class OrderBusListBean {

            private String amount;
            private String createDate;
            /**
             * orderBusId and orderNo are separate fields; nothing here derives one from the other
             * or checks that either is set.
             */
            private String orderBusId;
            private String orderNo;
            private String status;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getOrderBusId() {
                return orderBusId;
            }

            public void setOrderBusId(String orderBusId) {
                this.orderBusId = orderBusId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
