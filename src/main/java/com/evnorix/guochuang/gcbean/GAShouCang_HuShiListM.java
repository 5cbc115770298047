package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAShouCang_HuShiListM {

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
            private String nurseName;
            private String nurseHead;
            private String nurseLevel;
            private String nurseAdept;
            private String departmentName;
            private String distance;
            private String score;

            public String getTargetId() {
                return targetId;
            }

            public void setTargetId(String targetId) {
                this.targetId = targetId;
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
