/*
 * Translates an order status code string into its Chinese display label by exact string
 * comparison, returning 未知 for any code not listed.
 */
package com.evnorix.guochuang.share;

public class OrderUtils {
    /**
     * Matching is exact, so "01" or " 1" fall through to 未知; a null status throws
     * NullPointerException because equals is called on it.
     */
    public static String getStatus(String status) {
        if (status.equals("0")) {
            return "待支付";
        }
        if (status.equals("1")) {
            return "待配送";
        }
        if (status.equals("2")) {
            return "配送中";
        }
        if (status.equals("20")) {
            return "已完成";
        }
        if (status.equals("19")) {
            return "服务方确认完成";
        }
        if (status.equals("99")) {
            return "已删除";
        }
        if (status.equals("-1")) {
            return "已取消";
        }
        if (status.equals("10")) {
            return "处理中";
        }
        if (status.equals("11")) {
            return "退款中";
        }
        if (status.equals("12")) {
            return "已退款";
        }
        if (status.equals("14")) {
            return "驳回";
        }
        if (status.equals("21")) {
            return "已评价";
        }
        return "未知";
    }
}
