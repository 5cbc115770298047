/*
 * Holds a list of doctor level choices under the object wrapper, each a pair of a level code and
 * its display name, both strings. The list and its entries pass through the setters and getters
 * unchanged, with no copy or check.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAYiShengDengJiM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<DoctorLevelListBean> doctorLevelList;

        public List<DoctorLevelListBean> getDoctorLevelList() {
            return doctorLevelList;
        }

        public void setDoctorLevelList(List<DoctorLevelListBean> doctorLevelList) {
            this.doctorLevelList = doctorLevelList;
        }

        public static class DoctorLevelListBean {

            /**
             * The code and the name are kept side by side, so both can be read from one entry.
             */
            private String doctorLevel;
            private String doctorLevelName;

            public String getDoctorLevel() {
                return doctorLevel;
            }

            public void setDoctorLevel(String doctorLevel) {
                this.doctorLevel = doctorLevel;
            }

            public String getDoctorLevelName() {
                return doctorLevelName;
            }

            public void setDoctorLevelName(String doctorLevelName) {
                this.doctorLevelName = doctorLevelName;
            }
        }
    }
}
