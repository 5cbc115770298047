/*
 * Carries a list of nursing service rows inside the common info, code, object and refrsh envelope.
 * Each NurseNursingServiceListBean row repeats the same five price fields found in
 * GAHuLiLeiXingDetailM.ObjectBean, together with an id, a name, ownedStatus and saleCount. Values
 * pass through plain getters and setters. No lookup by id, de-duplication or price selection
 * happens in this class.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAHuShiHuLiSheZhiM {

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
         * The list reference is kept as given and may be null. Two rows with the same
         * nursingServiceId can coexist, because nothing here checks ids.
         */
        private List<NurseNursingServiceListBean> nurseNursingServiceList;

        public List<NurseNursingServiceListBean> getNurseNursingServiceList() {
            return nurseNursingServiceList;
        }

        public void setNurseNursingServiceList(List<NurseNursingServiceListBean> nurseNursingServiceList) {
            this.nurseNursingServiceList = nurseNursingServiceList;
        }

        /**
         * Static nested row type, created on its own without an outer GAHuShiHuLiSheZhiM.
         */
        public static class NurseNursingServiceListBean {
            /**
             * These prices mirror the price names in GAHuLiLeiXingDetailM.ObjectBean, but the
             * classes share no type or code. Renaming a field in one does not change the other.
             */
            private String deputySeniorPrice;
            private String graduationPrice;
            private String intermediatePrice;
            private String nursingServiceId;
            private String nursingServiceName;
            /**
             * Kept as free text. No set of allowed values is defined or enforced here, so any
             * comparison against expected status strings belongs to the caller.
             */
            private String ownedStatus;
            private String positiveAdvancedPrice;
            private String primaryPrice;
            /**
             * A count held as String. For example, "12" must be parsed before it can be compared
             * with or added to other counts, and a parse of null or non-numeric text would fail
             * outside this class.
             */
            private String saleCount;

            public String getDeputySeniorPrice() {
                return deputySeniorPrice;
            }

            public void setDeputySeniorPrice(String deputySeniorPrice) {
                this.deputySeniorPrice = deputySeniorPrice;
            }

            public String getGraduationPrice() {
                return graduationPrice;
            }

            public void setGraduationPrice(String graduationPrice) {
                this.graduationPrice = graduationPrice;
            }

            public String getIntermediatePrice() {
                return intermediatePrice;
            }

            public void setIntermediatePrice(String intermediatePrice) {
                this.intermediatePrice = intermediatePrice;
            }

            public String getNursingServiceId() {
                return nursingServiceId;
            }

            public void setNursingServiceId(String nursingServiceId) {
                this.nursingServiceId = nursingServiceId;
            }

            public String getNursingServiceName() {
                return nursingServiceName;
            }

            public void setNursingServiceName(String nursingServiceName) {
                this.nursingServiceName = nursingServiceName;
            }

            public String getOwnedStatus() {
                return ownedStatus;
            }

            public void setOwnedStatus(String ownedStatus) {
                this.ownedStatus = ownedStatus;
            }

            public String getPositiveAdvancedPrice() {
                return positiveAdvancedPrice;
            }

            public void setPositiveAdvancedPrice(String positiveAdvancedPrice) {
                this.positiveAdvancedPrice = positiveAdvancedPrice;
            }

            public String getPrimaryPrice() {
                return primaryPrice;
            }

            public void setPrimaryPrice(String primaryPrice) {
                this.primaryPrice = primaryPrice;
            }

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }
        }
    }
}
