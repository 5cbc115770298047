/*
 * Holds a list of message rows, each with an id, a send date and a title, all kept as Strings.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class MessageListM {

    /**
     * Unlike the wrappers that nest a single ObjectBean, object here is the list itself; the
     * setter stores the given reference without copying, so edits made through getObject change
     * this instance's list.
     */
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String msgReciveId;
        private String sendDate;
        private String title;

        public String getMsgReciveId() {
            return msgReciveId;
        }

        public void setMsgReciveId(String msgReciveId) {
            this.msgReciveId = msgReciveId;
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
