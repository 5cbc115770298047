/*
 * Holds a response wrapper of code, refrsh and info strings plus an ObjectBean with a list of
 * FollowUpListBean records, each made of thirteen String fields. Accessors only store and return
 * their field, with no validation or conversion, so unset fields read as null. A record is reached
 * through getObject(), then getFollowUpList(), then the element, and each step can give null.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAYiSheng_SuiFangListM {

    /**
     * Null until setObject is called; check it before reading the list.
     */
    private ObjectBean object;
    private String code;
    /**
     * Field and accessors share the spelling refrsh and must keep matching.
     */
    private String refrsh;
    private String info;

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
         * Stored by reference: the setter keeps the caller's list, so later edits to it show
         * through getFollowUpList; null and empty lists pass unchecked.
         */
        private List<FollowUpListBean> followUpList;

        public List<FollowUpListBean> getFollowUpList() {
            return followUpList;
        }

        public void setFollowUpList(List<FollowUpListBean> followUpList) {
            this.followUpList = followUpList;
        }

        public static class FollowUpListBean {

            private String accountInfoId;
            /**
             * createDate and medicalServiceOrderDate are two separate text fields; neither is
             * parsed or checked against the other.
             */
            private String createDate;
            private String doctorHead;
            private String doctorName;
            /**
             * followUpId and followUpNo are independent strings; nothing here derives one from the
             * other.
             */
            private String followUpId;
            private String followUpNo;
            private String imgsRemark;
            /**
             * A String, not a boolean; getIsNeedImgs returns the text unchanged, so callers
             * compare its value themselves and must handle null.
             */
            private String isNeedImgs;
            private String medicalServiceNo;
            private String medicalServiceOrderDate;
            /**
             * Plain text with no fixed set of allowed values enforced; any string, or null, is
             * kept as given.
             */
            private String status;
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
