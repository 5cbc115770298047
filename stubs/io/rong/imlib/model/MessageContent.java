// Stand-in for the RongCloud chat SDK's MessageContent: the body of a chat message, with the
// sender's info when the message carries it.
package io.rong.imlib.model;

public abstract class MessageContent {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
