package com.evnorix.guochuang.gcbean;

/** Same reply shape as GACarListM (the same shoppingcart_list.rm): {"object":{"shoppingCartList"}}. */
public class GAYaoDianCarListM extends GACarListM {
}
