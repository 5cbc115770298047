/*
 * Holds a response made of three String fields (info, code, refrsh) and one nested ObjectBean.
 * Each value is reached only through a plain getter and setter pair, with no validation, defaults
 * or derived values. The nested bean holds the nursing service id, name, amount and quick service
 * price.
 */
package com.evnorix.guochuang.gcbean;

public class GAAddJiSuHuLiM {

    private String info;
    private String code;
    /**
     * Null until setObject is called. getObject returns the same instance that was passed in, so
     * changes made through either reference are visible through both.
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
     * Static nested class, so it can be created without an outer instance. The amount and the
     * price are kept as String and are never parsed or range-checked here, so any arithmetic must
     * convert them first.
     */
    public static class ObjectBean {
        private String nursingServiceAmount;
        private String nursingServiceId;
        private String nursingServiceName;
        private String quickServicePrice;

        public String getNursingServiceAmount() {
            return nursingServiceAmount;
        }

        public void setNursingServiceAmount(String nursingServiceAmount) {
            this.nursingServiceAmount = nursingServiceAmount;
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

        public String getQuickServicePrice() {
            return quickServicePrice;
        }

        public void setQuickServicePrice(String quickServicePrice) {
            this.quickServicePrice = quickServicePrice;
        }
    }
}
