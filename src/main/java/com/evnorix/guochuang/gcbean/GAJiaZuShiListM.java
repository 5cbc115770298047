/*
 * Same two-level shape as GAJiWangShiListM: an outer object wraps ObjectBean, whose list holds
 * family-history entries with a relationship name, disease name, disease date and creation date.
 * All four are plain Strings, so dates stay as the text they were given and compare or sort only
 * as text.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAJiaZuShiListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The list is stored and returned by reference, so a caller that adds or removes items
         * through getFamilyHistoryList changes this bean; it stays null until set.
         */
        private List<FamilyHistoryListBean> familyHistoryList;

        public List<FamilyHistoryListBean> getFamilyHistoryList() {
            return familyHistoryList;
        }

        public void setFamilyHistoryList(List<FamilyHistoryListBean> familyHistoryList) {
            this.familyHistoryList = familyHistoryList;
        }

        public static class FamilyHistoryListBean {

            private String relationshipName;
            private String diseaseName;
            private String diseaseDate;
            private String createDate;

            public String getRelationshipName() {
                return relationshipName;
            }

            public void setRelationshipName(String relationshipName) {
                this.relationshipName = relationshipName;
            }

            public String getDiseaseName() {
                return diseaseName;
            }

            public void setDiseaseName(String diseaseName) {
                this.diseaseName = diseaseName;
            }

            public String getDiseaseDate() {
                return diseaseDate;
            }

            public void setDiseaseDate(String diseaseDate) {
                this.diseaseDate = diseaseDate;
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
