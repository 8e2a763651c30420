/*
 * Holds comments on a question: the outer object pairs a data part with a meta status part, and
 * data pairs a total with a list of comment entries. Each entry carries author details, text or a
 * sound link, a second count, a creation time and thumbs-up state. Every member is a plain stored
 * value with a getter and setter, so unset fields keep defaults of 0, false or null.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Comments on an ask-town question.
 */
public class RtnAskSmallTownDetails implements Serializable {
    private DataBean data;
    private MetaBean meta;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class DataBean implements Serializable {
        /**
         * Independent of list.size(). A missing value reads as 0.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private int id;
            private String realName;
            private String photo;
            /**
             * Age is kept as a String, not a number, so comparisons are textual: "10" sorts before
             * "9". Parse the value before any numeric use.
             */
            private String age;
            private String area;
            private String content;
            private String commentSoundUrl;
            private int second;
            private long createDate;
            /**
             * The count and the isThumbsUp flag are independent. Setting one does not update the
             * other, so a local like must change both, for example from 4 and false to 5 and true.
             */
            private int thumbsNumber;
            private boolean isThumbsUp;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCommentSoundUrl() {
                return commentSoundUrl;
            }

            public void setCommentSoundUrl(String commentSoundUrl) {
                this.commentSoundUrl = commentSoundUrl;
            }

            public int getSecond() {
                return second;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public int getThumbsNumber() {
                return thumbsNumber;
            }

            public void setThumbsNumber(int thumbsNumber) {
                this.thumbsNumber = thumbsNumber;
            }

            /**
             * The accessors isIsThumbsUp and setIsThumbsUp yield the bean property name
             * "isThumbsUp". Renaming them changes that name for introspection-based tools.
             */
            public boolean isIsThumbsUp() {
                return isThumbsUp;
            }

            public void setIsThumbsUp(boolean isThumbsUp) {
                this.isThumbsUp = isThumbsUp;
            }
        }
    }

    /**
     * Status block with independently stored code, message and success. It is null when not set.
     */
    public static class MetaBean implements Serializable {
        private int code;
        private String message;
        private boolean success;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
