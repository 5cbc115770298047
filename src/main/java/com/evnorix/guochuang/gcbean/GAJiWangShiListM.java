/*
 * Holds a two-level data tree: the outer class wraps one ObjectBean, which holds a list of
 * entries, each carrying a disease name and a creation date as text. No method checks or converts
 * values; each setter stores its argument and each getter returns it unchanged.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAJiWangShiListM {

    /**
     * Null until setObject is called, so a caller must check it before reading the list.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<PastHistoryListBean> pastHistoryList;

        public List<PastHistoryListBean> getPastHistoryList() {
            return pastHistoryList;
        }

        public void setPastHistoryList(List<PastHistoryListBean> pastHistoryList) {
            this.pastHistoryList = pastHistoryList;
        }

        public static class PastHistoryListBean {

            private String diseaseName;
            private String createDate;

            public String getDiseaseName() {
                return diseaseName;
            }

            public void setDiseaseName(String diseaseName) {
                this.diseaseName = diseaseName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
