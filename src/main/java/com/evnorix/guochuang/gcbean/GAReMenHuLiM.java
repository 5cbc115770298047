/*
 * Holds hotNursingList inside one ObjectBean. Each entry adds nothing of its own and carries only
 * what HuShiHuLiLeiXingM.ObjectBean.ServiceListBean defines, so any field change to that parent
 * type changes these entries too.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAReMenHuLiM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<HotNursingListBean> hotNursingList;

        public List<HotNursingListBean> getHotNursingList() {
            return hotNursingList;
        }

        public void setHotNursingList(List<HotNursingListBean> hotNursingList) {
            this.hotNursingList = hotNursingList;
        }

        /**
         * A nursing service, in the form of the nursing service list's.
         */
        public static class HotNursingListBean extends HuShiHuLiLeiXingM.ObjectBean.ServiceListBean {
        }
    }
}
