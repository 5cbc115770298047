/*
 * Holds a doctor's profile one level under the object wrapper. It covers account and doctor names,
 * sex, phone, hospital and department, level name, adept text, certificate numbers, a service
 * status, and location as province, city, district, address and lat/lng. The fields sit directly
 * in ObjectBean with no further nesting, so getObject() is the only step that can be null before
 * reading them. Every value is a String and is stored as given.
 */
package com.evnorix.guochuang.gcbean;

public class GAYiShengInfoM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * accountName and doctorName are separate fields, and nothing here keeps them in step.
         */
        private String accountName;
        private String address;
        /**
         * autograph is a single string. This class does not say whether it holds text or a
         * reference to an image.
         */
        private String autograph;
        private String city;
        private String departmentId;
        private String departmentName;
        private String district;
        /**
         * doctorAdept holds free text as received, and nothing here splits it into separate items.
         */
        private String doctorAdept;
        /**
         * Only the level name is kept here, not the doctorLevel code that the doctor level list
         * bean carries. Matching a profile against that list therefore has to go by name.
         */
        private String doctorLevelName;
        private String doctorName;
        private String doctorTelephone;
        private String hospitalName;
        /**
         * lat and lng are strings, so a position such as "31.2" and "121.5" must be parsed into
         * numbers before any distance or map use. A null or empty value makes Double.parseDouble
         * throw.
         */
        private String lat;
        private String lng;
        /**
         * Both certificate numbers are kept as strings, which preserves any leading zeros that a
         * numeric type would drop.
         */
        private String practiceCertificateNo;
        private String province;
        private String qualificationCertificateNo;
        /**
         * quickServiceStatus is a raw string, and no fixed set of values is checked here.
         */
        private String quickServiceStatus;
        private String sex;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAutograph() {
            return autograph;
        }

        public void setAutograph(String autograph) {
            this.autograph = autograph;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDepartmentId() {
            return departmentId;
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

        public String getDoctorAdept() {
            return doctorAdept;
        }

        public void setDoctorAdept(String doctorAdept) {
            this.doctorAdept = doctorAdept;
        }

        public String getDoctorLevelName() {
            return doctorLevelName;
        }

        public void setDoctorLevelName(String doctorLevelName) {
            this.doctorLevelName = doctorLevelName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorTelephone() {
            return doctorTelephone;
        }

        public void setDoctorTelephone(String doctorTelephone) {
            this.doctorTelephone = doctorTelephone;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getPracticeCertificateNo() {
            return practiceCertificateNo;
        }

        public void setPracticeCertificateNo(String practiceCertificateNo) {
            this.practiceCertificateNo = practiceCertificateNo;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getQualificationCertificateNo() {
            return qualificationCertificateNo;
        }

        public void setQualificationCertificateNo(String qualificationCertificateNo) {
            this.qualificationCertificateNo = qualificationCertificateNo;
        }

        public String getQuickServiceStatus() {
            return quickServiceStatus;
        }

        public void setQuickServiceStatus(String quickServiceStatus) {
            this.quickServiceStatus = quickServiceStatus;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
