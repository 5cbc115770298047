/*
 * Groups three independent lists (health types, hot health items and sliders) inside the shared
 * info, code, object and refrsh envelope. HotHealthInfosBean refers to a type only through a
 * healthTypeId String, and no method resolves it against the HealthTypesBean list. Every value is
 * a String or a list held by reference, with no sorting, lookup or validation. Any ordering by the
 * indexs fields and any joining of items to types must be done by the code that reads these beans.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAJianKangZiXunIndexM {

    private String info;
    private String code;
    private ObjectBean object;
    private String refrsh;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public String getRefrsh() {
        return refrsh;
    }

    public void setRefrsh(String refrsh) {
        this.refrsh = refrsh;
    }

    public static class ObjectBean {
        /**
         * Each of the three lists is set and read on its own, and each may be null independently.
         * Their lengths are not related.
         */
        private List<HealthTypesBean> healthTypes;
        private List<HotHealthInfosBean> hotHealthInfos;
        private List<SliderListBean> sliderList;

        public List<HealthTypesBean> getHealthTypes() {
            return healthTypes;
        }

        public void setHealthTypes(List<HealthTypesBean> healthTypes) {
            this.healthTypes = healthTypes;
        }

        public List<HotHealthInfosBean> getHotHealthInfos() {
            return hotHealthInfos;
        }

        public void setHotHealthInfos(List<HotHealthInfosBean> hotHealthInfos) {
            this.hotHealthInfos = hotHealthInfos;
        }

        public List<SliderListBean> getSliderList() {
            return sliderList;
        }

        public void setSliderList(List<SliderListBean> sliderList) {
            this.sliderList = sliderList;
        }

        /**
         * Static nested bean for one type entry. indexs is text, so sorting by it would compare
         * characters: "10" sorts before "9" unless the caller parses it first.
         */
        public static class HealthTypesBean {
            private String healthTypeId;
            private String healthTypeName;
            private String iconUrl;
            private String indexs;

            public String getHealthTypeId() {
                return healthTypeId;
            }

            public void setHealthTypeId(String healthTypeId) {
                this.healthTypeId = healthTypeId;
            }

            public String getHealthTypeName() {
                return healthTypeName;
            }

            public void setHealthTypeName(String healthTypeName) {
                this.healthTypeName = healthTypeName;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getIndexs() {
                return indexs;
            }

            public void setIndexs(String indexs) {
                this.indexs = indexs;
            }
        }

        /**
         * Static nested bean for one health item. Its healthTypeId matches a HealthTypesBean only
         * by equal text, and no lookup or foreign key check exists here.
         */
        public static class HotHealthInfosBean {
            private String content;
            private String healthId;
            private String healthTypeId;
            /**
             * One String, not a list. Any splitting of several image references is left to the
             * caller.
             */
            private String imgs;
            /**
             * Held as text like HealthTypesBean.indexs. The same caution about character-based
             * sorting applies.
             */
            private String indexs;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHealthId() {
                return healthId;
            }

            public void setHealthId(String healthId) {
                this.healthId = healthId;
            }

            public String getHealthTypeId() {
                return healthTypeId;
            }

            public void setHealthTypeId(String healthTypeId) {
                this.healthTypeId = healthTypeId;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getIndexs() {
                return indexs;
            }

            public void setIndexs(String indexs) {
                this.indexs = indexs;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Lacks the moduleType and jumpType fields of the same-named class in GAJianKangChaoShiM.
         * Code copied between the two must account for the differing members.
         */
        public static class SliderListBean {
            private String content;
            private String createDate;
            private String href;
            private String sendStatus;
            private String sliderId;
            private String sliderImg;
            private String sliderTitle;
            /**
             * sliderType and sendStatus are unconstrained Strings. Their allowed values are
             * neither defined nor checked in this class.
             */
            private String sliderType;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getSliderId() {
                return sliderId;
            }

            public void setSliderId(String sliderId) {
                this.sliderId = sliderId;
            }

            public String getSliderTitle() {
                return sliderTitle;
            }

            public void setSliderTitle(String sliderTitle) {
                this.sliderTitle = sliderTitle;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSliderImg() {
                return sliderImg;
            }

            public void setSliderImg(String sliderImg) {
                this.sliderImg = sliderImg;
            }

            public String getSliderType() {
                return sliderType;
            }

            public void setSliderType(String sliderType) {
                this.sliderType = sliderType;
            }

            public String getSendStatus() {
                return sendStatus;
            }

            public void setSendStatus(String sendStatus) {
                this.sendStatus = sendStatus;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }
        }
    }
}
