/*
 * Holds a response wrapper of code, refrsh and info strings plus an ObjectBean carrying a list of
 * PackagesListBean records. Each record mixes two primitive double fields, amount and count, with
 * thirteen String fields, so unset doubles read as 0.0 while unset Strings read as null. Accessors
 * only store and return values; nothing converts between the numeric fields and the text fields
 * such as originalPrice or sellCount.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GATaoCanListM {

    /**
     * Null until setObject is called; check it before calling getPackagesList on it.
     */
    private ObjectBean object;
    private String code;
    /**
     * Field and accessors share the spelling refrsh and must keep matching.
     */
    private String refrsh;
    private String info;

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
         * Held by reference: setPackagesList keeps the caller's list, so edits to it afterwards
         * show through the getter. Null or empty lists pass unchecked.
         */
        private List<PackagesListBean> packagesList;

        public List<PackagesListBean> getPackagesList() {
            return packagesList;
        }

        public void setPackagesList(List<PackagesListBean> packagesList) {
            this.packagesList = packagesList;
        }

        public static class PackagesListBean {

            /**
             * Primitive double, so it can never be null and reads 0.0 when never set; a caller
             * cannot tell an unset amount from a real zero.
             */
            private double amount;
            /**
             * Also a double, so fractional values are kept: setting 2.5 returns 2.5, and the
             * default is 0.0.
             */
            private double count;
            private String doctorLevel;
            private String img;
            private String medicalServiceId;
            private String nurseLevel;
            private String nursingServiceId;
            /**
             * original and originalPrice are two separate String fields; neither is computed from
             * amount or from each other.
             */
            private String original;
            private String originalPrice;
            private String packagesId;
            private String packagesName;
            private String physicalExaminationId;
            private String remark;
            /**
             * sellCount and saleCount are independent fields with their own accessors; setting one
             * never updates the other.
             */
            private String sellCount;
            private String saleCount;

            /**
             * saleCount's accessors come first in the class, but they behave like every other
             * plain getter and setter here.
             */
            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getCount() {
                return count;
            }

            public void setCount(double count) {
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
    }
}
