/*
 * Uses the same outer shape of info, code, object and refrsh as GAAddJiSuHuLiM. Its nested
 * ObjectBean carries medical rather than nursing service fields: id, name, amount and quick
 * service price. There is no logic beyond field access, and every field starts as null.
 */
package com.evnorix.guochuang.gcbean;

public class GAAddJiSuYuYueM {

    private String info;
    private String code;
    /**
     * Stored by reference with no copy and no null check. Clearing it with setObject(null) makes
     * getObject return null, and callers reading its fields must guard against that.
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

    public static class ObjectBean {
        private String medicalServiceAmount;
        private String medicalServiceId;
        private String medicalServiceName;
        /**
         * Named the same as the field in GAAddJiSuHuLiM.ObjectBean, but the two are unrelated
         * classes. No value is shared between them, and either one can be set without affecting
         * the other.
         */
        private String quickServicePrice;

        public String getMedicalServiceAmount() {
            return medicalServiceAmount;
        }

        public void setMedicalServiceAmount(String medicalServiceAmount) {
            this.medicalServiceAmount = medicalServiceAmount;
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

        public String getQuickServicePrice() {
            return quickServicePrice;
        }

        public void setQuickServicePrice(String quickServicePrice) {
            this.quickServicePrice = quickServicePrice;
        }
    }
}
