/*
 * Declares ListBean items with createDate, healthId, img and title as Strings; neither the outer
 * class nor ObjectBean has fields or accessors, so they only scope the ListBean name.
 */
package com.evnorix.guochuang.gcbean;

public class KouQiangJianKangListM {

    public static class ObjectBean {

        public static class ListBean {

            private String createDate;
            /**
             * healthId is text rather than a number, and nothing here checks it for null or for
             * duplicates across items.
             */
            private String healthId;
            private String img;
            private String title;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getHealthId() {
                return healthId;
            }

            public void setHealthId(String healthId) {
                this.healthId = healthId;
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
