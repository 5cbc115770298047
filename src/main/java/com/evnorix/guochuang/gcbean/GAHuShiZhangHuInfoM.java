/*
 * Holds a nurse's account information reply. Object carries the account name and sex, a nurse part
 * with work and address details, and a certificate part with two certificate numbers. The nurse
 * and certificate parts are separate objects, each null until set, so a reader checks nurse and
 * certificateNo before reading their fields. All values are strings with plain accessors.
 */
package com.evnorix.guochuang.gcbean;

public class GAHuShiZhangHuInfoM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String accountName;
        /**
         * Sex is kept as a string, and no values are enforced here.
         */
        private String sex;
        /**
         * Work and location details sit in this nested object rather than on the account itself.
         */
        private NurseBean nurse;
        private CertificateNoBean certificateNo;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public NurseBean getNurse() {
            return nurse;
        }

        public void setNurse(NurseBean nurse) {
            this.nurse = nurse;
        }

        public CertificateNoBean getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(CertificateNoBean certificateNo) {
            this.certificateNo = certificateNo;
        }

        public static class NurseBean {

            /**
             * Identifies the nurse record, separately from the account that holds it.
             */
            private String nurseId;
            /**
             * A status held as a string. This class gives it no meaning, so comparisons are made
             * on its text.
             */
            private String quickServiceStatus;
            private String telephone;
            private String hospitalName;
            /**
             * The department id has a getter but no setter, so code can only read it, while the
             * department name can be both read and changed.
             */
            private String departmentId;
            private String departmentName;
            private String nurseLevelName;
            private String nurseAdept;
            /**
             * Province, city, district and address make up the written location, while lng and lat
             * give its coordinates.
             */
            private String province;
            private String city;
            private String district;
            private String address;
            /**
             * Both coordinates are text and need parsing before they are used as numbers.
             */
            private String lng;
            private String lat;

            public String getNurseId() {
                return nurseId;
            }

            public void setNurseId(String nurseId) {
                this.nurseId = nurseId;
            }

            public String getQuickServiceStatus() {
                return quickServiceStatus;
            }

            public void setQuickServiceStatus(String quickServiceStatus) {
                this.quickServiceStatus = quickServiceStatus;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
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

            public String getNurseLevelName() {
                return nurseLevelName;
            }

            public void setNurseLevelName(String nurseLevelName) {
                this.nurseLevelName = nurseLevelName;
            }

            public String getNurseAdept() {
                return nurseAdept;
            }

            public void setNurseAdept(String nurseAdept) {
                this.nurseAdept = nurseAdept;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }
        }

        public static class CertificateNoBean {

            /**
             * The practice and qualification certificate numbers are two separate strings, and
             * either may be null until set.
             */
            private String practiceCertificateNo;
            private String qualificationCertificateNo;

            public String getPracticeCertificateNo() {
                return practiceCertificateNo;
            }

            public void setPracticeCertificateNo(String practiceCertificateNo) {
                this.practiceCertificateNo = practiceCertificateNo;
            }

            public String getQualificationCertificateNo() {
                return qualificationCertificateNo;
            }

            public void setQualificationCertificateNo(String qualificationCertificateNo) {
                this.qualificationCertificateNo = qualificationCertificateNo;
            }
        }
    }
}
