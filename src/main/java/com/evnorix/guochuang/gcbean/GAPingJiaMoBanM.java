/*
 * Holds a list of evaluative entries nested under one ObjectBean, each with an id, a name and a
 * String field named is. All values are plain text kept as given. object and evaluativeList are
 * null until set, and nothing turns a missing list into an empty one.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAPingJiaMoBanM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<EvaluativeListBean> evaluativeList;

        public List<EvaluativeListBean> getEvaluativeList() {
            return evaluativeList;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list show through the getter.
         */
        public void setEvaluativeList(List<EvaluativeListBean> evaluativeList) {
            this.evaluativeList = evaluativeList;
        }

        public static class EvaluativeListBean {

            private String evaluativeId;
            private String evaluativeName;
            /**
             * No allowed values are checked for is; it can hold any String or null.
             */
            private String is;

            public String getEvaluativeId() {
                return evaluativeId;
            }

            public void setEvaluativeId(String evaluativeId) {
                this.evaluativeId = evaluativeId;
            }

            public String getEvaluativeName() {
                return evaluativeName;
            }

            public void setEvaluativeName(String evaluativeName) {
                this.evaluativeName = evaluativeName;
            }

            public String getIs() {
                return is;
            }

            public void setIs(String is) {
                this.is = is;
            }
        }
    }
}
