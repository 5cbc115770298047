/*
 * Nests a list of ListBean items inside one ObjectBean under the object field, so callers go
 * getObject().getList() and then read each item's commonwealId, createDate, img and title. Every
 * field is a String with no default, so the object, the list and each value may be null until
 * filled.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GongYiListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The setter keeps the list it is given, not a copy, and does not guard against null or an
         * empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String commonwealId;
            private String createDate;
            private String img;
            private String title;

            public String getCommonwealId() {
                return commonwealId;
            }

            public void setCommonwealId(String commonwealId) {
                this.commonwealId = commonwealId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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
