/*
 * Each of the three parts under ObjectBean, account details, an identity holding a card number and
 * the record, is set and read on its own. None is created by default, so any of them may be null
 * when read, and callers must check each before use.
 */
package com.evnorix.guochuang.gcbean;

/**
 * One medical record with its patient; the record is in the record list's form.
 */
public class GAMyBingLiDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private AccountInfoBean accountInfo;
        private IdentityBean identity;
        /**
         * Changing the fields of GAMyBingLiListM.ObjectBean.PhysicalListBean changes this record
         * too, since both classes use that one type.
         */
        private GAMyBingLiListM.ObjectBean.PhysicalListBean medicalRecord;

        public AccountInfoBean getAccountInfo() {
            return accountInfo;
        }

        public void setAccountInfo(AccountInfoBean accountInfo) {
            this.accountInfo = accountInfo;
        }

        public IdentityBean getIdentity() {
            return identity;
        }

        public void setIdentity(IdentityBean identity) {
            this.identity = identity;
        }

        public GAMyBingLiListM.ObjectBean.PhysicalListBean getMedicalRecord() {
            return medicalRecord;
        }

        public void setMedicalRecord(GAMyBingLiListM.ObjectBean.PhysicalListBean medicalRecord) {
            this.medicalRecord = medicalRecord;
        }

        public static class AccountInfoBean {

            private String userName;
            private String sex;
            private String birthday;
            /**
             * age is stored as its own String next to birthday; nothing here derives one from the
             * other, so the two can disagree if only one is set.
             */
            private String age;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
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

        public static class IdentityBean {

            /**
             * cardNo is kept as text, which keeps any leading zeros or letters a numeric type
             * would lose.
             */
            private String cardNo;

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }
        }
    }
}
