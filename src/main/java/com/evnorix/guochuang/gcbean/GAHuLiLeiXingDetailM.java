/*
 * Describes one detail record in the shared info, code, object and refrsh envelope. The nested
 * ObjectBean holds descriptive text (allAdults, beCareful, content), an imgsUrl string, five
 * separate price fields and a list of PackagesServiceBean entries. All values are Strings or lists
 * of beans, with plain accessors only. No method chooses a price, sums package amounts or relates
 * a package's nurseLevel to the prices, so that logic has to happen outside this class.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAHuLiLeiXingDetailM {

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

    /**
     * Every field is null after construction. Accessors neither trim nor replace empty values, so
     * a blank string and a missing value stay distinct.
     */
    public static class ObjectBean {
        private String allAdults;
        private String beCareful;
        private String content;
        /**
         * The five price fields (deputySenior, graduation, intermediate, positiveAdvanced,
         * primary) are independent Strings. Nothing here orders them or requires any of them to be
         * present.
         */
        private String deputySeniorPrice;
        private String graduationPrice;
        /**
         * A single String rather than a list. If it holds several addresses, splitting them is
         * left to the reader of the value.
         */
        private String imgsUrl;
        private String intermediatePrice;
        private String positiveAdvancedPrice;
        private String primaryPrice;
        /**
         * Stored and returned by reference without copying. A null list and an empty list are both
         * possible and are not told apart here.
         */
        private List<PackagesServiceBean> packagesService;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDeputySeniorPrice() {
            return deputySeniorPrice;
        }

        public void setDeputySeniorPrice(String deputySeniorPrice) {
            this.deputySeniorPrice = deputySeniorPrice;
        }

        public String getGraduationPrice() {
            return graduationPrice;
        }

        public void setGraduationPrice(String graduationPrice) {
            this.graduationPrice = graduationPrice;
        }

        public String getImgsUrl() {
            return imgsUrl;
        }

        public void setImgsUrl(String imgsUrl) {
            this.imgsUrl = imgsUrl;
        }

        public String getIntermediatePrice() {
            return intermediatePrice;
        }

        public void setIntermediatePrice(String intermediatePrice) {
            this.intermediatePrice = intermediatePrice;
        }

        public String getPositiveAdvancedPrice() {
            return positiveAdvancedPrice;
        }

        public void setPositiveAdvancedPrice(String positiveAdvancedPrice) {
            this.positiveAdvancedPrice = positiveAdvancedPrice;
        }

        public String getPrimaryPrice() {
            return primaryPrice;
        }

        public void setPrimaryPrice(String primaryPrice) {
            this.primaryPrice = primaryPrice;
        }

        public List<PackagesServiceBean> getPackagesService() {
            return packagesService;
        }

        public void setPackagesService(List<PackagesServiceBean> packagesService) {
            this.packagesService = packagesService;
        }

        /**
         * Static nested bean for one package entry. Its fields are not linked in code to the price
         * fields of the enclosing ObjectBean.
         */
        public static class PackagesServiceBean {
            private String amount;
            /**
             * Both count and amount are text. For example, amount "120" and count "3" would have
             * to be parsed to numbers before computing 360. A null or non-numeric value is not
             * rejected here.
             */
            private String count;
            private String nurseLevel;
            private String packagesId;
            private String packagesName;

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

            public String getNurseLevel() {
                return nurseLevel;
            }

            public void setNurseLevel(String nurseLevel) {
                this.nurseLevel = nurseLevel;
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
        }
    }
}
