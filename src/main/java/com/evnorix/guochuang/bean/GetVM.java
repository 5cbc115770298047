package com.evnorix.guochuang.bean;

/**
 * Reply of the SMS code request: object is the code itself.
 */
public class GetVM {

    private String object;

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
