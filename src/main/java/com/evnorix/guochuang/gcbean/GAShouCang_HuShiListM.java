/*
 * Holds colleconList inside one ObjectBean, where each entry is a
 * HuShiLieBiaoM.ObjectBean.ServiceListBean plus one extra String, targetId. Because entries
 * inherit all their other fields, they can be passed wherever that parent type is expected.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAShouCang_HuShiListM {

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
         * A favourite nurse, in the form of the nurse list's; targetId is the nurse's id.
         */
        public static class ColleconListBean extends HuShiLieBiaoM.ObjectBean.ServiceListBean {

            /**
             * Null until set; nothing checks that it is present before an entry is used.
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
