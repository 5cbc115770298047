/*
 * Holds the reply for a registration detail, where object wraps one doctor. The doctor's fields
 * give who the doctor is, where the hospital and department are, the registration count and
 * condition, a time span, two phone numbers and a score. Every field is a string with a plain
 * getter and setter, so nothing is converted or checked here.
 */
package com.evnorix.guochuang.gcbean;

public class GAGuaHaoXiangQingM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The only member of object. It is null until set, so a reader checks it before reading
         * any detail.
         */
        private DoctorBean doctor;

        public DoctorBean getDoctor() {
            return doctor;
        }

        public void setDoctor(DoctorBean doctor) {
            this.doctor = doctor;
        }

        public static class DoctorBean {

            private String doctorName;
            /**
             * A head image path kept as given; no base path is added here.
             */
            private String doctorHead;
            private String doctorLevel;
            private String hospitalName;
            private String departmentName;
            /**
             * A count held as a string, so a reader parses it before comparing or adding.
             */
            private String registerCount;
            private String registerCondition;
            private String address;
            /**
             * Start and end times are separate strings. Nothing here enforces a format or checks
             * that the start comes before the end.
             */
            private String startTime;
            private String endTime;
            /**
             * The doctor's own number and the hospital's number are kept apart, so a call button
             * can pick either one.
             */
            private String doctorTelephone;
            private String hospitalTelephone;
            /**
             * A score kept as text. A reader converts it before using it as a number, and must
             * handle a null or empty value first.
             */
            private String score;

            public String getDoctorName() {
                return doctorName;
            }

            public void setDoctorName(String doctorName) {
                this.doctorName = doctorName;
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

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getRegisterCount() {
                return registerCount;
            }

            public void setRegisterCount(String registerCount) {
                this.registerCount = registerCount;
            }

            public String getRegisterCondition() {
                return registerCondition;
            }

            public void setRegisterCondition(String registerCondition) {
                this.registerCondition = registerCondition;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getDoctorTelephone() {
                return doctorTelephone;
            }

            public void setDoctorTelephone(String doctorTelephone) {
                this.doctorTelephone = doctorTelephone;
            }

            public String getHospitalTelephone() {
                return hospitalTelephone;
            }

            public void setHospitalTelephone(String hospitalTelephone) {
                this.hospitalTelephone = hospitalTelephone;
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
