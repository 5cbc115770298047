/*
 * Holds a reply listing areas under object.areas, each an areaId with its areaName, both stored as
 * text and passed through unchanged.
 */
package com.evnorix.guochuang.bean;

import java.util.List;

public class CityListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<AreasBean> areas;

        public List<AreasBean> getAreas() {
            return areas;
        }

        public void setAreas(List<AreasBean> areas) {
            this.areas = areas;
        }

        /**
         * One area. areaId and areaName are set separately, so nothing ties them together except
         * the data that filled them.
         */
        public static class AreasBean {

            private String areaId;
            private String areaName;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }
}
