/*
 * Carries a list of MedicalServiceOrderListBean records inside one ObjectBean under the object
 * field; each record holds twelve String values covering address, two amounts, arrivalDate, doctor
 * and user head and name, service name and number, order id and status. Reading goes getObject(),
 * getMedicalServiceOrderList(), then each record's getters. Its layout matches
 * HuanZheHuLiOrderListM, but it adds doctor, user, address and payAmount fields, so the two record
 * types are not interchangeable.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class HuanZheYuYueOrderListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The setter keeps the given list, not a copy; null and empty lists are both accepted.
         */
        private List<MedicalServiceOrderListBean> medicalServiceOrderList;

        public List<MedicalServiceOrderListBean> getMedicalServiceOrderList() {
            return medicalServiceOrderList;
        }

        public void setMedicalServiceOrderList(List<MedicalServiceOrderListBean> medicalServiceOrderList) {
            this.medicalServiceOrderList = medicalServiceOrderList;
        }

        public static class MedicalServiceOrderListBean {

            /**
             * address is one String, not split into parts.
             */
            private String address;
            /**
             * amount and payAmount are held apart and both as Strings; nothing here derives one
             * from the other or checks them, so a caller comparing them must parse both and handle
             * null.
             */
            private String amount;
            private String arrivalDate;
            /**
             * Doctor and user fields come in head and name pairs set independently, so one may be
             * filled while its partner stays null.
             */
            private String doctorHead;
            private String doctorName;
            private String medicalServiceName;
            private String medicalServiceNo;
            /**
             * medicalServiceOrderId and medicalServiceNo are separate Strings with no link
             * enforced here.
             */
            private String medicalServiceOrderId;
            private String payAmount;
            /**
             * status is raw text; interpreting its values is left to callers.
             */
            private String status;
            private String userHead;
            private String userName;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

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

            public String getDoctorHead() {
                return doctorHead;
            }

            public void setDoctorHead(String doctorHead) {
                this.doctorHead = doctorHead;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public void setDoctorName(String doctorName) {
                this.doctorName = doctorName;
            }

            public String getMedicalServiceName() {
                return medicalServiceName;
            }

            public void setMedicalServiceName(String medicalServiceName) {
                this.medicalServiceName = medicalServiceName;
            }

            public String getMedicalServiceNo() {
                return medicalServiceNo;
            }

            public void setMedicalServiceNo(String medicalServiceNo) {
                this.medicalServiceNo = medicalServiceNo;
            }

            public String getMedicalServiceOrderId() {
                return medicalServiceOrderId;
            }

            public void setMedicalServiceOrderId(String medicalServiceOrderId) {
                this.medicalServiceOrderId = medicalServiceOrderId;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUserHead() {
                return userHead;
            }

            public void setUserHead(String userHead) {
                this.userHead = userHead;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
