/*
 * Holds the list of bank choices under object, each an id string and a name string. Callers read
 * it as getObject().getData(), with a null check at both steps.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class GAYinHangTypeListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * The card list bean carries bankName but no bankId, so the two lists share only the
             * name, not an id field.
             */
            private String bankId;
            private String bankName;

            public String getBankId() {
                return bankId;
            }

            public void setBankId(String bankId) {
                this.bankId = bankId;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }
        }
    }
}
