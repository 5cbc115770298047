/*
 * Holds specialTypeList under one ObjectBean, and each entry has an id, a name, a remark and an
 * imgs String. All four are stored as given with no checks, and object and the list are null until
 * their setters run.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GATeSeFuWuTypeM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<SpecialTypeListBean> specialTypeList;

        public List<SpecialTypeListBean> getSpecialTypeList() {
            return specialTypeList;
        }

        /**
         * Keeps the caller's list itself, so later changes to it are seen by getSpecialTypeList.
         */
        public void setSpecialTypeList(List<SpecialTypeListBean> specialTypeList) {
            this.specialTypeList = specialTypeList;
        }

        public static class SpecialTypeListBean {

            private String specialTypeId;
            private String specialTypeName;
            private String remark;
            /**
             * imgs is a single String; nothing here splits it, so a caller expecting several
             * images must split it by whatever separator the data uses.
             */
            private String imgs;

            public String getSpecialTypeId() {
                return specialTypeId;
            }

            public void setSpecialTypeId(String specialTypeId) {
                this.specialTypeId = specialTypeId;
            }

            public String getSpecialTypeName() {
                return specialTypeName;
            }

            public void setSpecialTypeName(String specialTypeName) {
                this.specialTypeName = specialTypeName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }
        }
    }
}
