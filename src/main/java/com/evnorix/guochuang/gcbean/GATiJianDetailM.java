/*
 * Holds one userInfo record under ObjectBean, typed as
 * GATiJianBaoGaoDetailM.ObjectBean.UserInfoBean. Both holders therefore share one set of identity
 * fields, and a record from either fits the other. userInfo is null until set.
 */
package com.evnorix.guochuang.gcbean;

/**
 * The examinee of a health check, in the report detail's form.
 */
public class GATiJianDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private GATiJianBaoGaoDetailM.ObjectBean.UserInfoBean userInfo;

        public GATiJianBaoGaoDetailM.ObjectBean.UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(GATiJianBaoGaoDetailM.ObjectBean.UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }
    }
}
