/*
 * Holds the praises list of a reply, where each PraisesBean carries only a userHead string. The
 * list is stored and returned as given, and is null when absent.
 */
package com.evnorix.guochuang.bean;

import java.util.List;

public class ZanListM {

    private List<PraisesBean> praises;

    public List<PraisesBean> getPraises() {
        return praises;
    }

    public void setPraises(List<PraisesBean> praises) {
        this.praises = praises;
    }

    public static class PraisesBean {

        private String userHead;

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }
    }
}
