/*
 * Holds one NurseDetailsBean inside an ObjectBean under the object field, so a caller reads
 * getObject().getNurseDetails() and then its nine String fields. Unlike the list beans beside it,
 * it carries a single record, not a list. No field has a default or a check, so the object, the
 * details and each value are null until set.
 */
package com.evnorix.guochuang.gcbean;

public class HuShiMainInfoM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * A single nested record, so when no details block is filled this stays null and the
         * getter returns null rather than an empty bean.
         */
        private NurseDetailsBean nurseDetails;

        public NurseDetailsBean getNurseDetails() {
            return nurseDetails;
        }

        public void setNurseDetails(NurseDetailsBean nurseDetails) {
            this.nurseDetails = nurseDetails;
        }

        public static class NurseDetailsBean {

            /**
             * city and district are separate Strings; any combined place text is built by the
             * caller, which must cope with either being null.
             */
            private String city;
            private String departmentName;
            private String district;
            private String hospitalName;
            private String nurseHead;
            private String nurseLevelName;
            private String nurseName;
            /**
             * nursingNumber is a String, so leading zeros and any non-digit characters are kept
             * exactly as given.
             */
            private String nursingNumber;
            /**
             * score is kept as a String, so showing it as a number or ranking by it needs a parse
             * that can fail on null or non-numeric text.
             */
            private String score;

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

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getNurseHead() {
                return nurseHead;
            }

            public void setNurseHead(String nurseHead) {
                this.nurseHead = nurseHead;
            }

            public String getNurseLevelName() {
                return nurseLevelName;
            }

            public void setNurseLevelName(String nurseLevelName) {
                this.nurseLevelName = nurseLevelName;
            }

            public String getNurseName() {
                return nurseName;
            }

            public void setNurseName(String nurseName) {
                this.nurseName = nurseName;
            }

            public String getNursingNumber() {
                return nursingNumber;
            }

            public void setNursingNumber(String nursingNumber) {
                this.nursingNumber = nursingNumber;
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
