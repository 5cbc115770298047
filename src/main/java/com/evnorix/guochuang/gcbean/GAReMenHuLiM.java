package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAReMenHuLiM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<HotNursingListBean> hotNursingList;

        public List<HotNursingListBean> getHotNursingList() {
            return hotNursingList;
        }

        public void setHotNursingList(List<HotNursingListBean> hotNursingList) {
            this.hotNursingList = hotNursingList;
        }

        public static class HotNursingListBean {

            private String nursingServiceId;
            private String nursingServiceName;

            public String getNursingServiceId() {
                return nursingServiceId;
            }

            public void setNursingServiceId(String nursingServiceId) {
                this.nursingServiceId = nursingServiceId;
            }

            public String getNursingServiceName() {
                return nursingServiceName;
            }

            public void setNursingServiceName(String nursingServiceName) {
                this.nursingServiceName = nursingServiceName;
            }
        }
    }
}
