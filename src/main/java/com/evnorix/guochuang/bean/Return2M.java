package com.evnorix.guochuang.bean;

import com.evnorix.guochuang.gcbean.ReturnM;

/**
 * Reply of a like, of which nothing is read: the same shape as ReturnM.
 */
public class Return2M extends ReturnM {
}
