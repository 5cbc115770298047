package com.evnorix.guochuang.gcbean;

public class GongYiListM {

    public static class ObjectBean {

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
