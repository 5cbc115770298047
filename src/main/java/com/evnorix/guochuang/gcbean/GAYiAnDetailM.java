/*
 * Holds a response wrapper of code, refrsh and info strings plus an ObjectBean that, unlike the
 * list-based beans in this package, carries one ConsiliaBean record and a disease string.
 * ConsiliaBean has twenty-one String fields, covering patient details, dates, two separate
 * diagnosis fields and prescription text. All accessors only store and return their field, so any
 * field never set reads as null. Readers go through getObject() and then getConsilia(), checking
 * each for null, before reading a record field.
 */
package com.evnorix.guochuang.gcbean;

public class GAYiAnDetailM {

    /**
     * Null until setObject is called; nothing creates a default, so a null check must come before
     * getConsilia or getDisease.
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
         * A single nested record, not a list; setConsilia replaces the whole object reference and
         * keeps the caller's instance, so changes made to it later show here.
         */
        private ConsiliaBean consilia;
        /**
         * disease sits beside consilia, not inside it; ConsiliaBean has its own engravedDisease
         * field, and neither value is copied to the other.
         */
        private String disease;

        public ConsiliaBean getConsilia() {
            return consilia;
        }

        public void setConsilia(ConsiliaBean consilia) {
            this.consilia = consilia;
        }

        public String getDisease() {
            return disease;
        }

        public void setDisease(String disease) {
            this.disease = disease;
        }

        public static class ConsiliaBean {

            /**
             * age is text, so no range or numeric check applies and any string is kept.
             */
            private String age;
            private String auxiliaryExamination;
            /**
             * cmDiagnosis and wmDiagnosis are independent fields; setting one leaves the other as
             * it was.
             */
            private String cmDiagnosis;
            private String consiliaId;
            private String consiliaName;
            private String constitute;
            /**
             * createDate and visitDate are separate strings with no parsing and no check on their
             * order.
             */
            private String createDate;
            private String doctorId;
            private String engravedDisease;
            private String history;
            private String hpi;
            /**
             * imgs is one String, not a list; this class offers no way to split it into parts.
             */
            private String imgs;
            private String patientName;
            /**
             * Held as text, so numeric comparisons need parsing first; compared as text, "10"
             * sorts before "9".
             */
            private String prescriptionCount;
            private String prescriptionName;
            private String prescriptionUsage;
            private String sex;
            private String symptom;
            private String treatment;
            private String visitDate;
            private String wmDiagnosis;

            /**
             * Accessors appear in a different order from the field declarations; each still reads
             * and writes only its own field.
             */
            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getConsiliaId() {
                return consiliaId;
            }

            public void setConsiliaId(String consiliaId) {
                this.consiliaId = consiliaId;
            }

            public String getDoctorId() {
                return doctorId;
            }

            public void setDoctorId(String doctorId) {
                this.doctorId = doctorId;
            }

            public String getConsiliaName() {
                return consiliaName;
            }

            public void setConsiliaName(String consiliaName) {
                this.consiliaName = consiliaName;
            }

            public String getVisitDate() {
                return visitDate;
            }

            public void setVisitDate(String visitDate) {
                this.visitDate = visitDate;
            }

            public String getPatientName() {
                return patientName;
            }

            public void setPatientName(String patientName) {
                this.patientName = patientName;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getSymptom() {
                return symptom;
            }

            public void setSymptom(String symptom) {
                this.symptom = symptom;
            }

            public String getHpi() {
                return hpi;
            }

            public void setHpi(String hpi) {
                this.hpi = hpi;
            }

            public String getHistory() {
                return history;
            }

            public void setHistory(String history) {
                this.history = history;
            }

            public String getAuxiliaryExamination() {
                return auxiliaryExamination;
            }

            public void setAuxiliaryExamination(String auxiliaryExamination) {
                this.auxiliaryExamination = auxiliaryExamination;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getCmDiagnosis() {
                return cmDiagnosis;
            }

            public void setCmDiagnosis(String cmDiagnosis) {
                this.cmDiagnosis = cmDiagnosis;
            }

            public String getWmDiagnosis() {
                return wmDiagnosis;
            }

            public void setWmDiagnosis(String wmDiagnosis) {
                this.wmDiagnosis = wmDiagnosis;
            }

            public String getPrescriptionName() {
                return prescriptionName;
            }

            public void setPrescriptionName(String prescriptionName) {
                this.prescriptionName = prescriptionName;
            }

            public String getConstitute() {
                return constitute;
            }

            public void setConstitute(String constitute) {
                this.constitute = constitute;
            }

            public String getPrescriptionCount() {
                return prescriptionCount;
            }

            public void setPrescriptionCount(String prescriptionCount) {
                this.prescriptionCount = prescriptionCount;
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

            public String getEngravedDisease() {
                return engravedDisease;
            }

            public void setEngravedDisease(String engravedDisease) {
                this.engravedDisease = engravedDisease;
            }
        }
    }
}
