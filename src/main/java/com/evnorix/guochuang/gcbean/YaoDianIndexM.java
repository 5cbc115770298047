/*
 * Wraps an ObjectBean whose drugs list holds DrugsBean rows, each with an amount, ids and names,
 * an imgs String and a userDrugCount, all as Strings. Reaching a row goes through getObject() and
 * getDrugs(), and each is null until its setter runs.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class YaoDianIndexM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The setter keeps the given list reference, so getDrugs returns that same list, and
         * changes made through it alter this bean.
         */
        private List<DrugsBean> drugs;

        public List<DrugsBean> getDrugs() {
            return drugs;
        }

        public void setDrugs(List<DrugsBean> drugs) {
            this.drugs = drugs;
        }

        /**
         * Static, so rows are created without an ObjectBean instance; imgs is one String and
         * userDrugCount is text, and parsing the count with Integer.parseInt throws
         * NumberFormatException on null or non-digit text, so callers must handle such values.
         */
        public static class DrugsBean {

            private String amount;
            private String drugId;
            private String drugName;
            private String imgs;
            private String pharmacyName;
            private String userDrugCount;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getDrugId() {
                return drugId;
            }

            public void setDrugId(String drugId) {
                this.drugId = drugId;
            }

            public String getDrugName() {
                return drugName;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getPharmacyName() {
                return pharmacyName;
            }

            public void setPharmacyName(String pharmacyName) {
                this.pharmacyName = pharmacyName;
            }

            public String getUserDrugCount() {
                return userDrugCount;
            }

            public void setUserDrugCount(String userDrugCount) {
                this.userDrugCount = userDrugCount;
            }
        }
    }
}
