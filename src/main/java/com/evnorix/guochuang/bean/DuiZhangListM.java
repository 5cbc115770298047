/*
 * Only wraps RowsBean. A RowsBean is one order row with its number, status, amount and date, plus
 * a list of OrderDetailsBean lines; each line is a goods name with count, price and amount. All
 * values are Strings, stored and returned unchanged.
 */
package com.evnorix.guochuang.bean;

import java.util.List;

public class DuiZhangListM {

    public static class RowsBean {

        private String orderNo;
        /**
         * orderStatus is text, and its values are not limited here.
         */
        private String orderStatus;
        /**
         * The row's amount and each line's amount are separate fields. Nothing here checks that
         * the lines add up to the row, or that count times price gives a line's amount.
         */
        private String amount;
        private String createDate;
        /**
         * Null until set; code that iterates it must check for that first.
         */
        private List<OrderDetailsBean> orderDetails;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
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

        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
            this.orderDetails = orderDetails;
        }

        public static class OrderDetailsBean {

            private String goodsName;
            private String count;
            /**
             * price and count are text, so totals need parsing first; for example, count "2" and
             * price "3.50" must become numbers before they give 7.00.
             */
            private String price;
            private String amount;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
