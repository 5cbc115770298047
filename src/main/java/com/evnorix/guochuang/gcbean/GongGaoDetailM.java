/*
 * Holds one item's content, createDate and title as Strings inside an ObjectBean reached through
 * getObject(); all three stay null until set, and none is checked or parsed here.
 */
package com.evnorix.guochuang.gcbean;

/**
 * One notice (HttpIp.GongGaoDetail): its title, date and HTML content.
 */
public class GongGaoDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String content;
        /**
         * createDate is kept as raw text, so any ordering or formatting of dates has to parse it
         * elsewhere.
         */
        private String createDate;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
