/*
 * Holds a place search reply through plain getters and setters. It is a list of results, each with
 * a name, province, city and area, plus a nested location of latitude and longitude.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

/**
 * Place search reply: results are the places found, each with its region and location.
 */
public class AddressM {

    /**
     * Null until set, so readers check it before iterating.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        private String name;
        private String province;
        private String city;
        private String area;
        /**
         * Kept in its own class so each place carries its coordinates together. Null until filled.
         */
        private LocationBean location;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public LocationBean getLocation() {
            return location;
        }
    }

    public static class LocationBean {

        /**
         * Latitude and longitude are kept as strings, so a caller parses them before using them as
         * numbers.
         */
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
