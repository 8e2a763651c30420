/*
 * Holds one question's details together with a status block, as two nested value classes under a
 * single wrapper. RtnWDXZDetails owns one WDJXDetails in data and one MetaBean in meta. Callers
 * read data for the question, and meta for the outcome code, message and success flag. Every class
 * in the tree implements Serializable, so the whole object graph can be serialized in one piece.
 * There is no logic or validation: fields keep whatever is set, and unset fields stay at Java
 * defaults (null, 0, false).
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * An ask-town question.
 */
public class RtnWDXZDetails implements Serializable {
    /**
     * Null until setData is called; check it before reading any question field.
     */
    private WDJXDetails data;
    private MetaBean meta;

    public WDJXDetails getData() {
        return data;
    }

    public void setData(WDJXDetails data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Plain value holder for the question; the counters are ints, while age is kept as a String,
     * so this class does no formatting or parsing of it.
     */
    public static class WDJXDetails implements Serializable {
        private int id;
        private String content;
        private String soundUrl;
        private String filePath;
        private String userPhoto;
        private int soundPlayTime;
        private String className;
        private int commentNum;
        private int thumbsUpNumber;
        /**
         * The getter for this boolean follows the bean is-prefix rule, giving isCanThumbsUpNumber
         * rather than getCanThumbsUpNumber.
         */
        private boolean canThumbsUpNumber;
        private String userNickName;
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

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public int getSoundPlayTime() {
            return soundPlayTime;
        }

        public void setSoundPlayTime(int soundPlayTime) {
            this.soundPlayTime = soundPlayTime;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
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

    /**
     * Declared separately here, so it is a distinct type from the MetaBean nested in the other
     * response classes even though its fields match; values can't be assigned across them without
     * copying field by field.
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
