/*
 * Holds one packages record, reached as object then packages, with eleven String fields:
 * packagesId, packagesName, img, amount, originalPrice, count, doctorLevel, nurseLevel, allAdults,
 * content and beCareful. Only one record is held, not a list. No field is parsed or checked, so
 * each getter gives back exactly the text or null that was set. A caller must null-check object
 * and packages before reading.
 */
package com.evnorix.guochuang.gcbean;

public class GATaoCanDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * A single object rather than a list; null until setPackages is called.
         */
        private PackagesBean packages;

        public PackagesBean getPackages() {
            return packages;
        }

        public void setPackages(PackagesBean packages) {
            this.packages = packages;
        }

        public static class PackagesBean {

            private String packagesId;
            private String packagesName;
            /**
             * img is one String; nothing here splits it into several images or checks its form.
             */
            private String img;
            /**
             * amount and originalPrice are text, so showing a difference between them means
             * parsing both first, and a null or non-numeric value will fail at that parse.
             */
            private String amount;
            private String originalPrice;
            /**
             * count is text too, so it has to be parsed before any arithmetic.
             */
            private String count;
            private String doctorLevel;
            private String nurseLevel;
            private String allAdults;
            /**
             * content and beCareful are stored as given, so any markup or line breaks in them pass
             * through untouched.
             */
            private String content;
            private String beCareful;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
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

            public String getNurseLevel() {
                return nurseLevel;
            }

            public void setNurseLevel(String nurseLevel) {
                this.nurseLevel = nurseLevel;
            }

            public String getAllAdults() {
                return allAdults;
            }

            public void setAllAdults(String allAdults) {
                this.allAdults = allAdults;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getBeCareful() {
                return beCareful;
            }

            public void setBeCareful(String beCareful) {
                this.beCareful = beCareful;
            }
        }
    }
}
