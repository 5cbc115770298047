package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAMyShouCang_YiShengM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<ColleconListBean> colleconList;

        public List<ColleconListBean> getColleconList() {
            return colleconList;
        }

        public void setColleconList(List<ColleconListBean> colleconList) {
            this.colleconList = colleconList;
        }

        public static class ColleconListBean {

            private String targetId;
            private String doctorName;
            private String doctorHead;
            private String doctorLevel;
            private String doctorAdept;
            private String departmentName;
            private String distance;
            private String score;

            public String getTargetId() {
                return targetId;
            }

            public void setTargetId(String targetId) {
                this.targetId = targetId;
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

            public String getDoctorLevel() {
                return doctorLevel;
            }

            public void setDoctorLevel(String doctorLevel) {
                this.doctorLevel = doctorLevel;
            }

            public String getDoctorAdept() {
                return doctorAdept;
            }

            public void setDoctorAdept(String doctorAdept) {
                this.doctorAdept = doctorAdept;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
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
    }
}
