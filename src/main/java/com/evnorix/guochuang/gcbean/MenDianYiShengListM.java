/*
 * Groups doctor entry fields under a nested ObjectBean; the outer class declares no fields or
 * methods of its own, so it serves only as an enclosing name.
 */
package com.evnorix.guochuang.gcbean;

public class MenDianYiShengListM {

    /**
     * Static, so it can be created without an outer instance; every field is a String left null
     * until its setter runs, and isGuarantee holds whatever text it is given rather than a
     * boolean.
     */
    public static class ObjectBean {

        private String doctorHead;
        private String doctorId;
        private String doctorName;
        private String isGuarantee;
        private String level;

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

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getIsGuarantee() {
            return isGuarantee;
        }

        public void setIsGuarantee(String isGuarantee) {
            this.isGuarantee = isGuarantee;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
