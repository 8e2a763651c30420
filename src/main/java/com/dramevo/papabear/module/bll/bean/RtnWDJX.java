/*
 * Holds a page of ask-town questions: a DataBean with a total and a list of WDJX entries, plus a
 * MetaBean status block. Each WDJX entry has an id, text, sound and file links, a play time, a tag
 * string, class name and image, comment and thumbs-up counts, a flag for whether thumbs-up is
 * allowed, and the asker's nickname, photo, age and area. Its fields largely match
 * QuizMatchViewBean in RtnSmallTownMyAnswer, but it adds soundUrl and typeTags and has no
 * createDate, and the two are unrelated types. Callers fill and read everything through the
 * accessors.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Ask-town questions.
 */
public class RtnWDJX implements Serializable {
    /**
     * Null until set, so a reader must check it before reading total or the list.
     */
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
         * Independent of list; a total larger than list.size() is possible, since nothing here
         * checks the two.
         */
        private int total;
        /**
         * Null until set; the List implementation must be serializable for the reply to serialize.
         */
        private List<WDJX> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<WDJX> getList() {
            return list;
        }

        public void setList(List<WDJX> list) {
            this.list = list;
        }

        /**
         * One question entry. Its int fields default to 0, its flag to false and its Strings to
         * null.
         */
        public static class WDJX implements Serializable {
            private int id;
            private String content;
            /**
             * Held beside filePath. The two links are separate fields, and nothing here prefers
             * one over the other.
             */
            private String soundUrl;
            private String filePath;
            /**
             * An int that defaults to 0, so a missing value and a real zero look the same.
             */
            private int playTime;
            /**
             * A single String; if it holds several tags, splitting them is left to callers.
             */
            private String typeTags;
            private String className;
            private String classImage;
            /**
             * Plain ints that callers may change through the setters; nothing here keeps them in
             * step with any other data.
             */
            private int commentNum;
            private int thumbsUpNumber;
            /**
             * With the getter named isCanThumbsUpNumber, JavaBeans introspection names the
             * property canThumbsUpNumber.
             */
            private boolean canThumbsUpNumber;
            private String userNickName;
            private String userPhoto;
            /**
             * Kept as a String, so it may not parse as a number.
             */
            private String age;
            private String area;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSoundUrl() {
                return soundUrl;
            }

            public void setSoundUrl(String soundUrl) {
                this.soundUrl = soundUrl;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public int getPlayTime() {
                return playTime;
            }

            public void setPlayTime(int playTime) {
                this.playTime = playTime;
            }

            public String getTypeTags() {
                return typeTags;
            }

            public void setTypeTags(String typeTags) {
                this.typeTags = typeTags;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getClassImage() {
                return classImage;
            }

            public void setClassImage(String classImage) {
                this.classImage = classImage;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public int getThumbsUpNumber() {
                return thumbsUpNumber;
            }

            public void setThumbsUpNumber(int thumbsUpNumber) {
                this.thumbsUpNumber = thumbsUpNumber;
            }

            public boolean isCanThumbsUpNumber() {
                return canThumbsUpNumber;
            }

            public void setCanThumbsUpNumber(boolean canThumbsUpNumber) {
                this.canThumbsUpNumber = canThumbsUpNumber;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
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
        }
    }

    /**
     * Status block for this reply, a separate type from the MetaBean classes in the other replies.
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
