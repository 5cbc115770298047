/*
 * Wraps a list of articles under ObjectBean; each list item adds nothing to its superclass, so a
 * change to that superclass changes these items too.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAJianKangZiXunListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The list is returned by reference and is null until set.
         */
        private List<HealthInfosBean> healthInfos;

        public List<HealthInfosBean> getHealthInfos() {
            return healthInfos;
        }

        public void setHealthInfos(List<HealthInfosBean> healthInfos) {
            this.healthInfos = healthInfos;
        }

        /**
         * An article, in the form of the health news index's articles.
         */
        public static class HealthInfosBean extends GAJianKangZiXunIndexM.ObjectBean.HotHealthInfosBean {
        }
    }
}
