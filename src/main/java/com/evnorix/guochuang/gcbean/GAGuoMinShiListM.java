/*
 * Wraps a list of allergy history records in the common info, code, object and refrsh envelope.
 * Data is reached in two steps: getObject returns the ObjectBean, and getAllergyHistoryList
 * returns its list of AllergyHistoryListBean entries. No step filters, sorts or copies anything,
 * so element order and duplicates are exactly what was set.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAGuoMinShiListM {

    private String info;
    private String code;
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
         * Kept as the exact List instance passed in, with no defensive copy and no empty-list
         * default. An unset list stays null, and adding to the returned list changes the stored
         * one.
         */
        private List<AllergyHistoryListBean> allergyHistoryList;

        public List<AllergyHistoryListBean> getAllergyHistoryList() {
            return allergyHistoryList;
        }

        public void setAllergyHistoryList(List<AllergyHistoryListBean> allergyHistoryList) {
            this.allergyHistoryList = allergyHistoryList;
        }

        /**
         * Each entry has four String fields. accountInfoId and allergyHistoryId are plain text,
         * and this class never checks them for uniqueness or non-emptiness.
         */
        public static class AllergyHistoryListBean {
            private String accountInfoId;
            private String allergyHistoryId;
            private String allergyHistoryTitle;
            /**
             * Stored as plain text with no format parsing. Sorting entries by this field compares
             * characters, not dates, unless the caller converts it first.
             */
            private String createDate;

            public String getAccountInfoId() {
                return accountInfoId;
            }

            public void setAccountInfoId(String accountInfoId) {
                this.accountInfoId = accountInfoId;
            }

            public String getAllergyHistoryId() {
                return allergyHistoryId;
            }

            public void setAllergyHistoryId(String allergyHistoryId) {
                this.allergyHistoryId = allergyHistoryId;
            }

            public String getAllergyHistoryTitle() {
                return allergyHistoryTitle;
            }

            public void setAllergyHistoryTitle(String allergyHistoryTitle) {
                this.allergyHistoryTitle = allergyHistoryTitle;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
