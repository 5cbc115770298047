/*
 * Holds a response whose object field is directly a list of ObjectBean entries, unlike the classes
 * beside it that wrap their lists inside a single ObjectBean. It also holds the strings info, code
 * and refrsh. Each entry carries an id, a name, content, two image-related strings and a price,
 * all text that is stored and returned unchanged.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class MenDianFuWuListM {

    private String info;
    private String code;
    private String refrsh;
    /**
     * getObject returns this list itself, so callers index it directly. It is null until setObject
     * runs.
     */
    private List<ObjectBean> object;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRefrsh() {
        return refrsh;
    }

    public void setRefrsh(String refrsh) {
        this.refrsh = refrsh;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String content;
        /**
         * productHead and storeProductImg are separate fields, and neither falls back to the other
         * when null.
         */
        private String productHead;
        private String productName;
        private String storeProductId;
        private String storeProductImg;
        /**
         * storeProductPrice is text, so any total or comparison needs parsing and a rule for null
         * or non-numeric values.
         */
        private String storeProductPrice;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getProductHead() {
            return productHead;
        }

        public void setProductHead(String productHead) {
            this.productHead = productHead;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getStoreProductId() {
            return storeProductId;
        }

        public void setStoreProductId(String storeProductId) {
            this.storeProductId = storeProductId;
        }

        public String getStoreProductImg() {
            return storeProductImg;
        }

        public void setStoreProductImg(String storeProductImg) {
            this.storeProductImg = storeProductImg;
        }

        public String getStoreProductPrice() {
            return storeProductPrice;
        }

        public void setStoreProductPrice(String storeProductPrice) {
            this.storeProductPrice = storeProductPrice;
        }
    }
}
