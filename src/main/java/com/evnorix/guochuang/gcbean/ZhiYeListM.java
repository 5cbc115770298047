/*
 * Holds the occupation list as the object field itself, each entry pairing an id with a display
 * name, both Strings and null until set.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

/**
 * Reply of HttpIp.ZhiYeList: the occupations ZhiYeActivity offers.
 */
public class ZhiYeListM {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String occupationId;
        private String occupationName;

        public String getOccupationId() {
            return occupationId;
        }

        public void setOccupationId(String occupationId) {
            this.occupationId = occupationId;
        }

        public String getOccupationName() {
            return occupationName;
        }

        public void setOccupationName(String occupationName) {
            this.occupationName = occupationName;
        }
    }
}
