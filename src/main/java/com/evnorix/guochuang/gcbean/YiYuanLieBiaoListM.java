/*
 * Carries a hospital list reply: the outer object holds one ObjectBean whose only content is the
 * list of hospitals, each a flat set of String fields. Distance, score and serviceTimes are text
 * as well, so sorting or comparing by them needs parsing first. Getters return the stored
 * references unchanged, and each is null until set.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class YiYuanLieBiaoListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Stored by reference and never initialised here, so a caller must handle null as well as
         * an empty list.
         */
        private List<HospitalListBean> hospitalList;

        public List<HospitalListBean> getHospitalList() {
            return hospitalList;
        }

        public void setHospitalList(List<HospitalListBean> hospitalList) {
            this.hospitalList = hospitalList;
        }

        public static class HospitalListBean {

            /**
             * Kept exactly as given, with no unit or number format enforced, so a distance of
             * "1.2" and one of "1.2km" are both accepted.
             */
            private String distance;
            private String hospitalAddress;
            private String hospitalHead;
            private String hospitalId;
            private String hospitalName;
            private String score;
            private String serviceTimes;

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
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

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getServiceTimes() {
                return serviceTimes;
            }

            public void setServiceTimes(String serviceTimes) {
                this.serviceTimes = serviceTimes;
            }
        }
    }
}
