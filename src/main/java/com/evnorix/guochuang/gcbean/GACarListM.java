/*
 * Holds a shopping cart reply grouped by pharmacy: object holds a list of groups, each naming a
 * pharmacy and holding its drugs. Each drug inherits every field of an order's drug line and adds
 * the cart row id and a choice flag. A drug taken from the cart can therefore go wherever an order
 * drug line is expected.
 */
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

        /**
         * One entry per pharmacy group. Null until set.
         */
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

            /**
             * The pharmacy id, name and head image path are strings, and each is null until set.
             */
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

            /**
             * Replaces the list object itself. Passing null here undoes the empty starting list,
             * and getDrugList then returns null.
             */
            public void setDrugList(List<DrugListBean> drugList) {
                this.drugList = drugList;
            }

            /**
             * A drug in the cart: an order's drug line (GAYaoPinOrderDetailM) with its cart row's id
             * and its "is" (chosen) flag.
             */
            public static class DrugListBean extends GAYaoPinOrderDetailM.ObjectBean.DrugOrderDetailsBean {

                /**
                 * Identifies the cart row, separate from the drug fields inherited from the order
                 * line, so a cart action can name the row.
                 */
                private String shoppingCartId;
                /**
                 * Held as a string flag rather than a boolean, so a check compares its text. Null
                 * until set.
                 */
                private String is;

                public String getShoppingCartId() {
                    return shoppingCartId;
                }

                public void setShoppingCartId(String shoppingCartId) {
                    this.shoppingCartId = shoppingCartId;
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
