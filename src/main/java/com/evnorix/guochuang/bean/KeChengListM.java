/*
 * Holds a list of nested ListBean entries, which declare no fields of their own.
 */
package com.evnorix.guochuang.bean;

import java.util.List;

public class KeChengListM {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
    }
}
