/*
 * Defines EquipmentListBean, an entry with createDate, equipmentId, img and title Strings, nested
 * in an ObjectBean; neither enclosing class declares fields or methods of its own.
 */
package com.evnorix.guochuang.gcbean;

public class YiLiaoQiXieListM {

    public static class ObjectBean {

        /**
         * Static at each level, so it can be built as new
         * YiLiaoQiXieListM.ObjectBean.EquipmentListBean() without enclosing instances; all four
         * fields start null.
         */
        public static class EquipmentListBean {

            private String createDate;
            private String equipmentId;
            private String img;
            private String title;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getEquipmentId() {
                return equipmentId;
            }

            public void setEquipmentId(String equipmentId) {
                this.equipmentId = equipmentId;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
