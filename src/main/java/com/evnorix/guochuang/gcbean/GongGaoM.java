/*
 * Holds a list of ObjectBean entries directly in the object field, unlike the beans that nest a
 * list inside a single ObjectBean; each entry carries createDate, noticeId and title as Strings.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GongGaoM {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String createDate;
        /**
         * noticeId is text, not a number, so it is compared and passed on as a String and never
         * parsed here.
         */
        private String noticeId;
        private String title;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
