/*
 * Holds a detail response: the strings info, code and refrsh, plus an ObjectBean that bundles one
 * NurseDetailsBean with three lists. The lists hold AccountEvaluateListBean name and count pairs,
 * NursingServiceListBean entries with five price strings and a saleCount, and
 * NursingServiceOrderEvaluateListBean entries with a user, content and grade. Every class only
 * stores and returns what it is given, and no field is parsed, validated or defaulted. Reading
 * starts at getObject() and branches to getNurseDetails() or one of the three list getters. Each
 * of these may be null independently, so callers must check every level before use.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class HuShiXiangQingM {

    /**
     * info, code and refrsh match the top-level fields of the other response classes in this
     * package. All are plain strings with no default.
     */
    private String info;
    private String code;
    /**
     * Null until setObject is called. The getter returns this same instance, so changes made
     * through it are shared with every holder of this response.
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
     * Groups four independent parts, and setting one leaves the others untouched. A response can
     * therefore have details but a null list, or the reverse.
     */
    public static class ObjectBean {

        /**
         * A single object, not a list, so only one detail record per response can be held here.
         */
        private NurseDetailsBean nurseDetails;
        /**
         * Each of the three list getters returns the stored list itself, not a copy. An empty list
         * and a null list are distinct states, and callers must handle both.
         */
        private List<AccountEvaluateListBean> accountEvaluateList;
        /**
         * Null or empty when no services were set. Both cases need handling before indexing into
         * the list.
         */
        private List<NursingServiceListBean> nursingServiceList;
        private List<NursingServiceOrderEvaluateListBean> nursingServiceOrderEvaluateList;

        public NurseDetailsBean getNurseDetails() {
            return nurseDetails;
        }

        public void setNurseDetails(NurseDetailsBean nurseDetails) {
            this.nurseDetails = nurseDetails;
        }

        public List<AccountEvaluateListBean> getAccountEvaluateList() {
            return accountEvaluateList;
        }

        public void setAccountEvaluateList(List<AccountEvaluateListBean> accountEvaluateList) {
            this.accountEvaluateList = accountEvaluateList;
        }

        public List<NursingServiceListBean> getNursingServiceList() {
            return nursingServiceList;
        }

        public void setNursingServiceList(List<NursingServiceListBean> nursingServiceList) {
            this.nursingServiceList = nursingServiceList;
        }

        public List<NursingServiceOrderEvaluateListBean> getNursingServiceOrderEvaluateList() {
            return nursingServiceOrderEvaluateList;
        }

        public void setNursingServiceOrderEvaluateList(List<NursingServiceOrderEvaluateListBean> nursingServiceOrderEvaluateList) {
            this.nursingServiceOrderEvaluateList = nursingServiceOrderEvaluateList;
        }

        /**
         * Flat record of strings. Location is split across province, city, district and address,
         * so display code must join them itself and handle any part being null.
         */
        public static class NurseDetailsBean {

            private String address;
            private String city;
            /**
             * content is a free-text field separate from remark. Both can be set, and neither is
             * trimmed or length-checked here.
             */
            private String content;
            private String departmentName;
            private String district;
            private String hospitalName;
            private String nurseAdept;
            /**
             * nurseHead is stored as given with no format check, so an empty string passes through
             * unchanged.
             */
            private String nurseHead;
            private String nurseId;
            /**
             * nurseLevel and nurseLevelName are stored separately, and nothing here keeps them in
             * step. Setting one does not update the other.
             */
            private String nurseLevel;
            private String nurseLevelName;
            private String nurseName;
            /**
             * nursingNumber is a String, so leading zeros survive and it cannot overflow. Parsing
             * it to a number would drop those zeros.
             */
            private String nursingNumber;
            private String province;
            private String remark;
            /**
             * score is text, so comparing or averaging scores requires the caller to parse it and
             * cope with null or non-numeric values.
             */
            private String score;

            /**
             * Each of the three certificates comes as a pair: the certificate field and its
             * matching No field, such as practiceCertificate with practiceCertificateNo. The two
             * halves are set independently, so one may be present without the other.
             */
            private String practiceCertificate;
            private String practiceCertificateNo;
            private String qualificationCertificate;
            private String qualificationCertificateNo;
            private String titleCertificate;
            private String titleCertificateNo;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getNurseAdept() {
                return nurseAdept;
            }

            public void setNurseAdept(String nurseAdept) {
                this.nurseAdept = nurseAdept;
            }

            public String getNurseHead() {
                return nurseHead;
            }

            public void setNurseHead(String nurseHead) {
                this.nurseHead = nurseHead;
            }

            public String getNurseId() {
                return nurseId;
            }

            public void setNurseId(String nurseId) {
                this.nurseId = nurseId;
            }

            public String getNurseLevel() {
                return nurseLevel;
            }

            public void setNurseLevel(String nurseLevel) {
                this.nurseLevel = nurseLevel;
            }

            public String getNurseLevelName() {
                return nurseLevelName;
            }

            public void setNurseLevelName(String nurseLevelName) {
                this.nurseLevelName = nurseLevelName;
            }

            public String getNurseName() {
                return nurseName;
            }

            public void setNurseName(String nurseName) {
                this.nurseName = nurseName;
            }

            public String getNursingNumber() {
                return nursingNumber;
            }

            public void setNursingNumber(String nursingNumber) {
                this.nursingNumber = nursingNumber;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getPracticeCertificate() {
                return practiceCertificate;
            }

            public void setPracticeCertificate(String practiceCertificate) {
                this.practiceCertificate = practiceCertificate;
            }

            public String getPracticeCertificateNo() {
                return practiceCertificateNo;
            }

            public void setPracticeCertificateNo(String practiceCertificateNo) {
                this.practiceCertificateNo = practiceCertificateNo;
            }

            public String getQualificationCertificate() {
                return qualificationCertificate;
            }

            public void setQualificationCertificate(String qualificationCertificate) {
                this.qualificationCertificate = qualificationCertificate;
            }

            public String getQualificationCertificateNo() {
                return qualificationCertificateNo;
            }

            public void setQualificationCertificateNo(String qualificationCertificateNo) {
                this.qualificationCertificateNo = qualificationCertificateNo;
            }

            public String getTitleCertificate() {
                return titleCertificate;
            }

            public void setTitleCertificate(String titleCertificate) {
                this.titleCertificate = titleCertificate;
            }

            public String getTitleCertificateNo() {
                return titleCertificateNo;
            }

            public void setTitleCertificateNo(String titleCertificateNo) {
                this.titleCertificateNo = titleCertificateNo;
            }
        }

        /**
         * Name and count pair. count is a String, so summing counts across the list means parsing
         * each one, and text order would put "10" before "2".
         */
        public static class AccountEvaluateListBean {


            private String count;
            /**
             * No check ties evaluativeName to a fixed set, and this class does no merging, so
             * repeated names stay as separate entries.
             */
            private String evaluativeName;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getEvaluativeName() {
                return evaluativeName;
            }

            public void setEvaluativeName(String evaluativeName) {
                this.evaluativeName = evaluativeName;
            }
        }

        public static class NursingServiceListBean {


            /**
             * These are the same five price tiers as in HuShiLieBiaoM.ServiceListBean, all
             * unparsed strings. This class does not pick which tier applies.
             */
            private String deputySeniorPrice;
            private String graduationPrice;
            private String intermediatePrice;
            private String nursingServiceId;
            private String nursingServiceName;
            private String positiveAdvancedPrice;
            private String primaryPrice;
            /**
             * saleCount is text as well, so null and "0" remain different values here.
             */
            private String saleCount;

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

            public String getIntermediatePrice() {
                return intermediatePrice;
            }

            public void setIntermediatePrice(String intermediatePrice) {
                this.intermediatePrice = intermediatePrice;
            }

            public String getNursingServiceId() {
                return nursingServiceId;
            }

            public void setNursingServiceId(String nursingServiceId) {
                this.nursingServiceId = nursingServiceId;
            }

            public String getNursingServiceName() {
                return nursingServiceName;
            }

            public void setNursingServiceName(String nursingServiceName) {
                this.nursingServiceName = nursingServiceName;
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

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }
        }

        /**
         * One review entry. The reviewer fields accountInfoId, userName and userHead sit beside
         * content and grade, all strings, with nothing here linking them to NurseDetailsBean.
         */
        public static class NursingServiceOrderEvaluateListBean {


            private String accountInfoId;
            private String content;
            /**
             * grade is kept as text, so any star or numeric display must parse it and handle null
             * or non-numeric values.
             */
            private String grade;
            private String userHead;
            private String userName;

            public String getAccountInfoId() {
                return accountInfoId;
            }

            public void setAccountInfoId(String accountInfoId) {
                this.accountInfoId = accountInfoId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getUserHead() {
                return userHead;
            }

            public void setUserHead(String userHead) {
                this.userHead = userHead;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
