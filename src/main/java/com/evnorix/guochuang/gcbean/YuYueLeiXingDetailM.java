/*
 * Plain data holder for one response: three top-level strings and an ObjectBean that carries a
 * single MedicalServiceBean plus a list of PackagesListBean entries. Every class here has only
 * fields and get/set pairs, with no constructor logic, validation or parsing. Values pass through
 * unchanged, so any checks or conversions happen wherever these objects are filled or read.
 * Reference fields start as null and the one int field starts as 0 until a setter runs.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class YuYueLeiXingDetailM {

    /**
     * The three strings are stored exactly as given and never interpreted here. Each stays null
     * until its setter is called.
     */
    private String info;
    private String code;
    /**
     * Stays null unless set, so a chain like getObject().getMedicalService() must check each step
     * for null first.
     */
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

    /**
     * Declared static, so it can be created on its own without an instance of the enclosing class.
     */
    public static class ObjectBean {

        private MedicalServiceBean medicalService;
        /**
         * The setter keeps the caller's list reference rather than a copy. The getter returns that
         * same list, so an edit made through either side is seen by both.
         */
        private List<PackagesListBean> packagesList;

        public MedicalServiceBean getMedicalService() {
            return medicalService;
        }

        public void setMedicalService(MedicalServiceBean medicalService) {
            this.medicalService = medicalService;
        }

        public List<PackagesListBean> getPackagesList() {
            return packagesList;
        }

        public void setPackagesList(List<PackagesListBean> packagesList) {
            this.packagesList = packagesList;
        }

        /**
         * Every field is a String, including prices, counts and the creation date. Code that needs
         * a number, such as one made with Float.valueOf, has to handle null or text that does not
         * parse.
         */
        public static class MedicalServiceBean {

            private String saleCount;
            private String remark;
            /**
             * The price fields sit side by side, and nothing here enforces any order or
             * relationship between them.
             */
            private String deputySeniorPrice;
            private String icon;
            /**
             * Held as one String. Any splitting into several values is left to the code that reads
             * it.
             */
            private String imgs;
            private String content;
            private String positiveAdvancedPrice;
            private String createDate;
            private String allAdults;
            private String beCareful;
            private String primaryPrice;
            private String intermediatePrice;
            private String serviceTypeId;
            private String medicalServiceName;
            private String medicalServiceId;

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getDeputySeniorPrice() {
                return deputySeniorPrice;
            }

            public void setDeputySeniorPrice(String deputySeniorPrice) {
                this.deputySeniorPrice = deputySeniorPrice;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPositiveAdvancedPrice() {
                return positiveAdvancedPrice;
            }

            public void setPositiveAdvancedPrice(String positiveAdvancedPrice) {
                this.positiveAdvancedPrice = positiveAdvancedPrice;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getAllAdults() {
                return allAdults;
            }

            public void setAllAdults(String allAdults) {
                this.allAdults = allAdults;
            }

            public String getBeCareful() {
                return beCareful;
            }

            public void setBeCareful(String beCareful) {
                this.beCareful = beCareful;
            }

            public String getPrimaryPrice() {
                return primaryPrice;
            }

            public void setPrimaryPrice(String primaryPrice) {
                this.primaryPrice = primaryPrice;
            }

            public String getIntermediatePrice() {
                return intermediatePrice;
            }

            public void setIntermediatePrice(String intermediatePrice) {
                this.intermediatePrice = intermediatePrice;
            }

            public String getServiceTypeId() {
                return serviceTypeId;
            }

            public void setServiceTypeId(String serviceTypeId) {
                this.serviceTypeId = serviceTypeId;
            }

            public String getMedicalServiceName() {
                return medicalServiceName;
            }

            public void setMedicalServiceName(String medicalServiceName) {
                this.medicalServiceName = medicalServiceName;
            }

            public String getMedicalServiceId() {
                return medicalServiceId;
            }

            public void setMedicalServiceId(String medicalServiceId) {
                this.medicalServiceId = medicalServiceId;
            }
        }

        /**
         * Another static nested holder with no logic. It is the element type of ObjectBean's
         * packagesList.
         */
        public static class PackagesListBean {

            private String amount;
            private String packagesName;
            private String doctorLevel;
            private String packagesId;
            /**
             * This is the only primitive field in the file, so it defaults to 0 and cannot tell an
             * absent value apart from a real zero.
             */
            private int count;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getPackagesName() {
                return packagesName;
            }

            public void setPackagesName(String packagesName) {
                this.packagesName = packagesName;
            }

            public String getDoctorLevel() {
                return doctorLevel;
            }

            public void setDoctorLevel(String doctorLevel) {
                this.doctorLevel = doctorLevel;
            }

            public String getPackagesId() {
                return packagesId;
            }

            public void setPackagesId(String packagesId) {
                this.packagesId = packagesId;
            }

            public int getCount() {
                return count;
            }

            /**
             * Takes any int, including negatives, with no range check.
             */
            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
