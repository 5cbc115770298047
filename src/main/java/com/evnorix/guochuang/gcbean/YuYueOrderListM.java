/*
 * Holds an appointment list reply whose object is itself the list, with no wrapper bean between,
 * so getObject() yields the entries directly, or null if never set. Each entry is a flat set of
 * Strings for one appointment at a store.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class YuYueOrderListM {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The detail bean YuYueOrderDetailM has no such field, so among these beans appointmentId
         * exists only on list entries.
         */
        private String appointmentId;
        private String appointmentNo;
        private String arrivalDate;
        private String status;
        private String storeAddress;
        private String storeHead;
        private String storeName;

        public String getAppointmentId() {
            return appointmentId;
        }

        public void setAppointmentId(String appointmentId) {
            this.appointmentId = appointmentId;
        }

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
