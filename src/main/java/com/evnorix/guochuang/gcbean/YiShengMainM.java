/*
 * Wraps an ObjectBean that pairs one DoctorBean profile with a pendingCount String. The profile
 * holds location, department, hospital, level, name, head, score, a registration flag and
 * condition, and a startTime and endTime, all as Strings stored without checks. Reading any doctor
 * value takes two null-prone hops, getObject() then getDoctor(), before the field getter.
 */
package com.evnorix.guochuang.gcbean;

public class YiShengMainM {

    /**
     * Null on a new instance; the wrapper carries no other state.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private DoctorBean doctor;
        /**
         * Kept as text beside the doctor rather than inside it, so it can be set or read when no
         * DoctorBean is present; parsing it is left to the caller and fails on null.
         */
        private String pendingCount;

        public DoctorBean getDoctor() {
            return doctor;
        }

        public void setDoctor(DoctorBean doctor) {
            this.doctor = doctor;
        }

        public String getPendingCount() {
            return pendingCount;
        }

        public void setPendingCount(String pendingCount) {
            this.pendingCount = pendingCount;
        }

        /**
         * Static, so it can be built alone and attached with setDoctor; the wrapper holds a
         * reference rather than a copy, so later setter calls on that object are seen through
         * getDoctor.
         */
        public static class DoctorBean {

            private String city;
            private String departmentName;
            private String district;
            private String doctorHead;
            private String doctorLevel;
            private String doctorName;
            /**
             * startTime and endTime are independent Strings: nothing checks that start precedes
             * end or that either follows a format, and comparing them as Strings orders them by
             * text, so "9:00" sorts after "10:00".
             */
            private String endTime;
            private String hospitalName;
            /**
             * isRegister is text, not a boolean, and registerCondition is set separately; nothing
             * here requires one when the other is present.
             */
            private String isRegister;
            private String registerCondition;
            private String score;
            private String startTime;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getDoctorHead() {
                return doctorHead;
            }

            public void setDoctorHead(String doctorHead) {
                this.doctorHead = doctorHead;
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

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getIsRegister() {
                return isRegister;
            }

            public void setIsRegister(String isRegister) {
                this.isRegister = isRegister;
            }

            public String getRegisterCondition() {
                return registerCondition;
            }

            public void setRegisterCondition(String registerCondition) {
                this.registerCondition = registerCondition;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
}
