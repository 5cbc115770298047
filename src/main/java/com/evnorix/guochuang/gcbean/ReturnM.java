/*
 * Carries an info String and an object field that, unlike the nested beans elsewhere in this
 * package, is a plain String.
 */
package com.evnorix.guochuang.gcbean;

public class ReturnM {

    private String info;
    private String object;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
