package com.evnorix.guochuang.gcbean;

public class GAZiXunPingJiaListM {

    public static class ObjectBean {

        public static class HealthEvaluatesBean {

            private String content;
            private String userHead;
            private String userName;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUserHead() {
                return userHead;
            }

            public void setUserHead(String userHead) {
                this.userHead = userHead;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
