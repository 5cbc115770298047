/*
 * Holds a reply whose object lists diseases, each an id with a name, both stored as strings.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAJiBingListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Null until set, so a reader checks it before looping.
         */
        private List<DiseaseListBean> diseaseList;

        public List<DiseaseListBean> getDiseaseList() {
            return diseaseList;
        }

        public void setDiseaseList(List<DiseaseListBean> diseaseList) {
            this.diseaseList = diseaseList;
        }

        public static class DiseaseListBean {

            /**
             * Id and name are separate, so a picker can show the name and send back the id.
             */
            private String diseaseId;
            private String diseaseName;

            public String getDiseaseId() {
                return diseaseId;
            }

            public void setDiseaseId(String diseaseId) {
                this.diseaseId = diseaseId;
            }

            public String getDiseaseName() {
                return diseaseName;
            }

            public void setDiseaseName(String diseaseName) {
                this.diseaseName = diseaseName;
            }
        }
    }
}
