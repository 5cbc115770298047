/*
 * Holds a doctor's detail reply as plain data: the outer object wraps one ObjectBean, which
 * carries the doctor's profile, the offered medical services and two lists of evaluations whose
 * element types come from HuShiXiangQingM. Nothing here parses, checks or derives a value, so each
 * getter returns exactly what its setter last stored, or null if it was never set. Every scalar
 * field is a String, so prices, sale counts and flags arrive as text and a caller must convert
 * them. Lists are stored and returned by reference, with no copy, so changes made through a
 * getter's list show in the bean.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class YiShengXiangQingDetailM {

    /**
     * The only top-level field; getObject() returns null until setObject is called, so a caller
     * must check it before reaching the doctor or any list.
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
         * Reuses the account evaluation entry of the nurse detail bean, so both detail beans share
         * one shape for these entries and a change to that class changes this list too.
         */
        private List<HuShiXiangQingM.ObjectBean.AccountEvaluateListBean> accountEvaluateList;
        /**
         * A single profile rather than a list; null when never set.
         */
        private DoctorBean doctor;
        /**
         * Each entry carries four separate price strings and no single price, and nothing here
         * selects among them, so the caller decides which one to show.
         */
        private List<MedicalServiceListBean> medicalServiceList;
        /**
         * Nothing here initialises this or the other lists, so a caller iterating one must handle
         * null as well as an empty list.
         */
        private List<MedicalServiceOrderEvaluateListBean> medicalServiceOrderEvaluateList;

        public List<HuShiXiangQingM.ObjectBean.AccountEvaluateListBean> getAccountEvaluateList() {
            return accountEvaluateList;
        }

        public void setAccountEvaluateList(List<HuShiXiangQingM.ObjectBean.AccountEvaluateListBean> accountEvaluateList) {
            this.accountEvaluateList = accountEvaluateList;
        }

        public DoctorBean getDoctor() {
            return doctor;
        }

        public void setDoctor(DoctorBean doctor) {
            this.doctor = doctor;
        }

        public List<MedicalServiceListBean> getMedicalServiceList() {
            return medicalServiceList;
        }

        public void setMedicalServiceList(List<MedicalServiceListBean> medicalServiceList) {
            this.medicalServiceList = medicalServiceList;
        }

        public List<MedicalServiceOrderEvaluateListBean> getMedicalServiceOrderEvaluateList() {
            return medicalServiceOrderEvaluateList;
        }

        public void setMedicalServiceOrderEvaluateList(List<MedicalServiceOrderEvaluateListBean> medicalServiceOrderEvaluateList) {
            this.medicalServiceOrderEvaluateList = medicalServiceOrderEvaluateList;
        }

        /**
         * The doctor's profile as flat Strings: the certificate fields, doctorHead, doctorId and
         * doctorLevel are kept as given, with no format or range enforced.
         */
        public static class DoctorBean {

            private String address;
            private String city;
            private String departmentName;
            private String doctorAdept;
            private String doctorHead;
            private String doctorId;
            private String doctorLevel;
            private String doctorName;
            private String hospitalName;
            /**
             * A String flag, not a boolean, so a check must compare its text; a null means it was
             * never set, which a plain equals on a literal treats as false.
             */
            private String isRegister;
            private String practiceCertificate;
            private String qualificationCertificate;
            private String titleCertificate;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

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

            public String getIsRegister() {
                return isRegister;
            }

            public void setIsRegister(String isRegister) {
                this.isRegister = isRegister;
            }

            public String getPracticeCertificate() {
                return practiceCertificate;
            }

            public void setPracticeCertificate(String practiceCertificate) {
                this.practiceCertificate = practiceCertificate;
            }

            public String getQualificationCertificate() {
                return qualificationCertificate;
            }

            public void setQualificationCertificate(String qualificationCertificate) {
                this.qualificationCertificate = qualificationCertificate;
            }

            public String getTitleCertificate() {
                return titleCertificate;
            }

            public void setTitleCertificate(String titleCertificate) {
                this.titleCertificate = titleCertificate;
            }
        }

        /**
         * One service with four level prices and saleCount, all text; converting them, say to
         * compare two prices, is left to the caller and fails on null or non-numeric text.
         */
        public static class MedicalServiceListBean {

            private String deputySeniorPrice;
            private String icon;
            private String intermediatePrice;
            private String medicalServiceId;
            private String medicalServiceName;
            private String positiveAdvancedPrice;
            private String primaryPrice;
            private String saleCount;

            public String getDeputySeniorPrice() {
                return deputySeniorPrice;
            }

            public void setDeputySeniorPrice(String deputySeniorPrice) {
                this.deputySeniorPrice = deputySeniorPrice;
            }

            public String getIcon() {
                return icon;
            }

            public String getIntermediatePrice() {
                return intermediatePrice;
            }

            public void setIntermediatePrice(String intermediatePrice) {
                this.intermediatePrice = intermediatePrice;
            }

            public String getMedicalServiceId() {
                return medicalServiceId;
            }

            public void setMedicalServiceId(String medicalServiceId) {
                this.medicalServiceId = medicalServiceId;
            }

            public String getMedicalServiceName() {
                return medicalServiceName;
            }

            public void setMedicalServiceName(String medicalServiceName) {
                this.medicalServiceName = medicalServiceName;
            }

            public String getPositiveAdvancedPrice() {
                return positiveAdvancedPrice;
            }

            public void setPositiveAdvancedPrice(String positiveAdvancedPrice) {
                this.positiveAdvancedPrice = positiveAdvancedPrice;
            }

            public String getPrimaryPrice() {
                return primaryPrice;
            }

            public void setPrimaryPrice(String primaryPrice) {
                this.primaryPrice = primaryPrice;
            }

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }
        }

        /**
         * An evaluation left on an order, in the form of the nurse's (HuShiXiangQingM).
         */
        public static class MedicalServiceOrderEvaluateListBean extends HuShiXiangQingM.ObjectBean.NursingServiceOrderEvaluateListBean {
        }
    }
}
