/*
 * Holds a response with text fields info, code and refrsh, plus an ObjectBean whose only content
 * is a list of MedicalServiceListBean entries. Each entry carries ids, a name, an icon, a
 * primaryPrice, a remark, a saleCount and a status. All of them are plain String values, with no
 * parsing or checks. Callers reach the entries through getObject().getMedicalServiceList(). Any
 * level may be null when nothing was set, so each step needs a null check.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAYiSheng_YuYueSheZhiM {

    private String info;
    private String code;
    /**
     * Null until setObject is called. getObject returns this same instance, so edits made through
     * it change this response.
     */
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

    /**
     * Wrapper with one field. getMedicalServiceList returns the stored list itself, not a copy, so
     * adding or removing items through it changes what later callers see.
     */
    public static class ObjectBean {
        private List<MedicalServiceListBean> medicalServiceList;

        public List<MedicalServiceListBean> getMedicalServiceList() {
            return medicalServiceList;
        }

        public void setMedicalServiceList(List<MedicalServiceListBean> medicalServiceList) {
            this.medicalServiceList = medicalServiceList;
        }

        public static class MedicalServiceListBean {

            private String doctorMedicalServiceId;
            private String icon;
            private String medicalServiceId;
            private String medicalServiceName;
            /**
             * primaryPrice and saleCount are Strings, so callers must parse them before any
             * arithmetic or numeric sorting and must handle null or non-numeric text. Sorting the
             * raw text puts "10" before "9".
             */
            private String primaryPrice;
            private String remark;
            private String saleCount;
            private String status;

            public String getDoctorMedicalServiceId() {
                return doctorMedicalServiceId;
            }

            public void setDoctorMedicalServiceId(String doctorMedicalServiceId) {
                this.doctorMedicalServiceId = doctorMedicalServiceId;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getMedicalServiceId() {
                return medicalServiceId;
            }

            public void setMedicalServiceId(String medicalServiceId) {
                this.medicalServiceId = medicalServiceId;
            }

            public String getMedicalServiceName() {
                return medicalServiceName;
            }

            public void setMedicalServiceName(String medicalServiceName) {
                this.medicalServiceName = medicalServiceName;
            }

            public String getPrimaryPrice() {
                return primaryPrice;
            }

            public void setPrimaryPrice(String primaryPrice) {
                this.primaryPrice = primaryPrice;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
