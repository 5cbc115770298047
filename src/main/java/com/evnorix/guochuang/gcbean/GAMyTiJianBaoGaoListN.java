/*
 * Holds a list of entries under ObjectBean, each with an id, a title, a hospital name, an imgs
 * value and a creation date, all as text. Nothing is parsed or checked, and the list is returned
 * by reference, so callers that change it change this bean.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAMyTiJianBaoGaoListN {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<PhysicalListBean> physicalList;

        public List<PhysicalListBean> getPhysicalList() {
            return physicalList;
        }

        public void setPhysicalList(List<PhysicalListBean> physicalList) {
            this.physicalList = physicalList;
        }

        public static class PhysicalListBean {

            /**
             * physicalId is the only id in an entry; the hospital appears only by name, so entries
             * cannot be matched to a hospital object through this class.
             */
            private String physicalId;
            private String physicalTitle;
            private String hospitalName;
            /**
             * imgs is a single String, kept exactly as given.
             */
            private String imgs;
            private String createDate;

            public String getPhysicalId() {
                return physicalId;
            }

            public void setPhysicalId(String physicalId) {
                this.physicalId = physicalId;
            }

            public String getPhysicalTitle() {
                return physicalTitle;
            }

            public void setPhysicalTitle(String physicalTitle) {
                this.physicalTitle = physicalTitle;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
