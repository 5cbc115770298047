/*
 * Holds a response wrapper of three top-level strings (code, refrsh, info) and an ObjectBean that
 * wraps a list of PrescriptionListBean records, each made of twelve String fields. Every member is
 * a private field with a matching getter and setter that only stores and returns the value, with
 * no checks, conversion or defaults, so any field never set reads as null. Readers reach one
 * record by calling getObject(), then getPrescriptionList(), then the element's getters, and any
 * link in that chain can be null.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAMingFangItemM {

    /**
     * Null until setObject is called, since no default ObjectBean is created, so code chaining
     * getObject().getPrescriptionList() must check this first.
     */
    private ObjectBean object;
    private String code;
    /**
     * Spelled refrsh in the field and in both accessors; these three names are matched, so
     * renaming one alone breaks the pair.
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
         * Stored by reference: setPrescriptionList keeps the caller's own list, so later additions
         * or removals on that list show through getPrescriptionList. Null and empty lists are both
         * accepted unchecked.
         */
        private List<PrescriptionListBean> prescriptionList;

        public List<PrescriptionListBean> getPrescriptionList() {
            return prescriptionList;
        }

        public void setPrescriptionList(List<PrescriptionListBean> prescriptionList) {
            this.prescriptionList = prescriptionList;
        }

        /**
         * One entry of prescriptionList; each field is independent and none is derived from
         * another.
         */
        public static class PrescriptionListBean {

            private String constitute;
            /**
             * Kept as text with no parsing, so sorting records by this field compares characters,
             * not dates.
             */
            private String createDate;
            private String diagnosis;
            private String diseaseName;
            private String efficacyId;
            private String efficacyName;
            private String prescriptionContent;
            /**
             * Held as a String, so numeric order needs parsing first: compared as text, "10" sorts
             * before "9".
             */
            private String prescriptionCount;
            private String prescriptionId;
            private String prescriptionName;
            private String prescriptionUsage;
            private String treatment;

            public String getConstitute() {
                return constitute;
            }

            public void setConstitute(String constitute) {
                this.constitute = constitute;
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

            public String getDiseaseName() {
                return diseaseName;
            }

            public void setDiseaseName(String diseaseName) {
                this.diseaseName = diseaseName;
            }

            public String getEfficacyId() {
                return efficacyId;
            }

            public void setEfficacyId(String efficacyId) {
                this.efficacyId = efficacyId;
            }

            public String getEfficacyName() {
                return efficacyName;
            }

            public void setEfficacyName(String efficacyName) {
                this.efficacyName = efficacyName;
            }

            public String getPrescriptionContent() {
                return prescriptionContent;
            }

            public void setPrescriptionContent(String prescriptionContent) {
                this.prescriptionContent = prescriptionContent;
            }

            public String getPrescriptionCount() {
                return prescriptionCount;
            }

            public void setPrescriptionCount(String prescriptionCount) {
                this.prescriptionCount = prescriptionCount;
            }

            public String getPrescriptionId() {
                return prescriptionId;
            }

            public void setPrescriptionId(String prescriptionId) {
                this.prescriptionId = prescriptionId;
            }

            public String getPrescriptionName() {
                return prescriptionName;
            }

            public void setPrescriptionName(String prescriptionName) {
                this.prescriptionName = prescriptionName;
            }

            public String getPrescriptionUsage() {
                return prescriptionUsage;
            }

            public void setPrescriptionUsage(String prescriptionUsage) {
                this.prescriptionUsage = prescriptionUsage;
            }

            public String getTreatment() {
                return treatment;
            }

            public void setTreatment(String treatment) {
                this.treatment = treatment;
            }
        }
    }
}
