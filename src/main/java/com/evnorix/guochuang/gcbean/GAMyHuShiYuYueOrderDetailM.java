/*
 * Combines a department name, three parts typed from HuShiXiangQingM.ObjectBean and one order part
 * defined here, all under ObjectBean. Because the nurse, service and rating types are shared with
 * HuShiXiangQingM, any change to those nested classes reshapes this booking as well. Each part is
 * set and read separately, starts null and is not filled in by this class. The order part holds
 * the booking's own id, number, arrival date, address, remark, amount and status values, all as
 * text.
 */
package com.evnorix.guochuang.gcbean;

/**
 * A nursing booking; nurse, service and rating come in the form of the nurse detail's.
 */
public class GAMyHuShiYuYueOrderDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String departmentName;
        /**
         * Typed as NurseDetailsBean from HuShiXiangQingM, so it holds whatever fields that class
         * declares.
         */
        private HuShiXiangQingM.ObjectBean.NurseDetailsBean nurse;
        private HuShiXiangQingM.ObjectBean.NursingServiceListBean nursingService;
        /**
         * A single rating, held in the list-item type NursingServiceOrderEvaluateListBean; it
         * stays null when no rating has been set.
         */
        private HuShiXiangQingM.ObjectBean.NursingServiceOrderEvaluateListBean nursingServiceOrderEvaluate;
        private NursingServiceOrderBean nursingServiceOrder;

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public HuShiXiangQingM.ObjectBean.NurseDetailsBean getNurse() {
            return nurse;
        }

        public void setNurse(HuShiXiangQingM.ObjectBean.NurseDetailsBean nurse) {
            this.nurse = nurse;
        }

        public HuShiXiangQingM.ObjectBean.NursingServiceListBean getNursingService() {
            return nursingService;
        }

        public void setNursingService(HuShiXiangQingM.ObjectBean.NursingServiceListBean nursingService) {
            this.nursingService = nursingService;
        }

        public HuShiXiangQingM.ObjectBean.NursingServiceOrderEvaluateListBean getNursingServiceOrderEvaluate() {
            return nursingServiceOrderEvaluate;
        }

        public void setNursingServiceOrderEvaluate(HuShiXiangQingM.ObjectBean.NursingServiceOrderEvaluateListBean nursingServiceOrderEvaluate) {
            this.nursingServiceOrderEvaluate = nursingServiceOrderEvaluate;
        }

        public NursingServiceOrderBean getNursingServiceOrder() {
            return nursingServiceOrder;
        }

        public void setNursingServiceOrder(NursingServiceOrderBean nursingServiceOrder) {
            this.nursingServiceOrder = nursingServiceOrder;
        }

        /**
         * The order's own data, defined here rather than borrowed, with an id field and a number
         * field kept apart.
         */
        public static class NursingServiceOrderBean {

            private String nursingServiceOrderId;
            private String nursingServiceNo;
            /**
             * arrivalDate is kept as given, without any date format check.
             */
            private String arrivalDate;
            private String address;
            private String remark;
            /**
             * amount is text; to add or compare amounts a caller must parse it, which fails on
             * null or on text that is not a number.
             */
            private String amount;
            /**
             * status and payStatus are two separate texts, so an order's state and its payment
             * state are set and read independently; this class gives them no fixed set of values.
             */
            private String status;
            private String payStatus;

            public String getNursingServiceOrderId() {
                return nursingServiceOrderId;
            }

            public void setNursingServiceOrderId(String nursingServiceOrderId) {
                this.nursingServiceOrderId = nursingServiceOrderId;
            }

            public String getNursingServiceNo() {
                return nursingServiceNo;
            }

            public void setNursingServiceNo(String nursingServiceNo) {
                this.nursingServiceNo = nursingServiceNo;
            }

            public String getArrivalDate() {
                return arrivalDate;
            }

            public void setArrivalDate(String arrivalDate) {
                this.arrivalDate = arrivalDate;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }
        }
    }
}
