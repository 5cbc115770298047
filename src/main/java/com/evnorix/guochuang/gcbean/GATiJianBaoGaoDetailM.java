/*
 * Holds one report under ObjectBean, made of three parts: a userInfo record of five identity
 * fields, a physical record holding one imgs String, and a physicalDetailsList of title and value
 * pairs. Each part is set and read on its own, so any of them can be null while the others are
 * present. UserInfoBean is reused by GATiJianDetailM, so changing its fields changes that holder
 * too. All values are Strings stored as given.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GATiJianBaoGaoDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private UserInfoBean userInfo;
        private PhysicalBean physical;
        /**
         * Entries stay in the order they were placed in; nothing here sorts them or removes
         * duplicate titles.
         */
        private List<PhysicalDetailsListBean> physicalDetailsList;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public PhysicalBean getPhysical() {
            return physical;
        }

        public void setPhysical(PhysicalBean physical) {
            this.physical = physical;
        }

        public List<PhysicalDetailsListBean> getPhysicalDetailsList() {
            return physicalDetailsList;
        }

        public void setPhysicalDetailsList(List<PhysicalDetailsListBean> physicalDetailsList) {
            this.physicalDetailsList = physicalDetailsList;
        }

        public static class UserInfoBean {

            private String identityUserName;
            /**
             * identityNo is kept as plain text and never masked here, so anything that logs or
             * shows it prints it in full.
             */
            private String identityNo;
            private String sex;
            private String birthday;
            /**
             * age and birthday are stored separately and never checked against each other, so they
             * can disagree.
             */
            private String age;

            public String getIdentityUserName() {
                return identityUserName;
            }

            public void setIdentityUserName(String identityUserName) {
                this.identityUserName = identityUserName;
            }

            public String getIdentityNo() {
                return identityNo;
            }

            public void setIdentityNo(String identityNo) {
                this.identityNo = identityNo;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }
        }

        public static class PhysicalBean {

            /**
             * imgs is one String; nothing here splits it into several images.
             */
            private String imgs;

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }
        }

        public static class PhysicalDetailsListBean {

            /**
             * Each pair is kept as given, and physicalDetailsValue is text, so numeric ranges or
             * units are not checked.
             */
            private String physicalDetailsTitle;
            private String physicalDetailsValue;

            public String getPhysicalDetailsTitle() {
                return physicalDetailsTitle;
            }

            public void setPhysicalDetailsTitle(String physicalDetailsTitle) {
                this.physicalDetailsTitle = physicalDetailsTitle;
            }

            public String getPhysicalDetailsValue() {
                return physicalDetailsValue;
            }

            public void setPhysicalDetailsValue(String physicalDetailsValue) {
                this.physicalDetailsValue = physicalDetailsValue;
            }
        }
    }
}
