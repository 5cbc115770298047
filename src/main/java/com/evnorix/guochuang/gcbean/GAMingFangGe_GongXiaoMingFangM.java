/*
 * Carries a list of efficacy entries inside the common info, code, object and refrsh envelope.
 * Each EfficacyListBean holds an id, a name, a creation date and an indexs value, all as Strings.
 * Access runs through getObject, then getEfficacyList, with no copying, filtering or ordering
 * applied.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAMingFangGe_GongXiaoMingFangM {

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

    public static class ObjectBean {
        /**
         * The list instance is stored and returned unchanged, and it starts as null. Callers must
         * guard against null before iterating.
         */
        private List<EfficacyListBean> efficacyList;

        public List<EfficacyListBean> getEfficacyList() {
            return efficacyList;
        }

        public void setEfficacyList(List<EfficacyListBean> efficacyList) {
            this.efficacyList = efficacyList;
        }

        public static class EfficacyListBean {
            private String createDate;
            private String efficacyId;
            private String efficacyName;
            /**
             * Position text with no numeric conversion. Ordering by it compares characters, for
             * example "10" before "2", unless it is parsed first.
             */
            private String indexs;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getEfficacyId() {
                return efficacyId;
            }

            public void setEfficacyId(String efficacyId) {
                this.efficacyId = efficacyId;
            }

            public String getEfficacyName() {
                return efficacyName;
            }

            public void setEfficacyName(String efficacyName) {
                this.efficacyName = efficacyName;
            }

            public String getIndexs() {
                return indexs;
            }

            public void setIndexs(String indexs) {
                this.indexs = indexs;
            }
        }
    }
}
