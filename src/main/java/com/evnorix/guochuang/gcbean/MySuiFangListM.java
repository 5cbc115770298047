/*
 * Holds a response with the strings info, code and refrsh and an ObjectBean wrapping a list of
 * FollowUpListBean entries. Each entry pairs a followUpId and followUpNo with a medicalServiceNo.
 * It also carries doctor and user name and head fields, a status, two date strings and
 * image-related fields, all stored and returned unchanged. Callers reach the entries through
 * getObject().getFollowUpList() and must check each level for null.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class MySuiFangListM {

    private String info;
    private String code;
    /**
     * Null until setObject runs. The getter returns the same instance.
     */
    private ObjectBean object;
    private String refrsh;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public String getRefrsh() {
        return refrsh;
    }

    public void setRefrsh(String refrsh) {
        this.refrsh = refrsh;
    }

    public static class ObjectBean {
        /**
         * Returned as stored, not copied. Both null and an empty list yield no entries, and only
         * null needs a guard before iterating.
         */
        private List<FollowUpListBean> followUpList;

        public List<FollowUpListBean> getFollowUpList() {
            return followUpList;
        }

        public void setFollowUpList(List<FollowUpListBean> followUpList) {
            this.followUpList = followUpList;
        }

        public static class FollowUpListBean {

            /**
             * accountInfoId is stored as text, so ids must be compared with equals, not ==.
             */
            private String accountInfoId;
            /**
             * createDate and medicalServiceOrderDate are unparsed strings, so their format is
             * whatever was set. Sorting them as text orders correctly only if that format is
             * fixed-width.
             */
            private String createDate;
            private String doctorHead;
            private String doctorName;
            /**
             * followUpId and followUpNo are two separate strings, and nothing here keeps them
             * consistent.
             */
            private String followUpId;
            private String followUpNo;
            private String imgsRemark;
            /**
             * isNeedImgs is a String, not a boolean, so checks must compare its text and handle
             * null. imgsRemark is kept independently of it.
             */
            private String isNeedImgs;
            private String medicalServiceNo;
            private String medicalServiceOrderDate;
            /**
             * status is free text, and the class maps no values to meanings, so every caller
             * comparing it must use the same literals.
             */
            private String status;
            /**
             * userHead and doctorHead are separate per entry, and either may be null without
             * affecting the other.
             */
            private String userHead;
            private String userName;

            public String getAccountInfoId() {
                return accountInfoId;
            }

            public void setAccountInfoId(String accountInfoId) {
                this.accountInfoId = accountInfoId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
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

            public String getFollowUpId() {
                return followUpId;
            }

            public void setFollowUpId(String followUpId) {
                this.followUpId = followUpId;
            }

            public String getFollowUpNo() {
                return followUpNo;
            }

            public void setFollowUpNo(String followUpNo) {
                this.followUpNo = followUpNo;
            }

            public String getImgsRemark() {
                return imgsRemark;
            }

            public void setImgsRemark(String imgsRemark) {
                this.imgsRemark = imgsRemark;
            }

            public String getIsNeedImgs() {
                return isNeedImgs;
            }

            public void setIsNeedImgs(String isNeedImgs) {
                this.isNeedImgs = isNeedImgs;
            }

            public String getMedicalServiceNo() {
                return medicalServiceNo;
            }

            public void setMedicalServiceNo(String medicalServiceNo) {
                this.medicalServiceNo = medicalServiceNo;
            }

            public String getMedicalServiceOrderDate() {
                return medicalServiceOrderDate;
            }

            public void setMedicalServiceOrderDate(String medicalServiceOrderDate) {
                this.medicalServiceOrderDate = medicalServiceOrderDate;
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
