/*
 * Holds a list of hospital level entries under object, each an id and a display name. The field is
 * called map but is a List of MapBean pairs, not a java.util.Map, so finding an entry by id means
 * scanning the list.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAYiYuanDengJiM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<MapBean> map;

        public List<MapBean> getMap() {
            return map;
        }

        public void setMap(List<MapBean> map) {
            this.map = map;
        }

        public static class MapBean {

            /**
             * Both id and name are strings, so an id like "01" keeps its leading zero.
             */
            private String hospitalLevelId;
            private String hospitalLevelName;

            public String getHospitalLevelId() {
                return hospitalLevelId;
            }

            public void setHospitalLevelId(String hospitalLevelId) {
                this.hospitalLevelId = hospitalLevelId;
            }

            public String getHospitalLevelName() {
                return hospitalLevelName;
            }

            public void setHospitalLevelName(String hospitalLevelName) {
                this.hospitalLevelName = hospitalLevelName;
            }
        }
    }
}
