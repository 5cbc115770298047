/*
 * Holds one cashRate String under ObjectBean; it stays text, so using it in a calculation needs
 * parsing, and it is null until set.
 */
package com.evnorix.guochuang.gcbean;

public class GATiXianLiLvM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String cashRate;

        public String getCashRate() {
            return cashRate;
        }

        public void setCashRate(String cashRate) {
            this.cashRate = cashRate;
        }
    }
}
