package com.evnorix.guochuang.gcbean;

public class GAOrderCaoZuoRetuenM {

    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
