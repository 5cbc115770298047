package com.evnorix.guochuang.gcbean;

/** Same reply shape as the patient-side list: one order row serves both sides. */
public class GAYiSheng_MyYuYueOrderM extends HuanZheYuYueOrderListM {
}
