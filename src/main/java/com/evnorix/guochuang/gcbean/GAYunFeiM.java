package com.evnorix.guochuang.gcbean;

/** Same reply shape as KcYunFeiM: {"object":{"freight"}}. */
public class GAYunFeiM extends KcYunFeiM {
}
