/*
 * Holds the list of bank cards under object, each card with an id, a bank name, a card number and
 * an icon URL, all strings. The list is stored and returned by reference. Entries keep the order
 * they were given in, and nothing is added, removed or checked.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAYinHangKaListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<BankCardListBean> bankCardList;

        public List<BankCardListBean> getBankCardList() {
            return bankCardList;
        }

        public void setBankCardList(List<BankCardListBean> bankCardList) {
            this.bankCardList = bankCardList;
        }

        public static class BankCardListBean {

            private String bankCardId;
            private String bankName;
            /**
             * cardNo is a string, so every digit and any leading zero or mask character stays
             * exactly as received. No formatting or masking happens here.
             */
            private String cardNo;
            private String iconUrl;

            public String getBankCardId() {
                return bankCardId;
            }

            public void setBankCardId(String bankCardId) {
                this.bankCardId = bankCardId;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }
        }
    }
}
