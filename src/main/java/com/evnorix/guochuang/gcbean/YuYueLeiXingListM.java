/*
 * Plain data holder for a response that carries a list of MedicalServiceListBean entries inside an
 * ObjectBean, next to three top-level strings. The classes have only fields and get/set pairs,
 * with no validation or parsing. Any reference field stays null until it is set.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class YuYueLeiXingListM {

    private String info;
    private String code;
    private ObjectBean object;
    /**
     * Like info and code, this is stored as given and never interpreted by this class.
     */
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
         * Stored by reference. The getter hands back the same list the setter received, and it
         * stays null if nothing was set.
         */
        private List<MedicalServiceListBean> medicalServiceList;

        public List<MedicalServiceListBean> getMedicalServiceList() {
            return medicalServiceList;
        }

        public void setMedicalServiceList(List<MedicalServiceListBean> medicalServiceList) {
            this.medicalServiceList = medicalServiceList;
        }

        /**
         * Holds a subset of the fields found in the detail bean's MedicalServiceBean. All of them
         * are Strings, so primaryPrice and saleCount need parsing before any arithmetic.
         */
        public static class MedicalServiceListBean {

            private String saleCount;
            private String remark;
            private String icon;
            private String primaryPrice;
            private String medicalServiceName;
            private String medicalServiceId;

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getPrimaryPrice() {
                return primaryPrice;
            }

            public void setPrimaryPrice(String primaryPrice) {
                this.primaryPrice = primaryPrice;
            }

            public String getMedicalServiceName() {
                return medicalServiceName;
            }

            public void setMedicalServiceName(String medicalServiceName) {
                this.medicalServiceName = medicalServiceName;
            }

            public String getMedicalServiceId() {
                return medicalServiceId;
            }

            public void setMedicalServiceId(String medicalServiceId) {
                this.medicalServiceId = medicalServiceId;
            }
        }
    }
}
