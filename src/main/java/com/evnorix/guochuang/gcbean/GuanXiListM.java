/*
 * Keeps a plain list of ObjectBean pairs directly in the object field, each a relationshipId with
 * its relationshipName, both as Strings.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GuanXiListM {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Id and name are set separately, so nothing here keeps a pair consistent or rejects
         * duplicates in the list.
         */
        private String relationshipId;
        private String relationshipName;

        public String getRelationshipId() {
            return relationshipId;
        }

        public void setRelationshipId(String relationshipId) {
            this.relationshipId = relationshipId;
        }

        public String getRelationshipName() {
            return relationshipName;
        }

        public void setRelationshipName(String relationshipName) {
            this.relationshipName = relationshipName;
        }
    }
}
