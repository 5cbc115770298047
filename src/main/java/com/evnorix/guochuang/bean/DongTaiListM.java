/*
 * Holds the post-list reply: object.doctorsSaid lists DoctorsSaidBean entries. Each entry is one
 * post with its author's name and head picture, its text, files and two counts. DongTaiDetailM
 * reuses the same entry type for a single post's detail, so these fields serve both. Every field
 * is a String passed through its getter and setter unchanged.
 */
package com.evnorix.guochuang.bean;

import java.util.List;

public class DongTaiListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Null until set; an absent list is not replaced by an empty one here.
         */
        private List<DoctorsSaidBean> doctorsSaid;

        public List<DoctorsSaidBean> getDoctorsSaid() {
            return doctorsSaid;
        }

        public void setDoctorsSaid(List<DoctorsSaidBean> doctorsSaid) {
            this.doctorsSaid = doctorsSaid;
        }

        public static class DoctorsSaidBean {

            private String dynamicId;
            /**
             * dynamicType is text too, and nothing here limits it to known values.
             */
            private String dynamicType;
            private String content;
            /**
             * files is a single String, not a list; this class does no splitting or parsing of it.
             */
            private String files;
            private String createDate;
            private String doctorName;
            private String doctorHead;
            /**
             * praiseCount and commentCount are text, so any arithmetic on them needs a parse, and
             * that parse throws on null or non-digit text.
             */
            private String praiseCount;
            private String commentCount;

            public String getDynamicId() {
                return dynamicId;
            }

            public void setDynamicId(String dynamicId) {
                this.dynamicId = dynamicId;
            }

            public String getDynamicType() {
                return dynamicType;
            }

            public void setDynamicType(String dynamicType) {
                this.dynamicType = dynamicType;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFiles() {
                return files;
            }

            public void setFiles(String files) {
                this.files = files;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public void setDoctorName(String doctorName) {
                this.doctorName = doctorName;
            }

            public String getDoctorHead() {
                return doctorHead;
            }

            public void setDoctorHead(String doctorHead) {
                this.doctorHead = doctorHead;
            }

            public String getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(String praiseCount) {
                this.praiseCount = praiseCount;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(String commentCount) {
                this.commentCount = commentCount;
            }
        }
    }
}
