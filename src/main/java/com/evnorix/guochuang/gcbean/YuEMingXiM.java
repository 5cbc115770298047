/*
 * Holds a balance detail reply: one ObjectBean with a list of balance log entries, each having
 * amount, title, body and createDate as Strings. Amount stays text, so a sign, total or format
 * check is left to the caller after parsing.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class YuEMingXiM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Null until set and stored by reference.
         */
        private List<BalanceLogListBean> balanceLogList;

        public List<BalanceLogListBean> getBalanceLogList() {
            return balanceLogList;
        }

        public void setBalanceLogList(List<BalanceLogListBean> balanceLogList) {
            this.balanceLogList = balanceLogList;
        }

        public static class BalanceLogListBean {

            private String amount;
            private String body;
            private String createDate;
            private String title;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
