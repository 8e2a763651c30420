/*
 * Holds the reply carrying one question to answer, as an EveryAnswer bean with two ids, text, a
 * file path, a user photo and a sound URL, beside a MetaBean with code, message and success. No
 * list or total is involved, and the fields are only stored and returned.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * A random question to answer.
 */
public class RtnEveryAnswer implements Serializable {
    /**
     * Holds a single EveryAnswer directly; null until setData runs.
     */
    private EveryAnswer data;
    private MetaBean meta;

    public EveryAnswer getData() {
        return data;
    }

    public void setData(EveryAnswer data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class EveryAnswer implements Serializable {
        private int id;
        /**
         * A second int id stored next to id; nothing in this class relates the two.
         */
        private int answerId;
        private String content;
        /**
         * filePath, userPhoto and soundUrl are all plain Strings, and none is checked for form or
         * emptiness.
         */
        private String filePath;
        private String userPhoto;
        private String soundUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAnswerId() {
            return answerId;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getSoundUrl() {
            return soundUrl;
        }

        public void setSoundUrl(String soundUrl) {
            this.soundUrl = soundUrl;
        }
    }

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
