/*
 * Wraps one ObjectBean with title, createDate and content Strings, read through getObject().
 */
package com.evnorix.guochuang.gcbean;

/**
 * The reply of the detail screens that show a title, a date and an HTML body (XiangQingDetailActivity,
 * PushDetailActivity, YiLiaoGongXiangDetailActivity).
 */
public class XiangQingDetailM {

    /**
     * Null until setObject runs, so getObject().getContent() on an unset instance throws
     * NullPointerException.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Holds the same three kinds of value as XiaoXiDetailM.ObjectBean but names its date
     * createDate rather than sendDate; the two types share no supertype, so code written for one
     * cannot take the other.
     */
    public static class ObjectBean {

        private String title;
        private String createDate;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
