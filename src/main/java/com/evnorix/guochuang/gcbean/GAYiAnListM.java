/*
 * Carries a list of consilia entries under the object wrapper. Each entry holds an id and a name,
 * the patient name, sex and age, and the creation and visit dates. Reading the list takes
 * getObject().getConsiliaList(), with a null check at each step because neither level has a
 * default. Every field is a String, and the list is stored and handed back by reference with no
 * copying, sorting or filtering.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAYiAnListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<ConsiliaListBean> consiliaList;

        public List<ConsiliaListBean> getConsiliaList() {
            return consiliaList;
        }

        public void setConsiliaList(List<ConsiliaListBean> consiliaList) {
            this.consiliaList = consiliaList;
        }

        public static class ConsiliaListBean {

            /**
             * age is a string, not a number, so sorting or comparing by age needs parsing first.
             * Compared as text, "9" sorts after "10".
             */
            private String age;
            private String consiliaId;
            private String consiliaName;
            /**
             * createDate and visitDate are separate strings, and neither is compared or parsed
             * here.
             */
            private String createDate;
            private String patientName;
            private String sex;
            private String visitDate;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getConsiliaId() {
                return consiliaId;
            }

            public void setConsiliaId(String consiliaId) {
                this.consiliaId = consiliaId;
            }

            public String getConsiliaName() {
                return consiliaName;
            }

            public void setConsiliaName(String consiliaName) {
                this.consiliaName = consiliaName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getPatientName() {
                return patientName;
            }

            public void setPatientName(String patientName) {
                this.patientName = patientName;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getVisitDate() {
                return visitDate;
            }

            public void setVisitDate(String visitDate) {
                this.visitDate = visitDate;
            }
        }
    }
}
