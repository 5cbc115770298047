/*
 * Wraps a list under ObjectBean whose items inherit each field of
 * GAJianKangZiXunIndexM.ObjectBean.HotHealthInfosBean and add only one String; the list is
 * returned by reference and is null until set.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAMyShouCangZiXunM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<ColleconListBean> colleconList;

        public List<ColleconListBean> getColleconList() {
            return colleconList;
        }

        public void setColleconList(List<ColleconListBean> colleconList) {
            this.colleconList = colleconList;
        }

        /**
         * A favourite article, in the form of the health news articles; targetId is the article's id.
         */
        public static class ColleconListBean extends GAJianKangZiXunIndexM.ObjectBean.HotHealthInfosBean {

            /**
             * Declared here, not in the superclass, so code holding an item by the superclass type
             * cannot see it and must cast to ColleconListBean to read it.
             */
            private String targetId;

            public String getTargetId() {
                return targetId;
            }

            public void setTargetId(String targetId) {
                this.targetId = targetId;
            }
        }
    }
}
