/*
 * Carries a list of PointsDetailsListBean entries inside one ObjectBean under the object field;
 * each entry holds createDate, credits, description and pointsType as Strings. Reading goes
 * getObject(), getPointsDetailsList(), then each entry's getters, and any step can return null
 * until set.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class JiFenMingXiM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<PointsDetailsListBean> pointsDetailsList;

        public List<PointsDetailsListBean> getPointsDetailsList() {
            return pointsDetailsList;
        }

        public void setPointsDetailsList(List<PointsDetailsListBean> pointsDetailsList) {
            this.pointsDetailsList = pointsDetailsList;
        }

        public static class PointsDetailsListBean {

            private String createDate;
            /**
             * credits is text, so a running total needs each value parsed, and a null or
             * non-numeric entry must be handled by the caller.
             */
            private String credits;
            private String description;
            /**
             * pointsType is a raw String; how its values are interpreted is decided outside this
             * class.
             */
            private String pointsType;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCredits() {
                return credits;
            }

            public void setCredits(String credits) {
                this.credits = credits;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getPointsType() {
                return pointsType;
            }

            public void setPointsType(String pointsType) {
                this.pointsType = pointsType;
            }
        }
    }
}
