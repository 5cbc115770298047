/*
 * The outer class has no fields. Its nested BrandShowBean holds one brand's name and image value
 * as plain strings, set and returned unchanged.
 */
package com.evnorix.guochuang.bean;

public class ShangChengListM {

    public static class BrandShowBean {

        private String brandName;
        private String img;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
