/*
 * Holds a list of pharmacys under one ObjectBean, and each entry has eight String fields:
 * distance, lat, lng, pharmacyAddress, pharmacyHead, pharmacyId, pharmacyName and score. Nothing
 * is computed here: distance is stored as given, not worked out from lat and lng. Values are kept
 * exactly as set, and object and the list are null until their setters run.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAYaoDianListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<PharmacysBean> pharmacys;

        public List<PharmacysBean> getPharmacys() {
            return pharmacys;
        }

        public void setPharmacys(List<PharmacysBean> pharmacys) {
            this.pharmacys = pharmacys;
        }

        public static class PharmacysBean {

            /**
             * distance arrives as text with no unit fixed here, so sorting by nearness needs it
             * parsed first; compared as Strings, 10 sorts before 9.
             */
            private String distance;
            /**
             * lat and lng are text, so placing a pharmacy on a map needs both parsed to numbers,
             * and a null in either leaves it with no position.
             */
            private String lat;
            private String lng;
            private String pharmacyAddress;
            private String pharmacyHead;
            /**
             * pharmacyId is not checked for uniqueness, so the list can hold two entries with the
             * same id.
             */
            private String pharmacyId;
            private String pharmacyName;
            private String score;

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getPharmacyAddress() {
                return pharmacyAddress;
            }

            public void setPharmacyAddress(String pharmacyAddress) {
                this.pharmacyAddress = pharmacyAddress;
            }

            public String getPharmacyHead() {
                return pharmacyHead;
            }

            public void setPharmacyHead(String pharmacyHead) {
                this.pharmacyHead = pharmacyHead;
            }

            public String getPharmacyId() {
                return pharmacyId;
            }

            public void setPharmacyId(String pharmacyId) {
                this.pharmacyId = pharmacyId;
            }

            public String getPharmacyName() {
                return pharmacyName;
            }

            public void setPharmacyName(String pharmacyName) {
                this.pharmacyName = pharmacyName;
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
