/*
 * Holds a response wrapper of code, refrsh and info strings plus an ObjectBean whose only content
 * is a list of PhysicalListBean records, each with sixteen String fields. All accessors only store
 * and return their field, with no validation, defaults or derived values, so unset fields read as
 * null. A record is reached through getObject(), then getPhysicalList(), then the element, and
 * each of those steps can return null.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAMyBingLiListM {

    /**
     * Null until setObject is called; nothing builds a default, so guard it before reading the
     * list inside.
     */
    private ObjectBean object;
    private String code;
    /**
     * Field and accessors share the spelling refrsh and must keep matching.
     */
    private String refrsh;
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public String getRefrsh() {
        return refrsh;
    }

    public void setRefrsh(String refrsh) {
        this.refrsh = refrsh;
    }

    public static class ObjectBean {
        /**
         * The setter keeps the caller's list reference rather than a copy, so changes made to that
         * list later are visible here. The list may be null or empty; neither is checked.
         */
        private List<PhysicalListBean> physicalList;

        public List<PhysicalListBean> getPhysicalList() {
            return physicalList;
        }

        public void setPhysicalList(List<PhysicalListBean> physicalList) {
            this.physicalList = physicalList;
        }

        /**
         * One entry of physicalList; its sixteen fields are set and read separately, and no
         * accessor ties one field to another.
         */
        public static class PhysicalListBean {

            /**
             * The ids accountInfoId, doctorMedicalServiceId, hospitalId and medicalRecordId are
             * plain text; nothing here checks that they refer to each other.
             */
            private String accountInfoId;
            /**
             * Stored as text with no date parsing, so text order is not guaranteed to be time
             * order.
             */
            private String createDate;
            private String diagnosis;
            private String doctorMedicalServiceId;
            /**
             * familyHistory, history and personalHistory are three separate fields; setting one
             * leaves the other two untouched.
             */
            private String familyHistory;
            private String head;
            private String history;
            private String hospitalId;
            private String hpi;
            private String inspect;
            private String medicalRecordId;
            private String personalHistory;
            private String symptom;
            private String title;
            /**
             * Spelled treatmenProcess, and getTreatmenProcess and setTreatmenProcess follow that
             * spelling; it is separate from treatmentPlanning, so the two never share a value.
             */
            private String treatmenProcess;
            private String treatmentPlanning;

            public String getAccountInfoId() {
                return accountInfoId;
            }

            public void setAccountInfoId(String accountInfoId) {
                this.accountInfoId = accountInfoId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getDiagnosis() {
                return diagnosis;
            }

            public void setDiagnosis(String diagnosis) {
                this.diagnosis = diagnosis;
            }

            public String getDoctorMedicalServiceId() {
                return doctorMedicalServiceId;
            }

            public void setDoctorMedicalServiceId(String doctorMedicalServiceId) {
                this.doctorMedicalServiceId = doctorMedicalServiceId;
            }

            public String getFamilyHistory() {
                return familyHistory;
            }

            public void setFamilyHistory(String familyHistory) {
                this.familyHistory = familyHistory;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getHistory() {
                return history;
            }

            public void setHistory(String history) {
                this.history = history;
            }

            public String getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(String hospitalId) {
                this.hospitalId = hospitalId;
            }

            public String getHpi() {
                return hpi;
            }

            public void setHpi(String hpi) {
                this.hpi = hpi;
            }

            public String getInspect() {
                return inspect;
            }

            public void setInspect(String inspect) {
                this.inspect = inspect;
            }

            public String getMedicalRecordId() {
                return medicalRecordId;
            }

            public void setMedicalRecordId(String medicalRecordId) {
                this.medicalRecordId = medicalRecordId;
            }

            public String getPersonalHistory() {
                return personalHistory;
            }

            public void setPersonalHistory(String personalHistory) {
                this.personalHistory = personalHistory;
            }

            public String getSymptom() {
                return symptom;
            }

            public void setSymptom(String symptom) {
                this.symptom = symptom;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTreatmenProcess() {
                return treatmenProcess;
            }

            public void setTreatmenProcess(String treatmenProcess) {
                this.treatmenProcess = treatmenProcess;
            }

            public String getTreatmentPlanning() {
                return treatmentPlanning;
            }

            public void setTreatmentPlanning(String treatmentPlanning) {
                this.treatmentPlanning = treatmentPlanning;
            }
        }
    }
}
