/*
 * Groups four lists under one ObjectBean: sliderList, hotHealthInfos, specialTypeList and
 * hotNursingList. Their element types are nested classes of GAJianKangChaoShiM,
 * GAJianKangZiXunIndexM, GATeSeFuWuTypeM and GAReMenHuLiM, so this bean takes its item shapes from
 * those classes, and a change there changes it too.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class IndexM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Each list is set on its own, so any subset may be null while the others are filled;
         * callers must check each one before iterating.
         */
        private List<GAJianKangChaoShiM.ObjectBean.SliderListBean> sliderList;
        private List<GAJianKangZiXunIndexM.ObjectBean.HotHealthInfosBean> hotHealthInfos;
        private List<GATeSeFuWuTypeM.ObjectBean.SpecialTypeListBean> specialTypeList;
        private List<GAReMenHuLiM.ObjectBean.HotNursingListBean> hotNursingList;

        /**
         * Getters hand back the stored list itself, so edits made through it alter this bean's
         * contents.
         */
        public List<GAJianKangChaoShiM.ObjectBean.SliderListBean> getSliderList() {
            return sliderList;
        }

        public void setSliderList(List<GAJianKangChaoShiM.ObjectBean.SliderListBean> sliderList) {
            this.sliderList = sliderList;
        }

        public List<GAJianKangZiXunIndexM.ObjectBean.HotHealthInfosBean> getHotHealthInfos() {
            return hotHealthInfos;
        }

        public void setHotHealthInfos(List<GAJianKangZiXunIndexM.ObjectBean.HotHealthInfosBean> hotHealthInfos) {
            this.hotHealthInfos = hotHealthInfos;
        }

        public List<GATeSeFuWuTypeM.ObjectBean.SpecialTypeListBean> getSpecialTypeList() {
            return specialTypeList;
        }

        public void setSpecialTypeList(List<GATeSeFuWuTypeM.ObjectBean.SpecialTypeListBean> specialTypeList) {
            this.specialTypeList = specialTypeList;
        }

        public List<GAReMenHuLiM.ObjectBean.HotNursingListBean> getHotNursingList() {
            return hotNursingList;
        }

        public void setHotNursingList(List<GAReMenHuLiM.ObjectBean.HotNursingListBean> hotNursingList) {
            this.hotNursingList = hotNursingList;
        }
    }
}
