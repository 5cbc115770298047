/*
 * Holds two parallel lists, package entries and slider entries, inside the common info, code,
 * object and refrsh envelope. The ObjectBean exposes each list through its own accessor pair, and
 * the two lists are not linked by any field or method. PackagesListBean carries three service id
 * fields, two level fields, price and count text, and an image string. SliderListBean carries
 * display text, an image, a link and type and status strings. Every value is a String kept as set,
 * so numeric and status handling happens wherever these beans are read.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAJianKangChaoShiM {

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
         * Both lists are stored by reference and start as null. Setting one never touches the
         * other, so either can be present while the other is null.
         */
        private List<PackagesListBean> packagesList;
        private List<SliderListBean> sliderList;

        public List<PackagesListBean> getPackagesList() {
            return packagesList;
        }

        public void setPackagesList(List<PackagesListBean> packagesList) {
            this.packagesList = packagesList;
        }

        public List<SliderListBean> getSliderList() {
            return sliderList;
        }

        public void setSliderList(List<SliderListBean> sliderList) {
            this.sliderList = sliderList;
        }

        /**
         * Static nested bean for one package. All fourteen fields are Strings with no default,
         * check or conversion.
         */
        public static class PackagesListBean {
            private String amount;
            private String count;
            /**
             * doctorLevel and nurseLevel are separate values. Nothing here requires one or both to
             * be set, or ties either to the price fields.
             */
            private String doctorLevel;
            private String img;
            /**
             * medicalServiceId, nursingServiceId and physicalExaminationId are independent. The
             * class does not enforce that exactly one of them is filled.
             */
            private String medicalServiceId;
            private String nurseLevel;
            private String nursingServiceId;
            /**
             * original and originalPrice are two distinct fields with their own accessors. Setting
             * one leaves the other unchanged, so keeping them consistent is up to the caller.
             */
            private String original;
            private String originalPrice;
            private String packagesId;
            private String packagesName;
            private String physicalExaminationId;
            private String remark;
            /**
             * sellCount here and count above are separate Strings. For example, "5" and "20" stay
             * text until parsed, and a null or non-numeric value is not checked.
             */
            private String sellCount;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getDoctorLevel() {
                return doctorLevel;
            }

            public void setDoctorLevel(String doctorLevel) {
                this.doctorLevel = doctorLevel;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getMedicalServiceId() {
                return medicalServiceId;
            }

            public void setMedicalServiceId(String medicalServiceId) {
                this.medicalServiceId = medicalServiceId;
            }

            public String getNurseLevel() {
                return nurseLevel;
            }

            public void setNurseLevel(String nurseLevel) {
                this.nurseLevel = nurseLevel;
            }

            public String getNursingServiceId() {
                return nursingServiceId;
            }

            public void setNursingServiceId(String nursingServiceId) {
                this.nursingServiceId = nursingServiceId;
            }

            public String getOriginal() {
                return original;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getPackagesId() {
                return packagesId;
            }

            public void setPackagesId(String packagesId) {
                this.packagesId = packagesId;
            }

            public String getPackagesName() {
                return packagesName;
            }

            public void setPackagesName(String packagesName) {
                this.packagesName = packagesName;
            }

            public String getPhysicalExaminationId() {
                return physicalExaminationId;
            }

            public void setPhysicalExaminationId(String physicalExaminationId) {
                this.physicalExaminationId = physicalExaminationId;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSellCount() {
                return sellCount;
            }

            public void setSellCount(String sellCount) {
                this.sellCount = sellCount;
            }
        }

        /**
         * A separate class from GAJianKangZiXunIndexM.ObjectBean.SliderListBean, even though both
         * have the same simple name. This one adds moduleType and jumpType, so instances of the
         * two are not interchangeable.
         */
        public static class SliderListBean {
            private String content;
            private String createDate;
            private String href;
            /**
             * jumpType and href are stored independently. No code here decides which one applies
             * or whether href must be set for a given jumpType.
             */
            private String jumpType;
            private String moduleType;
            private String sendStatus;
            private String sliderId;
            private String sliderImg;
            private String sliderTitle;
            private String sliderType;

            /**
             * The getters are declared in a different order than the fields. Order has no effect
             * on behaviour, since each accessor reads or writes only its own field.
             */
            public String getModuleType() {
                return moduleType;
            }

            public void setModuleType(String moduleType) {
                this.moduleType = moduleType;
            }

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

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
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
