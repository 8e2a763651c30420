/*
 * Holds one Anwser record, with a title, realName, finalSoundUrl and playTime, alongside a
 * MetaBean status block, all reached through plain accessors with no validation.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * An answer.
 */
public class RtnLookAnwser implements Serializable {
    /**
     * A single object rather than a list, null until setData is called.
     */
    private Anwser data;
    private MetaBean meta;

    public Anwser getData() {
        return data;
    }

    public void setData(Anwser data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Serializable so that serializing the outer result can write this nested object; playTime is
     * a primitive int and reads 0 when never set.
     */
    public static class Anwser implements Serializable {
        private String title;
        private String realName;
        /**
         * Stored as given; the setter neither checks nor rewrites the string, so null or empty
         * values pass through.
         */
        private String finalSoundUrl;
        private int playTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getFinalSoundUrl() {
            return finalSoundUrl;
        }

        public void setFinalSoundUrl(String finalSoundUrl) {
            this.finalSoundUrl = finalSoundUrl;
        }

        public int getPlayTime() {
            return playTime;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }
    }

    /**
     * Status block typed separately from the other beans' MetaBean classes; unset, it reports
     * success false and code 0.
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
