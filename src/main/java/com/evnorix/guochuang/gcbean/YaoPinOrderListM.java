/*
 * Wraps an ObjectBean whose drugOrderList holds DrugOrderListBean rows. Each row gives an amount,
 * a creation date, an order id and number, an order status, and a pharmacy head and name as
 * Strings. Reading a row means going through getObject() and getDrugOrderList(), each null until
 * set, then indexing the list.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class YaoPinOrderListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The setter stores the given reference without copying; iterating a null list throws
         * NullPointerException, while an empty one produces no rows.
         */
        private List<DrugOrderListBean> drugOrderList;

        public List<DrugOrderListBean> getDrugOrderList() {
            return drugOrderList;
        }

        public void setDrugOrderList(List<DrugOrderListBean> drugOrderList) {
            this.drugOrderList = drugOrderList;
        }

        public static class DrugOrderListBean {

            private String amount;
            private String createDate;
            private String drugOrderId;
            /**
             * drugOrderId and drugOrderNo are independent fields; nothing here derives one from
             * the other, checks uniqueness, or requires either to be set.
             */
            private String drugOrderNo;
            /**
             * orderStatus is kept as raw text with no set of allowed values enforced here, so any
             * mapping to display states lives with the caller.
             */
            private String orderStatus;
            private String pharmacyHead;
            private String pharmacyName;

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

            public String getDrugOrderId() {
                return drugOrderId;
            }

            public void setDrugOrderId(String drugOrderId) {
                this.drugOrderId = drugOrderId;
            }

            public String getDrugOrderNo() {
                return drugOrderNo;
            }

            public void setDrugOrderNo(String drugOrderNo) {
                this.drugOrderNo = drugOrderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getPharmacyHead() {
                return pharmacyHead;
            }

            public void setPharmacyHead(String pharmacyHead) {
                this.pharmacyHead = pharmacyHead;
            }

            public String getPharmacyName() {
                return pharmacyName;
            }

            public void setPharmacyName(String pharmacyName) {
                this.pharmacyName = pharmacyName;
            }
        }
    }
}
