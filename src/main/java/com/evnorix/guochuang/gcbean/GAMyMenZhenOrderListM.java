/*
 * Holds a list of register entries under ObjectBean. Each entry keeps the booking's id, number,
 * arrival date and status next to copies of doctor and hospital details, so it does not refer to
 * separate doctor or hospital objects. All values are Strings stored and returned without checks,
 * and the list itself is returned by reference, so edits through the getter change this bean.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAMyMenZhenOrderListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<RegisterListBean> registerList;

        public List<RegisterListBean> getRegisterList() {
            return registerList;
        }

        public void setRegisterList(List<RegisterListBean> registerList) {
            this.registerList = registerList;
        }

        public static class RegisterListBean {

            /**
             * registerId and registerNo are two separate fields; nothing here ties one to the
             * other, so both must be set where both are needed.
             */
            private String registerId;
            private String registerNo;
            /**
             * arrivalDate is text, so sorting entries by it sorts by characters, which matches
             * time order only when every value uses the same fixed-width format.
             */
            private String arrivalDate;
            private String doctorName;
            /**
             * doctorHead is a single String kept as given; this class does not load, check or
             * resolve it.
             */
            private String doctorHead;
            private String doctorLevelName;
            private String hospitalName;
            private String hospitalAddress;
            private String departmentName;
            /**
             * status is free text here; the values it may take are set by whoever fills the bean,
             * and this class accepts any String, including null.
             */
            private String status;

            public String getRegisterId() {
                return registerId;
            }

            public void setRegisterId(String registerId) {
                this.registerId = registerId;
            }

            public String getRegisterNo() {
                return registerNo;
            }

            public void setRegisterNo(String registerNo) {
                this.registerNo = registerNo;
            }

            public String getArrivalDate() {
                return arrivalDate;
            }

            public void setArrivalDate(String arrivalDate) {
                this.arrivalDate = arrivalDate;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public void setDoctorName(String doctorName) {
                this.doctorName = doctorName;
            }

            public String getDoctorHead() {
                return doctorHead;
            }

            public void setDoctorHead(String doctorHead) {
                this.doctorHead = doctorHead;
            }

            public String getDoctorLevelName() {
                return doctorLevelName;
            }

            public void setDoctorLevelName(String doctorLevelName) {
                this.doctorLevelName = doctorLevelName;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getHospitalAddress() {
                return hospitalAddress;
            }

            public void setHospitalAddress(String hospitalAddress) {
                this.hospitalAddress = hospitalAddress;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
