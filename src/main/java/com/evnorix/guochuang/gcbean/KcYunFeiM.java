/*
 * Holds a single freight value as a String in an ObjectBean under the object field; GAYunFeiM
 * extends this class and so shares the same shape.
 */
package com.evnorix.guochuang.gcbean;

public class KcYunFeiM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String freight;

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }
    }
}
