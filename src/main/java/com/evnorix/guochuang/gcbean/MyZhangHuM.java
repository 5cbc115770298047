/*
 * Wraps one ObjectBean holding a balance and a points value, both kept as Strings with no parsing.
 */
package com.evnorix.guochuang.gcbean;

public class MyZhangHuM {

    /**
     * Null until setObject runs, so getObject().getBalance() throws NullPointerException on an
     * unset wrapper.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String balance;
        private String points;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
