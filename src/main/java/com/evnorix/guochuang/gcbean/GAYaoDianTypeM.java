/*
 * Holds a response with an object wrapper that carries a list of drug type entries, each made of
 * four string fields: id, name, icon and tag. Data comes in only through the setters and goes out
 * only through the getters. Nothing here validates, copies or orders the values, so a null object,
 * a null list or an empty list all pass through unchanged.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAYaoDianTypeM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The list reference is kept exactly as passed in, so later edits by whoever else holds
         * the same list show up here too.
         */
        private List<DrugTypeListBean> drugTypeList;

        public List<DrugTypeListBean> getDrugTypeList() {
            return drugTypeList;
        }

        public void setDrugTypeList(List<DrugTypeListBean> drugTypeList) {
            this.drugTypeList = drugTypeList;
        }

        public static class DrugTypeListBean {

            private String drugTypeId;
            private String drugTypeName;
            private String icon;
            private String tag;

            public String getDrugTypeId() {
                return drugTypeId;
            }

            public void setDrugTypeId(String drugTypeId) {
                this.drugTypeId = drugTypeId;
            }

            public String getDrugTypeName() {
                return drugTypeName;
            }

            public void setDrugTypeName(String drugTypeName) {
                this.drugTypeName = drugTypeName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }
    }
}
