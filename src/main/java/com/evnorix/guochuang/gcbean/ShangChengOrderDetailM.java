/*
 * Models one order's detail as a wrapper around ObjectBean, which joins a single OrderBusBean
 * header with a list of GoodsListBean lines. The two parts are set independently, and nothing here
 * ties the header's amount to the lines' price and count. Every value stays a String, so any
 * totals or numeric checks happen in the caller. Reaching a line means walking getObject(), then
 * getGoodsList(), each of which is null until set.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class ShangChengOrderDetailM {

    /**
     * Null until setObject runs; code that reads getObject().getOrderBus() must handle that case
     * or it throws NullPointerException.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private OrderBusBean orderBus;
        /**
         * The setter keeps the caller's list reference, so later changes to that list show up
         * here; iterating a null list throws, while an empty one simply yields no lines.
         */
        private List<GoodsListBean> goodsList;

        public OrderBusBean getOrderBus() {
            return orderBus;
        }

        public void setOrderBus(OrderBusBean orderBus) {
            this.orderBus = orderBus;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Header of the order: contact, address, order number, remark and status, each a raw
         * String accepted without checks.
         */
        public static class OrderBusBean {

            private String address;
            private String amount;
            private String createDate;
            private String linkman;
            private String mobile;
            private String orderNo;
            private String remark;
            private String status;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getLinkman() {
                return linkman;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * One purchased line; count and price are Strings, so computing a line total means parsing
         * both, and a non-numeric value fails at that point, not here.
         */
        public static class GoodsListBean {

            private String count;
            private String goodsName;
            private String price;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
