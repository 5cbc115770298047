package com.evnorix.guochuang.gcbean;

import java.util.ArrayList;
import java.util.List;

public class GACarListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<ShoppingCartListBean> shoppingCartList;

        public List<ShoppingCartListBean> getShoppingCartList() {
            return shoppingCartList;
        }

        public void setShoppingCartList(List<ShoppingCartListBean> shoppingCartList) {
            this.shoppingCartList = shoppingCartList;
        }

        /**
         * One pharmacy's part of the cart. drugList starts empty, so a cart built in code can take items.
         */
        public static class ShoppingCartListBean {

            private String pharmacyId;
            private String pharmacyName;
            private String pharmacyHead;
            private String accountInfoId;
            private List<DrugListBean> drugList = new ArrayList<>();

            public String getPharmacyId() {
                return pharmacyId;
            }

            public void setPharmacyId(String pharmacyId) {
                this.pharmacyId = pharmacyId;
            }

            public String getPharmacyName() {
                return pharmacyName;
            }

            public void setPharmacyName(String pharmacyName) {
                this.pharmacyName = pharmacyName;
            }

            public String getPharmacyHead() {
                return pharmacyHead;
            }

            public void setPharmacyHead(String pharmacyHead) {
                this.pharmacyHead = pharmacyHead;
            }

            public String getAccountInfoId() {
                return accountInfoId;
            }

            public void setAccountInfoId(String accountInfoId) {
                this.accountInfoId = accountInfoId;
            }

            public List<DrugListBean> getDrugList() {
                return drugList;
            }

            public void setDrugList(List<DrugListBean> drugList) {
                this.drugList = drugList;
            }

            public static class DrugListBean {

                private String shoppingCartId;
                private String drugId;
                private String drugName;
                private String imgs;
                private String amount;
                private String count;
                private String is;

                public String getShoppingCartId() {
                    return shoppingCartId;
                }

                public void setShoppingCartId(String shoppingCartId) {
                    this.shoppingCartId = shoppingCartId;
                }

                public String getDrugId() {
                    return drugId;
                }

                public void setDrugId(String drugId) {
                    this.drugId = drugId;
                }

                public String getDrugName() {
                    return drugName;
                }

                public void setDrugName(String drugName) {
                    this.drugName = drugName;
                }

                public String getImgs() {
                    return imgs;
                }

                public void setImgs(String imgs) {
                    this.imgs = imgs;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getIs() {
                    return is;
                }

                public void setIs(String is) {
                    this.is = is;
                }
            }
        }
    }
}
