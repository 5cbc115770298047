/*
 * Holds one booking under ObjectBean as flat Strings: ids and numbers, the service name, doctor
 * and hospital details, the user's name and head, dates, address, remark, two amounts and a
 * status, plus one rating object typed from YiShengXiangQingDetailM. Unlike
 * GAMyHuShiYuYueOrderDetailM, the order fields sit directly on ObjectBean rather than in a nested
 * order class. No value is parsed or checked, and each field is null until its setter runs.
 */
package com.evnorix.guochuang.gcbean;

/**
 * A doctor booking; its rating comes in the form of the doctor detail's ratings.
 */
public class GAMyYiShengYuYueOrderDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * medicalServiceOrderId and medicalServiceNo are separate fields with no link enforced
         * between them.
         */
        private String medicalServiceOrderId;
        private String medicalServiceNo;
        private String medicalServiceName;
        private String doctorName;
        /**
         * doctorHead and userHead are single Strings stored as given; nothing here loads or checks
         * them.
         */
        private String doctorHead;
        private String doctorLevelName;
        private String hospitalName;
        private String departmentName;
        /**
         * userName and userHead describe the booking user and are stored apart from the doctor
         * fields above.
         */
        private String userName;
        private String userHead;
        /**
         * arrivalDate and createDate are both text with no format check, so comparing them as
         * times needs a parse of each.
         */
        private String arrivalDate;
        private String createDate;
        private String address;
        private String remark;
        /**
         * amount and payAmount are kept apart, so any difference between them, e.g. amount "100"
         * and payAmount "80" give 20, must be computed by parsing both; the parse fails on null or
         * non-numeric text.
         */
        private String amount;
        private String payAmount;
        /**
         * status accepts any String; the class enforces no set of values.
         */
        private String status;
        /**
         * A single rating held in the list-item type MedicalServiceOrderEvaluateListBean; it is
         * null when none has been set, so read it only after a null check.
         */
        private YiShengXiangQingDetailM.ObjectBean.MedicalServiceOrderEvaluateListBean evaluateDetails;

        public String getMedicalServiceOrderId() {
            return medicalServiceOrderId;
        }

        public void setMedicalServiceOrderId(String medicalServiceOrderId) {
            this.medicalServiceOrderId = medicalServiceOrderId;
        }

        public String getMedicalServiceNo() {
            return medicalServiceNo;
        }

        public void setMedicalServiceNo(String medicalServiceNo) {
            this.medicalServiceNo = medicalServiceNo;
        }

        public String getMedicalServiceName() {
            return medicalServiceName;
        }

        public void setMedicalServiceName(String medicalServiceName) {
            this.medicalServiceName = medicalServiceName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorHead() {
            return doctorHead;
        }

        public void setDoctorHead(String doctorHead) {
            this.doctorHead = doctorHead;
        }

        public String getDoctorLevelName() {
            return doctorLevelName;
        }

        public void setDoctorLevelName(String doctorLevelName) {
            this.doctorLevelName = doctorLevelName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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

        public YiShengXiangQingDetailM.ObjectBean.MedicalServiceOrderEvaluateListBean getEvaluateDetails() {
            return evaluateDetails;
        }

        public void setEvaluateDetails(YiShengXiangQingDetailM.ObjectBean.MedicalServiceOrderEvaluateListBean evaluateDetails) {
            this.evaluateDetails = evaluateDetails;
        }
    }
}
