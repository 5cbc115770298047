/*
 * Holds specialServiceList under one ObjectBean, and each entry has five String fields: id, title,
 * remark, price and type. Values are kept exactly as set, with no parsing or checks, and object
 * and the list stay null until set.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GATeSeFuWuListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<SpecialServiceListBean> specialServiceList;

        public List<SpecialServiceListBean> getSpecialServiceList() {
            return specialServiceList;
        }

        /**
         * Keeps the given list reference rather than a copy.
         */
        public void setSpecialServiceList(List<SpecialServiceListBean> specialServiceList) {
            this.specialServiceList = specialServiceList;
        }

        public static class SpecialServiceListBean {

            private String id;
            private String title;
            private String remark;
            /**
             * price is text, so sums or comparisons need it parsed first, and null or non-numeric
             * text fails there.
             */
            private String price;
            /**
             * type can be any String; no allowed values are enforced, so code that branches on it
             * must handle unknown values itself.
             */
            private String type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
