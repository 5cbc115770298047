/*
 * Holds a list response: the strings info, code and refrsh, plus an ObjectBean wrapping a list of
 * ServiceListBean entries. Each entry has hospital, department and nurse fields, a score and five
 * price strings. Only getDistance does any work. It turns the stored distance string into display
 * text, using metres up to 1000 and kilometres above, and falls back to a fixed default string
 * when the text cannot be parsed. Every other accessor stores and returns values as given.
 */
package com.evnorix.guochuang.gcbean;

import com.evnorix.guochuang.utils.Utils;

import java.util.List;

public class HuShiLieBiaoM {

    private String info;
    private String code;
    private ObjectBean object;
    private String refrsh;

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

    /**
     * getServiceList hands out the stored list itself, not a copy, and returns null until
     * setServiceList runs.
     */
    public static class ObjectBean {
        private List<ServiceListBean> serviceList;

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<ServiceListBean> serviceList) {
            this.serviceList = serviceList;
        }

        public static class ServiceListBean {

            private String departmentName;
            /**
             * The five price fields are deputySeniorPrice, graduationPrice, intermediatePrice,
             * positiveAdvancedPrice and primaryPrice. All are kept as unparsed Strings, and any
             * number handling is left to callers.
             */
            private String deputySeniorPrice;
            private String distance;
            private String graduationPrice;
            private String hospitalName;
            private String intermediatePrice;
            private String nurseAdept;
            private String nurseHead;
            private String nurseId;
            private String nurseLevel;
            private String nurseName;
            private String positiveAdvancedPrice;
            private String primaryPrice;
            private String score;

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getDeputySeniorPrice() {
                return deputySeniorPrice;
            }

            public void setDeputySeniorPrice(String deputySeniorPrice) {
                this.deputySeniorPrice = deputySeniorPrice;
            }

            public String getDistance() {
                // Starts as the fallback so that both the success path and the catch can return
                // one variable. The fallback is returned when distance is null, empty, has a
                // decimal point such as "12.5", or is outside int range, because Integer.valueOf
                // throws NumberFormatException in each case.
                String dvalue="未知";
                try {
                    int i = Integer.valueOf(distance);
                    // The test is strict: 1000 stays in metres as "1000m", while 1001 switches to
                    // kilometres. Zero and negative values also take the metre branch, so "-5"
                    // gives "-5m".
                    if(i>1000){
                        // i/1000.0 keeps the remainder, so Utils.getFloat2 sees the fraction.
                        // 1500 passes "1.5", 1999 passes "1.999", and 2300 passes "2.3".
                        dvalue= Utils.getFloat2( (i/1000.0)+"")+"km";
                    }else {
                        dvalue=i +"m";
                    }
                    return dvalue;
                }catch (Exception e){
                    return dvalue;
                }
             }

            /**
             * Stores the raw text unchanged. getDistance never returns it as stored, so the raw
             * number cannot be read back through this class.
             */
            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getGraduationPrice() {
                return graduationPrice;
            }

            public void setGraduationPrice(String graduationPrice) {
                this.graduationPrice = graduationPrice;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getIntermediatePrice() {
                return intermediatePrice;
            }

            public void setIntermediatePrice(String intermediatePrice) {
                this.intermediatePrice = intermediatePrice;
            }

            public String getNurseAdept() {
                return nurseAdept;
            }

            public void setNurseAdept(String nurseAdept) {
                this.nurseAdept = nurseAdept;
            }

            public String getNurseHead() {
                return nurseHead;
            }

            public void setNurseHead(String nurseHead) {
                this.nurseHead = nurseHead;
            }

            public String getNurseId() {
                return nurseId;
            }

            public void setNurseId(String nurseId) {
                this.nurseId = nurseId;
            }

            public String getNurseLevel() {
                return nurseLevel;
            }

            public void setNurseLevel(String nurseLevel) {
                this.nurseLevel = nurseLevel;
            }

            public String getNurseName() {
                return nurseName;
            }

            public void setNurseName(String nurseName) {
                this.nurseName = nurseName;
            }

            public String getPositiveAdvancedPrice() {
                return positiveAdvancedPrice;
            }

            public void setPositiveAdvancedPrice(String positiveAdvancedPrice) {
                this.positiveAdvancedPrice = positiveAdvancedPrice;
            }

            public String getPrimaryPrice() {
                return primaryPrice;
            }

            public void setPrimaryPrice(String primaryPrice) {
                this.primaryPrice = primaryPrice;
            }

            /**
             * score is returned exactly as stored, with no formatting or fallback, unlike
             * distance.
             */
            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
