/*
 * Holds one profile under ObjectBean as twelve String fields, from address and age through
 * identity, contact, work and marital details to sex. The fields sit directly on ObjectBean with
 * no inner record. Nothing is parsed or checked, and every field is null until its setter runs.
 */
package com.evnorix.guochuang.gcbean;

public class GAWoDeZiLiaoM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String address;
        /**
         * age is text, so comparing ages needs parsing first, and it is never checked against any
         * birth date.
         */
        private String age;
        private String companyName;
        /**
         * identityNo and mobile are stored in full with no masking, so any screen or log that
         * prints them shows the whole value.
         */
        private String identityNo;
        private String identityUserName;
        /**
         * maritalStatus and sex are free Strings with no allowed values enforced, so code that
         * maps them to labels needs a default case.
         */
        private String maritalStatus;
        private String mobile;
        private String nationality;
        /**
         * nickName and identityUserName are separate fields, and setting one never changes the
         * other.
         */
        private String nickName;
        private String occupationName;
        private String positionName;
        private String sex;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public String getIdentityUserName() {
            return identityUserName;
        }

        public void setIdentityUserName(String identityUserName) {
            this.identityUserName = identityUserName;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getOccupationName() {
            return occupationName;
        }

        public void setOccupationName(String occupationName) {
            this.occupationName = occupationName;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
