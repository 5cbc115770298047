/*
 * Wraps a list of HealthEvaluatesBean entries, each with content, userHead and userName text,
 * inside an ObjectBean held by the outer object field. A caller reads
 * getObject().getHealthEvaluates() and then each entry's getters. Every reference field starts
 * null until a setter or a mapper fills it, so any step of that chain can yield null.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAZiXunPingJiaListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<HealthEvaluatesBean> healthEvaluates;

        public List<HealthEvaluatesBean> getHealthEvaluates() {
            return healthEvaluates;
        }

        /**
         * Stores the given list reference itself, not a copy, so later changes to that list show
         * through the getter.
         */
        public void setHealthEvaluates(List<HealthEvaluatesBean> healthEvaluates) {
            this.healthEvaluates = healthEvaluates;
        }

        public static class HealthEvaluatesBean {

            private String content;
            private String userHead;
            private String userName;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUserHead() {
                return userHead;
            }

            public void setUserHead(String userHead) {
                this.userHead = userHead;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
