/*
 * Holds a response wrapper of code, refrsh and info strings plus an ObjectBean with a list of
 * HospitalPhysicalExaminationListBean records of ten String fields. Every accessor stores and
 * returns as-is except getDistance, which turns the stored distance text into a display string.
 * Whole numbers up to 1000 get an "m" suffix, larger ones are divided by 1000, passed through
 * Utils.getFloat2 and given a "km" suffix, and text that fails the parse yields the fixed
 * placeholder "未知".
 */
package com.evnorix.guochuang.gcbean;

import com.evnorix.guochuang.utils.Utils;

import java.util.List;

public class GATiJianYiYuanListM {

    /**
     * Null until setObject is called; check it before reading the list.
     */
    private ObjectBean object;
    private String code;
    private String refrsh;
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public String getRefrsh() {
        return refrsh;
    }

    public void setRefrsh(String refrsh) {
        this.refrsh = refrsh;
    }

    public static class ObjectBean {
        /**
         * The setter keeps the caller's list, not a copy, so later changes to it are visible here;
         * null and empty lists are accepted.
         */
        private List<HospitalPhysicalExaminationListBean> hospitalPhysicalExaminationList;

        public List<HospitalPhysicalExaminationListBean> getHospitalPhysicalExaminationList() {
            return hospitalPhysicalExaminationList;
        }

        public void setHospitalPhysicalExaminationList(List<HospitalPhysicalExaminationListBean> hospitalPhysicalExaminationList) {
            this.hospitalPhysicalExaminationList = hospitalPhysicalExaminationList;
        }

        public static class HospitalPhysicalExaminationListBean {

            /**
             * Raw text as set; no accessor returns it unformatted, because getDistance always
             * reformats it.
             */
            private String distance;
            private String hospitalAddress;
            private String hospitalHead;
            private String hospitalId;
            private String hospitalLevelName;
            private String hospitalName;
            private String hospitalPhysicalExaminationId;
            /**
             * saleCount, score and serviceTimes are returned exactly as set, unlike distance.
             */
            private String saleCount;
            private String score;
            private String serviceTimes;

            public String getServiceTimes() {
                return serviceTimes;
            }

            public void setServiceTimes(String serviceTimes) {
                this.serviceTimes = serviceTimes;
            }

            public String getDistance() {
                // Starts as the placeholder so every failure path below falls through to returning
                // it unchanged.
                String dis  = "未知";
                try {
                    // Integer.valueOf accepts only an optional sign and decimal digits: null, "",
                    // "12.5", "1,200" or a value past int range all throw NumberFormatException,
                    // leaving dis as the placeholder.
                    int i = Integer.valueOf(distance);
                    // Strictly greater than: 1000 stays in metres as "1000m" and 1001 switches to
                    // kilometres. Zero and negatives take the metres branch, so -5 gives "-5m".
                    if(i>1000){
                        // i/1000.0 is floating-point division, so Utils.getFloat2 receives the
                        // fractional quotient. For example, 2500 is passed as "2.5".
                        dis = Utils.getFloat2(i/1000.0+"")+"km";
                    }else{
                        // The int is appended directly with no rounding or grouping, so 350 gives
                        // "350m".
                        dis = i+"m";
                    }
                }catch (Exception e){
                }
                // The empty catch swallows any Exception from parsing or from Utils.getFloat2, so
                // this method never throws; if getFloat2 fails, dis was never reassigned and the
                // placeholder comes back.
                return dis;
            }

            /**
             * Stores the text without checking that it parses; a bad value only shows up later as
             * the placeholder from getDistance.
             */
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

            public String getHospitalLevelName() {
                return hospitalLevelName;
            }

            public void setHospitalLevelName(String hospitalLevelName) {
                this.hospitalLevelName = hospitalLevelName;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getHospitalPhysicalExaminationId() {
                return hospitalPhysicalExaminationId;
            }

            public void setHospitalPhysicalExaminationId(String hospitalPhysicalExaminationId) {
                this.hospitalPhysicalExaminationId = hospitalPhysicalExaminationId;
            }

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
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
