/*
 * Holds a list of past entries under ObjectBean, each with a title, a date-time and an imgs value,
 * all as text. Values are stored and returned as given; nothing is parsed, split or checked.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GALiShiTiJianM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<HistoryListBean> historyList;

        public List<HistoryListBean> getHistoryList() {
            return historyList;
        }

        public void setHistoryList(List<HistoryListBean> historyList) {
            this.historyList = historyList;
        }

        public static class HistoryListBean {

            private String title;
            private String dateTime;
            /**
             * imgs is one String, not a list; how several images are packed into it is decided by
             * whoever fills it, and this class leaves the text untouched.
             */
            private String imgs;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }
        }
    }
}
