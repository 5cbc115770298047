/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.evnorix.guochuang.bean;

public class HuiFuDongTaiM {
}
