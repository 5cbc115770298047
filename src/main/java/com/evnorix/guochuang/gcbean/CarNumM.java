/*
 * Wraps a single count, held as a string inside object. Both object and count stay null until set,
 * so a reader checks them and parses count before doing arithmetic.
 */
package com.evnorix.guochuang.gcbean;

public class CarNumM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
