/*
 * Holds a hospital detail reply: one ObjectBean carrying the hospital's own record, its department
 * names and the doctors it lists. The doctor entries borrow their type from YiShengLieBiaoListM,
 * so the same entry shape serves both the doctor list and this detail. All scalar fields are
 * Strings and nothing is validated or converted; each getter returns what was last set, or null.
 * Lists are stored and returned by reference.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class YiYuanXiangQingM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Element type lives in YiShengLieBiaoListM; a change to that entry changes what this list
         * holds.
         */
        private List<YiShengLieBiaoListM.ObjectBean.DoctorListBean> doctorList;
        private HospitalBean hospital;
        private List<HospitalDepartmentListBean> hospitalDepartmentList;

        public List<YiShengLieBiaoListM.ObjectBean.DoctorListBean> getDoctorList() {
            return doctorList;
        }

        public void setDoctorList(List<YiShengLieBiaoListM.ObjectBean.DoctorListBean> doctorList) {
            this.doctorList = doctorList;
        }

        public HospitalBean getHospital() {
            return hospital;
        }

        public void setHospital(HospitalBean hospital) {
            this.hospital = hospital;
        }

        public List<HospitalDepartmentListBean> getHospitalDepartmentList() {
            return hospitalDepartmentList;
        }

        public void setHospitalDepartmentList(List<HospitalDepartmentListBean> hospitalDepartmentList) {
            this.hospitalDepartmentList = hospitalDepartmentList;
        }

        /**
         * The hospital's own record. BUSLicense, LPID, LPLicense and MILicense keep their
         * upper-case names, and their getters and setters follow that spelling, so a mapper that
         * matches by field name needs those exact keys.
         */
        public static class HospitalBean {

            private String BUSLicense;
            private String city;
            private String district;
            private String hospitalAddress;
            private String hospitalHead;
            private String hospitalId;
            private String hospitalName;
            private String hospitalRemark;
            private String hospitalType;
            private String LPID;
            private String LPLicense;
            private String MILicense;
            private String province;
            /**
             * Text, not a number, so ordering hospitals by score needs parsing; null or
             * non-numeric text would fail it.
             */
            private String score;
            private String telephone;

            public String getBUSLicense() {
                return BUSLicense;
            }

            public void setBUSLicense(String BUSLicense) {
                this.BUSLicense = BUSLicense;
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

            public String getHospitalAddress() {
                return hospitalAddress;
            }

            public void setHospitalAddress(String hospitalAddress) {
                this.hospitalAddress = hospitalAddress;
            }

            public String getHospitalHead() {
                return hospitalHead;
            }

            public void setHospitalHead(String hospitalHead) {
                this.hospitalHead = hospitalHead;
            }

            public String getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(String hospitalId) {
                this.hospitalId = hospitalId;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getHospitalRemark() {
                return hospitalRemark;
            }

            public void setHospitalRemark(String hospitalRemark) {
                this.hospitalRemark = hospitalRemark;
            }

            public String getHospitalType() {
                return hospitalType;
            }

            public void setHospitalType(String hospitalType) {
                this.hospitalType = hospitalType;
            }

            public String getLPID() {
                return LPID;
            }

            public void setLPID(String LPID) {
                this.LPID = LPID;
            }

            public String getLPLicense() {
                return LPLicense;
            }

            public void setLPLicense(String LPLicense) {
                this.LPLicense = LPLicense;
            }

            public String getMILicense() {
                return MILicense;
            }

            public void setMILicense(String MILicense) {
                this.MILicense = MILicense;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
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

        /**
         * Keeps a single departmentName per entry, so a department is known only by its name here.
         */
        public static class HospitalDepartmentListBean {

            private String departmentName;

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }
        }
    }
}
