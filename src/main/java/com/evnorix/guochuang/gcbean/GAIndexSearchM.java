/*
 * Holds a search reply whose object gathers four result lists: packages, hospitals, doctors and
 * nurses. Each list's entry type is an empty subclass of a type another list reply already uses.
 * It therefore keeps that type's fields and can be handed to code written for it. Any of the four
 * lists is null until set.
 */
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

        /**
         * The four lists are independent: one being empty or null says nothing about the others,
         * so each is checked on its own.
         */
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

        /**
         * A nurse, in the form of the nurse list's.
         */
        public static class NurseListBean extends HuShiLieBiaoM.ObjectBean.ServiceListBean {
        }

        /**
         * A doctor, in the form of the doctor list's.
         */
        public static class DoctorListBean extends YiShengLieBiaoListM.ObjectBean.DoctorListBean {
        }
    }
}
