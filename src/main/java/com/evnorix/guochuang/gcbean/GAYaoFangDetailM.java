/*
 * Wraps a single prescription record under an object field. Callers reach the text through
 * getObject().getPrescription(), and either step may be null if it was never set. The prescription
 * carries five free-text strings for constitution, diagnosis, content, usage and treatment, and
 * the class stores them as given with no parsing or checking.
 */
package com.evnorix.guochuang.gcbean;

public class GAYaoFangDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Only one prescription is held, not a list, and it has no default value, so reading its
         * fields needs a null check here first.
         */
        private PrescriptionBean prescription;

        public PrescriptionBean getPrescription() {
            return prescription;
        }

        public void setPrescription(PrescriptionBean prescription) {
            this.prescription = prescription;
        }

        public static class PrescriptionBean {

            /**
             * All five fields are plain strings with no default, so any that were not supplied
             * read back as null.
             */
            private String constitute;
            private String diagnosis;
            private String prescriptionContent;
            private String prescriptionUsage;
            private String treatment;

            public String getConstitute() {
                return constitute;
            }

            public void setConstitute(String constitute) {
                this.constitute = constitute;
            }

            public String getDiagnosis() {
                return diagnosis;
            }

            public void setDiagnosis(String diagnosis) {
                this.diagnosis = diagnosis;
            }

            public String getPrescriptionContent() {
                return prescriptionContent;
            }

            public void setPrescriptionContent(String prescriptionContent) {
                this.prescriptionContent = prescriptionContent;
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
