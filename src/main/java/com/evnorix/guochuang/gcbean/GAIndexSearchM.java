package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAIndexSearchM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<PackagesListBean> packagesList;
        private List<HospitalListBean> hospitalList;
        private List<DoctorListBean> doctorList;
        private List<NurseListBean> nurseList;

        public List<PackagesListBean> getPackagesList() {
            return packagesList;
        }

        public void setPackagesList(List<PackagesListBean> packagesList) {
            this.packagesList = packagesList;
        }

        public List<HospitalListBean> getHospitalList() {
            return hospitalList;
        }

        public void setHospitalList(List<HospitalListBean> hospitalList) {
            this.hospitalList = hospitalList;
        }

        public List<DoctorListBean> getDoctorList() {
            return doctorList;
        }

        public void setDoctorList(List<DoctorListBean> doctorList) {
            this.doctorList = doctorList;
        }

        public List<NurseListBean> getNurseList() {
            return nurseList;
        }

        public void setNurseList(List<NurseListBean> nurseList) {
            this.nurseList = nurseList;
        }

        /**
         * A package, in the form of the health package list's.
         */
        public static class PackagesListBean extends GAJianKangChaoShiM.ObjectBean.PackagesListBean {
        }

        /**
         * A hospital, in the form of the hospital list's.
         */
        public static class HospitalListBean extends YiYuanLieBiaoListM.ObjectBean.HospitalListBean {
        }

        public static class NurseListBean {

            private String nurseId;
            private String nurseName;
            private String nurseHead;
            private String nurseLevel;
            private String nurseAdept;
            private String departmentName;
            private String hospitalName;
            private String distance;
            private String score;

            public String getNurseId() {
                return nurseId;
            }

            public void setNurseId(String nurseId) {
                this.nurseId = nurseId;
            }

            public String getNurseName() {
                return nurseName;
            }

            public void setNurseName(String nurseName) {
                this.nurseName = nurseName;
            }

            public String getNurseHead() {
                return nurseHead;
            }

            public void setNurseHead(String nurseHead) {
                this.nurseHead = nurseHead;
            }

            public String getNurseLevel() {
                return nurseLevel;
            }

            public void setNurseLevel(String nurseLevel) {
                this.nurseLevel = nurseLevel;
            }

            public String getNurseAdept() {
                return nurseAdept;
            }

            public void setNurseAdept(String nurseAdept) {
                this.nurseAdept = nurseAdept;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        /**
         * A doctor, in the form of the doctor list's.
         */
        public static class DoctorListBean extends YiShengLieBiaoListM.ObjectBean.DoctorListBean {
        }
    }
}
