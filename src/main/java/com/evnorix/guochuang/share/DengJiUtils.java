/*
 * Maps a level code to an agent-tier label by lowercased substring tests for vip, cl, pl and ltj
 * in that order; the first hit wins, otherwise an empty string is returned.
 */
package com.evnorix.guochuang.share;

public class DengJiUtils {
    public static String getDengJiStr(String level) {
        String res = "";
        if (level.toLowerCase().contains("vip")) {
            return "Vip代理";
        }
        if (level.toLowerCase().contains("cl")) {
            return "市级代理";
        }
        if (level.toLowerCase().contains("pl")) {
            return "省级代理";
        }
        if (level.toLowerCase().contains("ltj")) {
            return "大区代理";
        }
        return res;

    }
}
