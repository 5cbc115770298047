/*
 * Carries one comment's fields as text. DongTaiDetailM holds a list of these, and
 * DongTaiPingLunAdapter shows userName, createDate and commentContent from each.
 */
package com.evnorix.guochuang.bean;

/**
 * One comment under a post.
 */
public class CommentM {

    private String dynamicCommentId;
    /**
     * replyuserId and dynamicCommentId are kept but not read by DongTaiPingLunAdapter. createDate
     * is shown as stored, with no parsing.
     */
    private String replyuserId;
    private String userName;
    private String commentContent;
    private String createDate;

    public String getDynamicCommentId() {
        return dynamicCommentId;
    }

    public void setDynamicCommentId(String dynamicCommentId) {
        this.dynamicCommentId = dynamicCommentId;
    }

    public String getReplyuserId() {
        return replyuserId;
    }

    public void setReplyuserId(String replyuserId) {
        this.replyuserId = replyuserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
