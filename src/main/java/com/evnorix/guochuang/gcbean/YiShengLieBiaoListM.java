/*
 * Wraps an ObjectBean whose doctorList holds DoctorListBean rows, each with department, hospital,
 * level, name, head, adept, id, distance and score. Every value is a String stored exactly as set,
 * so sorting rows by distance or score needs parsing by the caller. Comparing the Strings directly
 * orders them by text, which puts "10" before "9".
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class YiShengLieBiaoListM {

    /**
     * Null until setObject runs, so getObject().getDoctorList() must be guarded.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Kept by reference; the list handed to setDoctorList is the one getDoctorList returns, so
         * additions to it appear here without another set call.
         */
        private List<DoctorListBean> doctorList;

        public List<DoctorListBean> getDoctorList() {
            return doctorList;
        }

        public void setDoctorList(List<DoctorListBean> doctorList) {
            this.doctorList = doctorList;
        }

        public static class DoctorListBean {

            private String departmentName;
            /**
             * distance and score carry no unit or range checks; a null from either getter, as on a
             * row whose value was never set, makes Double.parseDouble throw NullPointerException.
             */
            private String distance;
            private String doctorAdept;
            private String doctorHead;
            private String doctorId;
            private String doctorLevel;
            private String doctorName;
            private String hospitalName;
            private String score;

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getDoctorAdept() {
                return doctorAdept;
            }

            public void setDoctorAdept(String doctorAdept) {
                this.doctorAdept = doctorAdept;
            }

            public String getDoctorHead() {
                return doctorHead;
            }

            public void setDoctorHead(String doctorHead) {
                this.doctorHead = doctorHead;
            }

            public String getDoctorId() {
                return doctorId;
            }

            public void setDoctorId(String doctorId) {
                this.doctorId = doctorId;
            }

            public String getDoctorLevel() {
                return doctorLevel;
            }

            public void setDoctorLevel(String doctorLevel) {
                this.doctorLevel = doctorLevel;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public void setDoctorName(String doctorName) {
                this.doctorName = doctorName;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
