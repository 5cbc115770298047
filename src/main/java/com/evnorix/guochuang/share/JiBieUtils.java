/*
 * Builds a ranked agent label: the first of vip, cl, pl or ltj found in the lowercased code picks
 * the tier, and what remains of the code becomes the rank.
 */
package com.evnorix.guochuang.share;

public class JiBieUtils {
    public static String getJiBie(String level) {
        String res = "";
        if (level.toLowerCase().contains("vip")) {
            // Example: "VIP3" lowercases to "vip3", removing "vip" leaves "3", giving 第3位Vip代理; a
            // code matching none of the four returns an empty string.
            return "第" + level.toLowerCase().replace("vip", "") + "位Vip代理";
        }
        if (level.toLowerCase().contains("cl")) {
            return "第" + level.toLowerCase().replace("cl", "") + "位市级代理";
        }
        if (level.toLowerCase().contains("pl")) {
            return "第" + level.toLowerCase().replace("pl", "") + "位省级代理";
        }
        if (level.toLowerCase().contains("ltj")) {
            return "第" + level.toLowerCase().replace("ltj", "") + "位大区代理";
        }
        return res;

    }
}
