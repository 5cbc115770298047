package com.evnorix.guochuang.gcbean;

/**
 * Reply of an order action: the same shape as ReturnM.
 */
public class GAOrderCaoZuoRetuenM extends ReturnM {
}
