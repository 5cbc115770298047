package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAMyShouCang_YiYuanM {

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
            private String hospitalName;
            private String hospitalHead;
            private String hospitalAddress;
            private String distance;
            private String score;

            public String getTargetId() {
                return targetId;
            }

            public void setTargetId(String targetId) {
                this.targetId = targetId;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getHospitalHead() {
                return hospitalHead;
            }

            public void setHospitalHead(String hospitalHead) {
                this.hospitalHead = hospitalHead;
            }

            public String getHospitalAddress() {
                return hospitalAddress;
            }

            public void setHospitalAddress(String hospitalAddress) {
                this.hospitalAddress = hospitalAddress;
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
