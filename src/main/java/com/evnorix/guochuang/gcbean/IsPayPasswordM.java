/*
 * Holds a single String flag, ispwd, inside an ObjectBean under the object field; it is text, not
 * a boolean, so callers compare its value themselves and must handle null.
 */
package com.evnorix.guochuang.gcbean;

public class IsPayPasswordM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String ispwd;

        public String getIspwd() {
            return ispwd;
        }

        public void setIspwd(String ispwd) {
            this.ispwd = ispwd;
        }
    }
}
