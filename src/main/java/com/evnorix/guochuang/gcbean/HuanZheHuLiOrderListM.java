/*
 * Carries a list of MyNursingServiceOrderListBean records inside one ObjectBean under the object
 * field; each record holds amount, arrivalDate, nurse head and name, service name and number, an
 * order id and a status. Reading goes getObject(), getMyNursingServiceOrderList(), then each
 * record's getters. All values are Strings with no defaults, so each may be null until set.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class HuanZheHuLiOrderListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The setter stores the given list reference as is; an empty list and a null list are both
         * accepted and stay distinct.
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
             * amount is text, so totals or formatting need the caller to parse it and handle null
             * or non-numeric values.
             */
            private String amount;
            private String arrivalDate;
            private String nurseHead;
            private String nurseName;
            private String nursingServiceName;
            private String nursingServiceNo;
            /**
             * nursingServiceOrderId and nursingServiceNo are separate fields, so code that
             * identifies a record must pick one; nothing here ties them together.
             */
            private String nursingServiceOrderId;
            /**
             * status is a raw String, so any mapping from its value to a label or action lives
             * outside this class.
             */
            private String status;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getArrivalDate() {
                return arrivalDate;
            }

            public void setArrivalDate(String arrivalDate) {
                this.arrivalDate = arrivalDate;
            }

            public String getNurseHead() {
                return nurseHead;
            }

            public void setNurseHead(String nurseHead) {
                this.nurseHead = nurseHead;
            }

            public String getNurseName() {
                return nurseName;
            }

            public void setNurseName(String nurseName) {
                this.nurseName = nurseName;
            }

            public String getNursingServiceName() {
                return nursingServiceName;
            }

            public void setNursingServiceName(String nursingServiceName) {
                this.nursingServiceName = nursingServiceName;
            }

            public String getNursingServiceNo() {
                return nursingServiceNo;
            }

            public void setNursingServiceNo(String nursingServiceNo) {
                this.nursingServiceNo = nursingServiceNo;
            }

            public String getNursingServiceOrderId() {
                return nursingServiceOrderId;
            }

            public void setNursingServiceOrderId(String nursingServiceOrderId) {
                this.nursingServiceOrderId = nursingServiceOrderId;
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
