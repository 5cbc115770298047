/*
 * Only wraps ShoppingcartListsBean, a nested type with no fields.
 */
package com.evnorix.guochuang.bean;

public class CarListM {

    public static class ShoppingcartListsBean {
    }
}
