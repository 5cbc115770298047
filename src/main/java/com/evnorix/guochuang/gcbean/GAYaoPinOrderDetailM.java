/*
 * Models one drug order as two parts under the object wrapper. One part is a header bean with the
 * total, coupon, freight, delivery address, contact, status, payment and pharmacy data. The other
 * is a list of line beans, one per drug, each with amount, count, id, name and images. Callers
 * read getObject(), then getDrugOrder() for the header and getDrugOrderDetails() for the lines,
 * and either may be null if never set. All values are strings, so totals, counts and dates are
 * handed over as text, and nothing here checks the header amount against the line amounts.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAYaoPinOrderDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Header and lines are set independently, and nothing ties a line back to drugOrderId.
         * They belong together only because they sit in the same ObjectBean.
         */
        private DrugOrderBean drugOrder;
        /**
         * The list is stored and returned by reference, not copied, so an edit made through the
         * getter or through the original list is seen by both.
         */
        private List<DrugOrderDetailsBean> drugOrderDetails;

        public DrugOrderBean getDrugOrder() {
            return drugOrder;
        }

        public void setDrugOrder(DrugOrderBean drugOrder) {
            this.drugOrder = drugOrder;
        }

        public List<DrugOrderDetailsBean> getDrugOrderDetails() {
            return drugOrderDetails;
        }

        public void setDrugOrderDetails(List<DrugOrderDetailsBean> drugOrderDetails) {
            this.drugOrderDetails = drugOrderDetails;
        }

        /**
         * Holds the order-level fields. The address arrives as four separate strings:
         * provinceName, cityName, districtName and deliveryAddress. This class offers no method
         * that joins them.
         */
        public static class DrugOrderBean {

            /**
             * Holds the order total as text. couponAmount and freight are separate strings too,
             * and no code here relates them to amount, so callers must parse each one before
             * comparing or adding them.
             */
            private String amount;
            private String cityName;
            private String couponAmount;
            /**
             * couponId and couponAmount are independent fields. An order with no coupon leaves
             * both null unless they are set, and nothing keeps the two consistent.
             */
            private String couponId;
            /**
             * createDate and payDate are raw strings with no parsing, so their format is whatever
             * the setter received.
             */
            private String createDate;
            private String deliveryAddress;
            private String districtName;
            private String drugOrderId;
            private String freight;
            private String linkman;
            private String mobile;
            /**
             * Status is a string, not an enum. The allowed values are not checked here, so any
             * text, including null, is accepted.
             */
            private String orderStatus;
            private String payDate;
            private String payType;
            private String pharmacyHead;
            private String pharmacyName;
            private String provinceName;
            private String remark;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getDeliveryAddress() {
                return deliveryAddress;
            }

            public void setDeliveryAddress(String deliveryAddress) {
                this.deliveryAddress = deliveryAddress;
            }

            public String getDistrictName() {
                return districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public String getDrugOrderId() {
                return drugOrderId;
            }

            public void setDrugOrderId(String drugOrderId) {
                this.drugOrderId = drugOrderId;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getLinkman() {
                return linkman;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getPayDate() {
                return payDate;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPharmacyHead() {
                return pharmacyHead;
            }

            public void setPharmacyHead(String pharmacyHead) {
                this.pharmacyHead = pharmacyHead;
            }

            public String getPharmacyName() {
                return pharmacyName;
            }

            public void setPharmacyName(String pharmacyName) {
                this.pharmacyName = pharmacyName;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * Holds one entry per ordered drug. amount and count are both strings, and no product of
         * the two is computed here. This class does not fix whether amount is per unit or per
         * line, so callers must not assume either.
         */
        public static class DrugOrderDetailsBean {

            private String amount;
            private String count;
            /**
             * The drug is held only by its id string and a few display fields, not by a nested
             * drug object.
             */
            private String drugId;
            private String drugName;
            private String imgs;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getDrugId() {
                return drugId;
            }

            public void setDrugId(String drugId) {
                this.drugId = drugId;
            }

            public String getDrugName() {
                return drugName;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }
        }
    }
}
