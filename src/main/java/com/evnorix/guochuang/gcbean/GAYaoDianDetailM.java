/*
 * Holds one pharmacy page under ObjectBean in three independent parts: a list of evaluates, one
 * pharmacy record and a list of pharmacyTypes. Evaluates entries add no fields of their own and
 * take their shape from HuShiXiangQingM.ObjectBean.NursingServiceOrderEvaluateListBean, so
 * changing that type changes these entries. The pharmacy record keeps ten String fields, several
 * with upper-case names, and each type entry keeps an id, a status and a name. Any part can be
 * null while the others are set, because each has its own setter.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAYaoDianDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Entries keep the order they were given in; nothing here sorts or limits them, so a long
         * list is held in full.
         */
        private List<EvaluatesBean> evaluates;
        /**
         * A single record, not a list, so one ObjectBean describes exactly one pharmacy.
         */
        private PharmacyBean pharmacy;
        /**
         * Null until setPharmacyTypes runs; an absent list stays null rather than becoming empty.
         */
        private List<PharmacyTypesBean> pharmacyTypes;

        public List<EvaluatesBean> getEvaluates() {
            return evaluates;
        }

        public void setEvaluates(List<EvaluatesBean> evaluates) {
            this.evaluates = evaluates;
        }

        public PharmacyBean getPharmacy() {
            return pharmacy;
        }

        public void setPharmacy(PharmacyBean pharmacy) {
            this.pharmacy = pharmacy;
        }

        public List<PharmacyTypesBean> getPharmacyTypes() {
            return pharmacyTypes;
        }

        public void setPharmacyTypes(List<PharmacyTypesBean> pharmacyTypes) {
            this.pharmacyTypes = pharmacyTypes;
        }

        /**
         * An evaluation of the pharmacy, in the form of the nurse's order evaluations (HuShiXiangQingM).
         */
        public static class EvaluatesBean extends HuShiXiangQingM.ObjectBean.NursingServiceOrderEvaluateListBean {
        }

        public static class PharmacyBean {

            /**
             * BUSLicense, DSC, GMPLicense and LPID keep their exact upper-case names, and so do
             * their accessors, such as getBUSLicense and setLPID; renaming one of these fields
             * means renaming its getter and setter too, or they no longer line up.
             */
            private String BUSLicense;
            private String DSC;
            private String GMPLicense;
            private String LPID;
            private String pharmacyAddress;
            private String pharmacyHead;
            private String pharmacyName;
            private String professionalPharmacists;
            /**
             * score is text, so showing it as stars or comparing pharmacies needs it parsed first,
             * and null or non-numeric text fails there.
             */
            private String score;
            /**
             * telephone is stored as given, with no format check.
             */
            private String telephone;

            public String getBUSLicense() {
                return BUSLicense;
            }

            public void setBUSLicense(String BUSLicense) {
                this.BUSLicense = BUSLicense;
            }

            public String getDSC() {
                return DSC;
            }

            public void setDSC(String DSC) {
                this.DSC = DSC;
            }

            public String getGMPLicense() {
                return GMPLicense;
            }

            public void setGMPLicense(String GMPLicense) {
                this.GMPLicense = GMPLicense;
            }

            public String getLPID() {
                return LPID;
            }

            public void setLPID(String LPID) {
                this.LPID = LPID;
            }

            public String getPharmacyAddress() {
                return pharmacyAddress;
            }

            public void setPharmacyAddress(String pharmacyAddress) {
                this.pharmacyAddress = pharmacyAddress;
            }

            public String getPharmacyHead() {
                return pharmacyHead;
            }

            public void setPharmacyHead(String pharmacyHead) {
                this.pharmacyHead = pharmacyHead;
            }

            public String getPharmacyName() {
                return pharmacyName;
            }

            public void setPharmacyName(String pharmacyName) {
                this.pharmacyName = pharmacyName;
            }

            public String getProfessionalPharmacists() {
                return professionalPharmacists;
            }

            public void setProfessionalPharmacists(String professionalPharmacists) {
                this.professionalPharmacists = professionalPharmacists;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }
        }

        public static class PharmacyTypesBean {

            private String drugTypeId;
            /**
             * status can be any String; no allowed values are checked, so code that filters types
             * by it needs to handle unknown values.
             */
            private String status;
            private String drugTypeName;

            public String getDrugTypeId() {
                return drugTypeId;
            }

            public void setDrugTypeId(String drugTypeId) {
                this.drugTypeId = drugTypeId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDrugTypeName() {
                return drugTypeName;
            }

            public void setDrugTypeName(String drugTypeName) {
                this.drugTypeName = drugTypeName;
            }
        }
    }
}
