/*
 * Holds a reply whose object carries a list of goods types. Each type has an id, a name and an
 * image path, all plain strings read through getters and written through setters.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class FenLeiListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Null until set, so readers check it before use.
         */
        private List<GoodsTypeListBean> goodsTypeList;

        public List<GoodsTypeListBean> getGoodsTypeList() {
            return goodsTypeList;
        }

        public void setGoodsTypeList(List<GoodsTypeListBean> goodsTypeList) {
            this.goodsTypeList = goodsTypeList;
        }

        public static class GoodsTypeListBean {

            /**
             * The id is a string, so ids compare with equals rather than as numbers.
             */
            private String id;
            private String name;
            /**
             * An image path kept exactly as given; nothing here adds a base path to it.
             */
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
