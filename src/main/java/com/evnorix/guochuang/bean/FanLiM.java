/*
 * Holds one entry type for parsing a reply. FanLiM itself declares no fields. Its nested ListBean
 * carries one record's body text, amount and creation date. All three are kept as strings, with no
 * parsing or checks.
 */
package com.evnorix.guochuang.bean;

public class FanLiM {

    public static class ListBean {

        private String body;
        private String amount;
        private String createDate;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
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
    }
}
