/*
 * Holds the reply to adding a package booking, where object carries the new order's id and its
 * order number.
 */
package com.evnorix.guochuang.gcbean;

public class GAAddTaoCanYuYueM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Two separate values: the id identifies the order record and the number is the order's
         * number string. Both stay null until set.
         */
        private String packagesOrderId;
        private String packagesOrderNo;

        public String getPackagesOrderId() {
            return packagesOrderId;
        }

        public void setPackagesOrderId(String packagesOrderId) {
            this.packagesOrderId = packagesOrderId;
        }

        public String getPackagesOrderNo() {
            return packagesOrderNo;
        }

        public void setPackagesOrderNo(String packagesOrderNo) {
            this.packagesOrderNo = packagesOrderNo;
        }
    }
}
