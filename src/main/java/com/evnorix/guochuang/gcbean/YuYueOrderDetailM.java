/*
 * Holds the reply for one appointment as a single ObjectBean of String fields. Status and both
 * dates are raw text, so mapping a status to a label or parsing a date happens outside this class,
 * and each getter returns null until its setter runs.
 */
package com.evnorix.guochuang.gcbean;

/**
 * One appointment at a store (HttpIp.YuYueOrderDetail).
 */
public class YuYueOrderDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Unlike the entries in YuYueOrderListM, this carries no appointmentId but adds
         * createDate, mobile and name.
         */
        private String appointmentNo;
        private String arrivalDate;
        private String createDate;
        private String mobile;
        private String name;
        private String status;
        private String storeAddress;
        private String storeHead;
        private String storeName;

        public String getAppointmentNo() {
            return appointmentNo;
        }

        public void setAppointmentNo(String appointmentNo) {
            this.appointmentNo = appointmentNo;
        }

        public String getArrivalDate() {
            return arrivalDate;
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getStoreHead() {
            return storeHead;
        }

        public void setStoreHead(String storeHead) {
            this.storeHead = storeHead;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
