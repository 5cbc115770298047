/*
 * Holds one article's detail: the outer object wraps ObjectBean, which wraps a single
 * HealthInfoBean with content, title, creation date and praise fields. Every field is a String set
 * and read without checks, so each level may be null and callers reach the article through
 * getObject().getHealthInfo() only after checking both.
 */
package com.evnorix.guochuang.gcbean;

public class GAJianKangZiXunDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private HealthInfoBean healthInfo;

        public HealthInfoBean getHealthInfo() {
            return healthInfo;
        }

        public void setHealthInfo(HealthInfoBean healthInfo) {
            this.healthInfo = healthInfo;
        }

        public static class HealthInfoBean {

            /**
             * content is kept exactly as given; no trimming or escaping happens here.
             */
            private String content;
            private String createDate;
            /**
             * isPraise and praiseCount are text, not boolean or int; a caller that counts must
             * parse praiseCount itself, and that parse fails on null or non-numeric text.
             */
            private String isPraise;
            private String praiseCount;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(String isPraise) {
                this.isPraise = isPraise;
            }

            public String getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(String praiseCount) {
                this.praiseCount = praiseCount;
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
