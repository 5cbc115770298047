/*
 * Holds the reply to an order submission: a top-level info string and, under object, a single
 * drugOrderId string. info sits beside object rather than inside it, so it can be read even when
 * object is null.
 */
package com.evnorix.guochuang.gcbean;

public class GAYaoPinSubmitReturnM {

    private String info;
    private ObjectBean object;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String drugOrderId;

        public String getDrugOrderId() {
            return drugOrderId;
        }

        public void setDrugOrderId(String drugOrderId) {
            this.drugOrderId = drugOrderId;
        }
    }
}
