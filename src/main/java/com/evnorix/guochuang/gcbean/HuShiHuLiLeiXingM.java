/*
 * Carries a list of ServiceListBean entries inside one ObjectBean under the object field; each
 * entry holds imgs, nursingServiceId, nursingServiceName, price, remark and saleCount. Reading
 * goes getObject(), then getServiceList(), then the entry getters. Any link in that chain may be
 * null, since nothing sets defaults.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class HuShiHuLiLeiXingM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<ServiceListBean> serviceList;

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<ServiceListBean> serviceList) {
            this.serviceList = serviceList;
        }

        public static class ServiceListBean {

            /**
             * imgs is one String rather than a list, so if it holds several images, splitting them
             * happens outside this class.
             */
            private String imgs;
            private String nursingServiceId;
            private String nursingServiceName;
            /**
             * price and saleCount are text, not numbers, so a caller doing sums or comparisons
             * must parse them and handle null or bad input itself.
             */
            private String price;
            private String remark;
            private String saleCount;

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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }
        }
    }
}
