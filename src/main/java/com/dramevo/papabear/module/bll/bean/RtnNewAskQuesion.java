/*
 * Holds a response with one result rather than a list: data carries a sound URL string, an int
 * playTime, a title and content, and meta carries code, message and success. Both parts only store
 * and return values, with no checks.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * Answer of a recorded question.
 */
public class RtnNewAskQuesion implements Serializable {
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
         * soundUrl is stored as a raw string, nothing here checks that it is well formed, and it
         * may be null.
         */
        private String soundUrl;
        /**
         * playTime is an int with no unit given here, and it defaults to 0 if never set.
         */
        private int playTime;
        private String title;
        private String content;

        public String getSoundUrl() {
            return soundUrl;
        }

        public void setSoundUrl(String soundUrl) {
            this.soundUrl = soundUrl;
        }

        public int getPlayTime() {
            return playTime;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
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
    }

    /**
     * This MetaBean is nested in RtnNewAskQuesion, so it is a distinct type from the other
     * responses' meta holders.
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
