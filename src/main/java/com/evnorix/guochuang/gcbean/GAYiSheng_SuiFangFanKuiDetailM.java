/*
 * Gathers one follow-up record and its context into five sibling beans under object. They are the
 * account's user name, the doctor's doctorHead string, the follow-up itself, the medical service
 * name, and the service order's address, date and number. Each sibling is set and read on its own,
 * so any of them may be null while the others are present, and callers that combine two must check
 * both. The follow-up bean holds condition, evaluation, remark, image and image remark strings.
 * Nothing here ties images to their remarks or parses dates.
 */
package com.evnorix.guochuang.gcbean;

public class GAYiSheng_SuiFangFanKuiDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * These five references are independent. Setting one never touches another, and no method
         * builds or checks the whole group.
         */
        private AccountInfoBean accountInfo;
        private DoctorBean doctor;
        private FollowUpBean followUp;
        private MedicalServiceBean medicalService;
        private MedicalServiceOrderBean medicalServiceOrder;

        public AccountInfoBean getAccountInfo() {
            return accountInfo;
        }

        public void setAccountInfo(AccountInfoBean accountInfo) {
            this.accountInfo = accountInfo;
        }

        public DoctorBean getDoctor() {
            return doctor;
        }

        public void setDoctor(DoctorBean doctor) {
            this.doctor = doctor;
        }

        public FollowUpBean getFollowUp() {
            return followUp;
        }

        public void setFollowUp(FollowUpBean followUp) {
            this.followUp = followUp;
        }

        public MedicalServiceBean getMedicalService() {
            return medicalService;
        }

        public void setMedicalService(MedicalServiceBean medicalService) {
            this.medicalService = medicalService;
        }

        public MedicalServiceOrderBean getMedicalServiceOrder() {
            return medicalServiceOrder;
        }

        public void setMedicalServiceOrder(MedicalServiceOrderBean medicalServiceOrder) {
            this.medicalServiceOrder = medicalServiceOrder;
        }

        /**
         * Only the user name is carried for the account, not a full account record.
         */
        public static class AccountInfoBean {

            private String userName;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        public static class DoctorBean {

            private String doctorHead;

            public String getDoctorHead() {
                return doctorHead;
            }

            public void setDoctorHead(String doctorHead) {
                this.doctorHead = doctorHead;
            }
        }

        /**
         * Holds the follow-up content. Every field is free text passed through as received.
         */
        public static class FollowUpBean {

            private String conditions;
            /**
             * evaluate is text, not a numeric type, so a value like "5" must be parsed before any
             * comparison.
             */
            private String evaluate;
            /**
             * imgs and imgsRemark are two separate strings. This class neither defines nor
             * enforces how entries in one line up with the other.
             */
            private String imgs;
            private String imgsRemark;
            private String remark;

            public String getConditions() {
                return conditions;
            }

            public void setConditions(String conditions) {
                this.conditions = conditions;
            }

            public String getEvaluate() {
                return evaluate;
            }

            public void setEvaluate(String evaluate) {
                this.evaluate = evaluate;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getImgsRemark() {
                return imgsRemark;
            }

            public void setImgsRemark(String imgsRemark) {
                this.imgsRemark = imgsRemark;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        public static class MedicalServiceBean {

            private String medicalServiceName;

            public String getMedicalServiceName() {
                return medicalServiceName;
            }

            public void setMedicalServiceName(String medicalServiceName) {
                this.medicalServiceName = medicalServiceName;
            }
        }

        /**
         * Only three order fields are carried here: address, createDate and medicalServiceNo. All
         * are strings, and no date parsing happens.
         */
        public static class MedicalServiceOrderBean {

            private String address;
            private String createDate;
            /**
             * medicalServiceNo is a string, so any leading zeros or letters in the number are kept
             * exactly.
             */
            private String medicalServiceNo;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getMedicalServiceNo() {
                return medicalServiceNo;
            }

            public void setMedicalServiceNo(String medicalServiceNo) {
                this.medicalServiceNo = medicalServiceNo;
            }
        }
    }
}
