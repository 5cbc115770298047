package com.evnorix.guochuang.wxapi;

public class Constants {

    /** The WeChat app id the pay screens register; a placeholder until a pay reply sets it. */
    public static String APP_ID = "wx0000000000000000";
}
