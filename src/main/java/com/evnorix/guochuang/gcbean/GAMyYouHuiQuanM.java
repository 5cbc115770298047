/*
 * Holds a list of coupons in three nested layers: the outer holder keeps one ObjectBean, which
 * keeps couponList, and each entry in that list carries seven String fields. Nothing is computed
 * or checked here, so each getter returns exactly what its setter last stored, and a value that
 * was never set reads as null. A caller has to null-check object and couponList before walking
 * down, because neither is created by default.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAMyYouHuiQuanM {

    /**
     * Null until setObject is called; nothing here creates an empty ObjectBean.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<CouponListBean> couponList;

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        /**
         * Stores the caller's list itself, not a copy, so adding to or clearing that list later
         * changes what getCouponList returns.
         */
        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        public static class CouponListBean {

            private String ucouponId;
            private String couponName;
            /**
             * couponPrice and targetPrice are Strings, so comparing or adding them needs parsing
             * first, and a null or non-numeric value fails at that parse, not here.
             */
            private String couponPrice;
            private String targetPrice;
            /**
             * Both dates stay as text with no format enforced, so ordering them needs a parse that
             * matches whatever format is stored.
             */
            private String createDate;
            private String expireDate;
            /**
             * status is free text, and no set of allowed values is checked.
             */
            private String status;

            public String getUcouponId() {
                return ucouponId;
            }

            public void setUcouponId(String ucouponId) {
                this.ucouponId = ucouponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public void setCouponPrice(String couponPrice) {
                this.couponPrice = couponPrice;
            }

            public String getTargetPrice() {
                return targetPrice;
            }

            public void setTargetPrice(String targetPrice) {
                this.targetPrice = targetPrice;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getExpireDate() {
                return expireDate;
            }

            public void setExpireDate(String expireDate) {
                this.expireDate = expireDate;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
