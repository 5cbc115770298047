/*
 * Wraps an ObjectBean describing one account: identity and contact strings, location names,
 * balance, points and counts, three is-prefixed flags, and an optional nested NurseBean. Every
 * scalar is a String stored exactly as set, with no conversion to numbers or booleans, so callers
 * decide how to read values such as isDoctor or packagesOrderCount. Reading the nurse id needs two
 * null-prone hops, getObject() then getNurse(), before getNurseId().
 */
package com.evnorix.guochuang.gcbean;

public class UserInfoM {

    /**
     * Null on a fresh instance; every read through getObject() needs that checked first.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String accountInfoId;
        private String balance;
        private String cityName;
        private String districtName;
        private String identityUserName;
        /**
         * isDoctor, isNurse and isPass are Strings, not booleans, so testing them means comparing
         * text, and an unset flag is null rather than false.
         */
        private String isDoctor;
        private String isNurse;
        private String isPass;
        private String mobile;
        private String nickName;
        /**
         * A separate object that stays null when unset, independent of the isNurse flag; nothing
         * here keeps the two consistent.
         */
        private NurseBean nurse;
        /**
         * Counts such as packagesOrderCount and ucouponCount are kept as text, so arithmetic on
         * them requires parsing, which fails on null or non-digit input; for example,
         * Integer.parseInt(null) throws NumberFormatException.
         */
        private String packagesOrderCount;
        private String points;
        private String ucouponCount;
        private String userHead;

        public String getAccountInfoId() {
            return accountInfoId;
        }

        public void setAccountInfoId(String accountInfoId) {
            this.accountInfoId = accountInfoId;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getIdentityUserName() {
            return identityUserName;
        }

        public void setIdentityUserName(String identityUserName) {
            this.identityUserName = identityUserName;
        }

        public String getIsDoctor() {
            return isDoctor;
        }

        public void setIsDoctor(String isDoctor) {
            this.isDoctor = isDoctor;
        }

        public String getIsNurse() {
            return isNurse;
        }

        public void setIsNurse(String isNurse) {
            this.isNurse = isNurse;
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

        public NurseBean getNurse() {
            return nurse;
        }

        public void setNurse(NurseBean nurse) {
            this.nurse = nurse;
        }

        public String getPackagesOrderCount() {
            return packagesOrderCount;
        }

        public void setPackagesOrderCount(String packagesOrderCount) {
            this.packagesOrderCount = packagesOrderCount;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getUcouponCount() {
            return ucouponCount;
        }

        public void setUcouponCount(String ucouponCount) {
            this.ucouponCount = ucouponCount;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        /**
         * Holds only nurseId; it is static, so it can be built on its own and then passed to
         * setNurse.
         */
        public static class NurseBean {

            private String nurseId;

            public String getNurseId() {
                return nurseId;
            }

            public void setNurseId(String nurseId) {
                this.nurseId = nurseId;
            }
        }
    }
}
