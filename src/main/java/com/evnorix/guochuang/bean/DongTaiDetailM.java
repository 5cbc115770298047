/*
 * Holds a post's detail reply. dynamic reuses the post-list entry type DoctorsSaidBean, so a post
 * carries the same fields in the list and in the detail; comment holds its CommentM entries.
 */
package com.evnorix.guochuang.bean;

import java.util.List;

/**
 * A post (in the post list's form) with its comments.
 */
public class DongTaiDetailM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private DongTaiListM.ObjectBean.DoctorsSaidBean dynamic;
        /**
         * May be null. DongTaiPingLunAdapter, when given it, shows null as zero rows.
         */
        private List<CommentM> comment;

        public DongTaiListM.ObjectBean.DoctorsSaidBean getDynamic() {
            return dynamic;
        }

        public void setDynamic(DongTaiListM.ObjectBean.DoctorsSaidBean dynamic) {
            this.dynamic = dynamic;
        }

        public List<CommentM> getComment() {
            return comment;
        }

        public void setComment(List<CommentM> comment) {
            this.comment = comment;
        }
    }
}
