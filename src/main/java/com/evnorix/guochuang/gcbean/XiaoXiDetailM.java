/*
 * Wraps one ObjectBean with content, sendDate and title Strings.
 */
package com.evnorix.guochuang.gcbean;

/**
 * One received message (HttpIp.MessageDetail): its title, date and HTML content.
 */
public class XiaoXiDetailM {

    /**
     * Null until setObject runs; readers must check it before calling the inner getters.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Values are stored as given: content is not parsed or escaped here, and sendDate is plain
     * text, so any date ordering or formatting is done by the reader.
     */
    public static class ObjectBean {

        private String content;
        private String sendDate;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
