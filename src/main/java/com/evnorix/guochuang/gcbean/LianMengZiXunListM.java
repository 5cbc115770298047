/*
 * Declares ListBean items with createDate, img, title and unionId as Strings; the outer class and
 * ObjectBean carry no fields, so they only scope the ListBean name.
 */
package com.evnorix.guochuang.gcbean;

public class LianMengZiXunListM {

    public static class ObjectBean {

        public static class ListBean {

            private String createDate;
            private String img;
            private String title;
            /**
             * unionId is kept as text with no null or format check, so matching on it is a plain
             * String comparison.
             */
            private String unionId;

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

            public String getUnionId() {
                return unionId;
            }

            public void setUnionId(String unionId) {
                this.unionId = unionId;
            }
        }
    }
}
