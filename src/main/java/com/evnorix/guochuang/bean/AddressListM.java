/*
 * Holds the address-list reply: object wraps deliveryAddressList, and each entry in it carries one
 * delivery address. AddAddressM reuses the entry type for a single saved address, so a field added
 * to the entry appears in both. Every field is a plain String, with getters and setters that store
 * and return it unchanged.
 */
package com.evnorix.guochuang.bean;

import java.util.List;

public class AddressListM {

    /**
     * Null until set. Callers read getObject().getDeliveryAddressList() and must handle either
     * level being absent.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<DeliveryAddressListBean> deliveryAddressList;

        public List<DeliveryAddressListBean> getDeliveryAddressList() {
            return deliveryAddressList;
        }

        public void setDeliveryAddressList(List<DeliveryAddressListBean> deliveryAddressList) {
            this.deliveryAddressList = deliveryAddressList;
        }

        /**
         * Each region level is stored twice, as province/city/district and as
         * provinceName/cityName/districtName. Each setter touches a single field, so changing one
         * of a pair leaves the other as it was.
         */
        public static class DeliveryAddressListBean {

            /**
             * Identifies the entry; like every other field here it is kept as text.
             */
            private String deliveryAddressId;
            private String linkman;
            private String mobile;
            private String city;
            private String provinceName;
            private String cityName;
            private String districtName;
            private String addressDetails;
            /**
             * isDefault is text, not a boolean, so callers compare its string value themselves.
             */
            private String isDefault;
            private String province;
            private String district;

            public String getDeliveryAddressId() {
                return deliveryAddressId;
            }

            public void setDeliveryAddressId(String deliveryAddressId) {
                this.deliveryAddressId = deliveryAddressId;
            }

            public String getLinkman() {
                return linkman;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            /**
             * mobile is stored as given; nothing here checks its format.
             */
            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getDistrictName() {
                return districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public String getAddressDetails() {
                return addressDetails;
            }

            public void setAddressDetails(String addressDetails) {
                this.addressDetails = addressDetails;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }
        }
    }
}
