/*
 * Holds one record inside an ObjectBean under the object field: account identifiers, type and pass
 * flag, doctor and nurse ids, mobile, nickname, two tokens and a head image value, all as Strings.
 * Nothing here checks or derives any value, so callers must test each one for null before use.
 */
package com.evnorix.guochuang.gcbean;

public class LoginM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String accountInfoId;
        /**
         * accountType and isPass are text, not an enum or boolean, so branching on them means
         * comparing String values outside this class.
         */
        private String accountType;
        /**
         * doctorId and nurseId are separate fields set independently; nothing here ensures only
         * one is filled or ties either to accountType.
         */
        private String doctorId;
        private String isPass;
        private String mobile;
        private String nickName;
        private String nurseId;
        /**
         * rongToken and token are distinct values held side by side; neither setter touches the
         * other.
         */
        private String rongToken;
        private String token;
        private String userHead;

        public String getAccountInfoId() {
            return accountInfoId;
        }

        public void setAccountInfoId(String accountInfoId) {
            this.accountInfoId = accountInfoId;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getIsPass() {
            return isPass;
        }

        public void setIsPass(String isPass) {
            this.isPass = isPass;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNurseId() {
            return nurseId;
        }

        public void setNurseId(String nurseId) {
            this.nurseId = nurseId;
        }

        public String getRongToken() {
            return rongToken;
        }

        public void setRongToken(String rongToken) {
            this.rongToken = rongToken;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }
    }
}
