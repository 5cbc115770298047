/*
 * Declares ObjectBean and ShoppingCartListBean as nested types with no fields or methods.
 */
package com.evnorix.guochuang.gcbean;

public class KcCarListM {

    public static class ObjectBean {

        public static class ShoppingCartListBean {
        }
    }
}
