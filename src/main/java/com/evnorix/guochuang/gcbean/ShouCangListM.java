/*
 * Wraps an ObjectBean whose list holds entries, each with a target id, a title, content and imgs,
 * all as Strings.
 */
package com.evnorix.guochuang.gcbean;

import java.util.List;

public class ShouCangListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The setter stores the list reference as given, so later changes to that list are visible
         * through getColleconList; iterating a null list throws, while an empty one yields
         * nothing.
         */
        private List<ColleconListBean> colleconList;

        public List<ColleconListBean> getColleconList() {
            return colleconList;
        }

        public void setColleconList(List<ColleconListBean> colleconList) {
            this.colleconList = colleconList;
        }

        /**
         * Static nested, so rows can be created without an ObjectBean instance; imgs is one String
         * rather than a list, so if it carries several values, splitting it is left to whoever
         * reads it.
         */
        public static class ColleconListBean {
            private String targetId;
            private String title;
            private String content;
            private String imgs;

            public String getTargetId() {
                return targetId;
            }

            public void setTargetId(String targetId) {
                this.targetId = targetId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }
        }
    }
}
