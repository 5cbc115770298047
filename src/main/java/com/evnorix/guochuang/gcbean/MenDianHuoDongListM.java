/*
 * Holds activityId, activityImgs, activityTitle and createDate as Strings in ObjectBean; the outer
 * class has no field of its own, so it only scopes the ObjectBean name.
 */
package com.evnorix.guochuang.gcbean;

public class MenDianHuoDongListM {

    public static class ObjectBean {

        private String activityId;
        /**
         * activityImgs is a single String; if it lists several images, splitting them is done
         * outside this class, and a null value is not guarded here.
         */
        private String activityImgs;
        private String activityTitle;
        private String createDate;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityImgs() {
            return activityImgs;
        }

        public void setActivityImgs(String activityImgs) {
            this.activityImgs = activityImgs;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
