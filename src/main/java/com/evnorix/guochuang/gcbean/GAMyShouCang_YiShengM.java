/*
 * Wraps a list under ObjectBean whose items inherit each field of
 * YiShengLieBiaoListM.ObjectBean.DoctorListBean and add one String, so any change to that class
 * changes these items. The list is null until set.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAMyShouCang_YiShengM {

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
         * A favourite doctor, in the form of the doctor list's; targetId is the doctor's id.
         */
        public static class ColleconListBean extends YiShengLieBiaoListM.ObjectBean.DoctorListBean {

            /**
             * Declared only here, so code holding an item as a DoctorListBean must cast to
             * ColleconListBean to read it.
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
