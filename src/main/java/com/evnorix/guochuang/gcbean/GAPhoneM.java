/*
 * Wraps a single phone number as a String inside one ObjectBean; object and phone both stay null
 * until set, so read them with null checks.
 */
package com.evnorix.guochuang.gcbean;

public class GAPhoneM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
