/*
 * Holds physicalExaminationOrderList under one ObjectBean. Each entry carries seven String fields
 * about one order: its id and number, physicalExaminationName, hospitalName, hospitalHead, a
 * creation date and a status. Values are stored exactly as set and none is parsed or checked.
 * object and the list stay null until their setters run, so a caller reads them with null checks.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GATiJianOrderListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<PhysicalExaminationOrderListBean> physicalExaminationOrderList;

        public List<PhysicalExaminationOrderListBean> getPhysicalExaminationOrderList() {
            return physicalExaminationOrderList;
        }

        public void setPhysicalExaminationOrderList(List<PhysicalExaminationOrderListBean> physicalExaminationOrderList) {
            this.physicalExaminationOrderList = physicalExaminationOrderList;
        }

        public static class PhysicalExaminationOrderListBean {

            /**
             * The id and the number are two separate Strings, and nothing here keeps them
             * consistent, so code that looks orders up must use the same one each time.
             */
            private String physicalExaminationOrderId;
            private String physicalExaminationOrderNo;
            private String physicalExaminationName;
            private String hospitalName;
            /**
             * hospitalHead is a String stored as given, and nothing checks its form.
             */
            private String hospitalHead;
            /**
             * createDate is text with no format enforced, so sorting by it as a String only orders
             * correctly if every value uses the same fixed-width layout.
             */
            private String createDate;
            /**
             * status can be any String; no allowed values are checked, so code that branches on it
             * needs a default case.
             */
            private String status;

            public String getPhysicalExaminationOrderId() {
                return physicalExaminationOrderId;
            }

            public void setPhysicalExaminationOrderId(String physicalExaminationOrderId) {
                this.physicalExaminationOrderId = physicalExaminationOrderId;
            }

            public String getPhysicalExaminationOrderNo() {
                return physicalExaminationOrderNo;
            }

            public void setPhysicalExaminationOrderNo(String physicalExaminationOrderNo) {
                this.physicalExaminationOrderNo = physicalExaminationOrderNo;
            }

            public String getPhysicalExaminationName() {
                return physicalExaminationName;
            }

            public void setPhysicalExaminationName(String physicalExaminationName) {
                this.physicalExaminationName = physicalExaminationName;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getHospitalHead() {
                return hospitalHead;
            }

            public void setHospitalHead(String hospitalHead) {
                this.hospitalHead = hospitalHead;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
