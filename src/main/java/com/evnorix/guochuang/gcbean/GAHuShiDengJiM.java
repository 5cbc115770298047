/*
 * Holds a reply whose object lists nurse levels, each a level value paired with its display name.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAHuShiDengJiM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Null until set, so a reader checks it before looping.
         */
        private List<NurseLevelListBean> nurseLevelList;

        public List<NurseLevelListBean> getNurseLevelList() {
            return nurseLevelList;
        }

        public void setNurseLevelList(List<NurseLevelListBean> nurseLevelList) {
            this.nurseLevelList = nurseLevelList;
        }

        public static class NurseLevelListBean {

            /**
             * The level value and its name are separate strings, so a picker can show the name and
             * send back the value.
             */
            private String nurseLevel;
            private String nurseLevelName;

            public String getNurseLevel() {
                return nurseLevel;
            }

            public void setNurseLevel(String nurseLevel) {
                this.nurseLevel = nurseLevel;
            }

            public String getNurseLevelName() {
                return nurseLevelName;
            }

            public void setNurseLevelName(String nurseLevelName) {
                this.nurseLevelName = nurseLevelName;
            }
        }
    }
}
