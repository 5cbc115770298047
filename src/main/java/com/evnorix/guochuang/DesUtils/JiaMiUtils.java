package com.evnorix.guochuang.DesUtils;

/**
 * Key and IV for the DES of the phone number sent with an SMS-code request. Both come from the
 * request's "time" field (milliseconds as decimal text), so the backend derives the same ones:
 * the key is the time's last 8 characters, the IV those 8 characters reversed
 * ("1700000012345678" gives key "12345678" and IV "87654321"); a shorter time is left-padded
 * with '0' to 8 characters.
 */
public class JiaMiUtils {

    /** The IV that DESUtil.encode uses; callers set it with getiv(time) before encoding. */
    public static String DESIV = "00000000";

    public static String getkey(String time) {
        String padded = "00000000" + time;
        return padded.substring(padded.length() - 8);
    }

    public static String getiv(String time) {
        return new StringBuilder(getkey(time)).reverse().toString();
    }
}
