/*
 * Holds the reply listing a nurse's booked service orders, where object carries the list. Each
 * order gives its id and number, the service name, the arrival date, the address, the booking
 * user's name and head image, and a status. Every field is a string with a plain getter and
 * setter.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAHuShi_YuYueOrderListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Null until set, so a reader checks it before looping or counting.
         */
        private List<MyNursingServiceOrderListBean> myNursingServiceOrderList;

        public List<MyNursingServiceOrderListBean> getMyNursingServiceOrderList() {
            return myNursingServiceOrderList;
        }

        public void setMyNursingServiceOrderList(List<MyNursingServiceOrderListBean> myNursingServiceOrderList) {
            this.myNursingServiceOrderList = myNursingServiceOrderList;
        }

        public static class MyNursingServiceOrderListBean {

            /**
             * The order id identifies the record, while the service number beside it is a separate
             * string.
             */
            private String nursingServiceOrderId;
            private String nursingServiceNo;
            private String nursingServiceName;
            /**
             * A date kept as text, with no format enforced here.
             */
            private String arrivalDate;
            private String address;
            private String userName;
            /**
             * An image path kept as given; no base path is added in this class.
             */
            private String userHead;
            /**
             * The order status as a string. This class maps it to nothing, so screens compare its
             * text.
             */
            private String status;

            public String getNursingServiceOrderId() {
                return nursingServiceOrderId;
            }

            public void setNursingServiceOrderId(String nursingServiceOrderId) {
                this.nursingServiceOrderId = nursingServiceOrderId;
            }

            public String getNursingServiceNo() {
                return nursingServiceNo;
            }

            public void setNursingServiceNo(String nursingServiceNo) {
                this.nursingServiceNo = nursingServiceNo;
            }

            public String getNursingServiceName() {
                return nursingServiceName;
            }

            public void setNursingServiceName(String nursingServiceName) {
                this.nursingServiceName = nursingServiceName;
            }

            public String getArrivalDate() {
                return arrivalDate;
            }

            public void setArrivalDate(String arrivalDate) {
                this.arrivalDate = arrivalDate;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserHead() {
                return userHead;
            }

            public void setUserHead(String userHead) {
                this.userHead = userHead;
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
