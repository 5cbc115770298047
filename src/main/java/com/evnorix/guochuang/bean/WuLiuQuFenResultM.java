/*
 * The outer class and its nested ShippersBean both declare no fields or methods.
 */
package com.evnorix.guochuang.bean;

public class WuLiuQuFenResultM {

    public static class ShippersBean {
    }
}
