/*
 * Carries the detail of one drug, reached as getObject().getDrug(), with its amount, content text,
 * images, instructions and the pharmacy it belongs to. Every value, numeric or not, is stored as a
 * String, so callers do any arithmetic or display formatting. The setters take whatever they get,
 * including null, and the getters hand back the same value unchanged.
 */
package com.evnorix.guochuang.gcbean;

public class GAYaoPinDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private DrugBean drug;

        public DrugBean getDrug() {
            return drug;
        }

        public void setDrug(DrugBean drug) {
            this.drug = drug;
        }

        public static class DrugBean {

            /**
             * Kept as text rather than a number. A value such as "12.50" is returned exactly as
             * stored and must be parsed by the caller before it is used in any sum.
             */
            private String amount;
            private String content;
            private String drugId;
            private String drugName;
            /**
             * One string holds the images. Nothing here splits it into separate entries, so any
             * splitting is left to callers.
             */
            private String imgs;
            private String instructions;
            /**
             * The pharmacy fields sit beside the drug fields in the same bean rather than in a
             * nested object.
             */
            private String pharmacyHead;
            private String pharmacyId;
            private String pharmacyName;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDrugId() {
                return drugId;
            }

            public void setDrugId(String drugId) {
                this.drugId = drugId;
            }

            public String getDrugName() {
                return drugName;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getInstructions() {
                return instructions;
            }

            public void setInstructions(String instructions) {
                this.instructions = instructions;
            }

            public String getPharmacyHead() {
                return pharmacyHead;
            }

            public void setPharmacyHead(String pharmacyHead) {
                this.pharmacyHead = pharmacyHead;
            }

            public String getPharmacyId() {
                return pharmacyId;
            }

            public void setPharmacyId(String pharmacyId) {
                this.pharmacyId = pharmacyId;
            }

            public String getPharmacyName() {
                return pharmacyName;
            }

            public void setPharmacyName(String pharmacyName) {
                this.pharmacyName = pharmacyName;
            }
        }
    }
}
