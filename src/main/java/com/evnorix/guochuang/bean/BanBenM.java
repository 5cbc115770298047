/*
 * Holds a reply whose object carries versionNo and url, both as text. Nothing here compares
 * versions, so a caller that compares them must parse versionNo itself.
 */
package com.evnorix.guochuang.bean;

public class BanBenM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String versionNo;
        private String url;

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
