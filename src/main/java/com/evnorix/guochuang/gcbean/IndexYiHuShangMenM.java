/*
 * Holds two independent lists inside one ObjectBean under the object field: medicalServiceList of
 * MedicalServiceListBean and serviceList of ServiceListBean. The two item types share no base
 * class, so code showing both must read them separately. MedicalServiceListBean has icon, id,
 * name, primaryPrice and remark, while ServiceListBean has content, imgs, id, name and price.
 * Every value is a String with no default.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class IndexYiHuShangMenM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Either list may be null on its own, since each has its own setter and nothing fills in
         * an empty list by default.
         */
        private List<MedicalServiceListBean> medicalServiceList;
        private List<ServiceListBean> serviceList;

        public List<MedicalServiceListBean> getMedicalServiceList() {
            return medicalServiceList;
        }

        public void setMedicalServiceList(List<MedicalServiceListBean> medicalServiceList) {
            this.medicalServiceList = medicalServiceList;
        }

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<ServiceListBean> serviceList) {
            this.serviceList = serviceList;
        }

        /**
         * Item type for medicalServiceList; its id and name fields are medicalServiceId and
         * medicalServiceName, separate from the nursingService fields of ServiceListBean.
         */
        public static class MedicalServiceListBean {

            private String icon;
            private String medicalServiceId;
            private String medicalServiceName;
            /**
             * primaryPrice is text, so any price display or comparison must parse it and cope with
             * null or non-numeric values.
             */
            private String primaryPrice;
            private String remark;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getMedicalServiceId() {
                return medicalServiceId;
            }

            public void setMedicalServiceId(String medicalServiceId) {
                this.medicalServiceId = medicalServiceId;
            }

            public String getMedicalServiceName() {
                return medicalServiceName;
            }

            public void setMedicalServiceName(String medicalServiceName) {
                this.medicalServiceName = medicalServiceName;
            }

            public String getPrimaryPrice() {
                return primaryPrice;
            }

            public void setPrimaryPrice(String primaryPrice) {
                this.primaryPrice = primaryPrice;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * Item type for serviceList; its price field is named differently from primaryPrice above,
         * so code handling both lists cannot share one accessor.
         */
        public static class ServiceListBean {

            private String content;
            /**
             * imgs is a single String; if it carries more than one image, splitting it is done
             * outside this class.
             */
            private String imgs;
            private String nursingServiceId;
            private String nursingServiceName;
            private String price;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
