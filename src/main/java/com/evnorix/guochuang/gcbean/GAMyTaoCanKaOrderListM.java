/*
 * Holds a list of package order entries under ObjectBean. Each entry mixes the package's name,
 * type and service name with level codes and level names for doctor and nurse, a total count and a
 * used count, an amount, a status and four ids naming a hospital, an examination, a medical
 * service and a nursing service. Every value is a String stored and returned without checks, so
 * numbers and ids are not parsed here.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAMyTaoCanKaOrderListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<PackagesOrderListBean> packagesOrderList;

        public List<PackagesOrderListBean> getPackagesOrderList() {
            return packagesOrderList;
        }

        public void setPackagesOrderList(List<PackagesOrderListBean> packagesOrderList) {
            this.packagesOrderList = packagesOrderList;
        }

        public static class PackagesOrderListBean {

            private String packagesOrderId;
            private String packagesName;
            /**
             * type is free text and nothing here links it to which of the four ids is filled; any
             * of those ids may be null.
             */
            private String type;
            private String serviceName;
            /**
             * Each level comes as a code field plus a separate name field; the two are set
             * independently and can disagree if only one is updated.
             */
            private String doctorLevel;
            private String doctorLevelName;
            private String nurseLevel;
            private String nurseLevelName;
            /**
             * count and useCount are text; a remaining count must be derived by parsing both, e.g.
             * count "10" and useCount "3" give 7, and the parse fails if either is null or not a
             * number.
             */
            private String count;
            private String useCount;
            /**
             * amount is kept as given, so any decimal places or formatting in the text are
             * preserved exactly, and arithmetic needs a parse first.
             */
            private String amount;
            /**
             * status accepts any String; no set of values is enforced.
             */
            private String status;
            /**
             * The four ids are independent Strings; nothing here requires any of them to be set,
             * and each stays null until its setter runs.
             */
            private String hospitalId;
            private String physicalExaminationId;
            private String medicalServiceId;
            private String nursingServiceId;

            public String getPackagesOrderId() {
                return packagesOrderId;
            }

            public void setPackagesOrderId(String packagesOrderId) {
                this.packagesOrderId = packagesOrderId;
            }

            public String getPackagesName() {
                return packagesName;
            }

            public void setPackagesName(String packagesName) {
                this.packagesName = packagesName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public String getDoctorLevel() {
                return doctorLevel;
            }

            public void setDoctorLevel(String doctorLevel) {
                this.doctorLevel = doctorLevel;
            }

            public String getDoctorLevelName() {
                return doctorLevelName;
            }

            public void setDoctorLevelName(String doctorLevelName) {
                this.doctorLevelName = doctorLevelName;
            }

            public String getNurseLevel() {
                return nurseLevel;
            }

            public void setNurseLevel(String nurseLevel) {
                this.nurseLevel = nurseLevel;
            }

            public String getNurseLevelName() {
                return nurseLevelName;
            }

            public void setNurseLevelName(String nurseLevelName) {
                this.nurseLevelName = nurseLevelName;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getUseCount() {
                return useCount;
            }

            public void setUseCount(String useCount) {
                this.useCount = useCount;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(String hospitalId) {
                this.hospitalId = hospitalId;
            }

            public String getPhysicalExaminationId() {
                return physicalExaminationId;
            }

            public void setPhysicalExaminationId(String physicalExaminationId) {
                this.physicalExaminationId = physicalExaminationId;
            }

            public String getMedicalServiceId() {
                return medicalServiceId;
            }

            public void setMedicalServiceId(String medicalServiceId) {
                this.medicalServiceId = medicalServiceId;
            }

            public String getNursingServiceId() {
                return nursingServiceId;
            }

            public void setNursingServiceId(String nursingServiceId) {
                this.nursingServiceId = nursingServiceId;
            }
        }
    }
}
