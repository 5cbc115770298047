package com.evnorix.guochuang.bean;

/**
 * One comment under a post.
 */
public class CommentM {

    private String dynamicCommentId;
    private String replyuserId;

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
}
