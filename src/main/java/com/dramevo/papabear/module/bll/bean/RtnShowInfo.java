/*
 * Holds a response of one ShowListInfo item, not a collection, and a MetaBean status block. The
 * item mixes primitive and boxed numbers. Its id and playTime are ints that read 0 when unset. Its
 * mergePlayTime is an Integer that stays null, so code reading it must handle null before
 * unboxing. No method derives one field from another; every value is exactly what was set.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * A single program.
 */
public class RtnShowInfo implements Serializable {
    private ShowListInfo data;
    private MetaBean meta;

    public ShowListInfo getData() {
        return data;
    }

    public void setData(ShowListInfo data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Ten fields, each set and read on its own. Nothing keeps the merge fields consistent with
     * soundUrl and playTime.
     */
    public static class ShowListInfo implements Serializable {
        private int id;
        private String title;
        private String content;
        private String image;
        private String soundUrl;
        /**
         * A primitive int beside the boxed mergePlayTime. The two are set separately, and nothing
         * relates one to the other.
         */
        private int playTime;
        /**
         * Independent of soundUrl. It can be null while soundUrl is set, or the other way round.
         */
        private String mergeSoundUrl;
        /**
         * An Integer rather than an int, so a missing value is null, not 0. Assigning
         * getMergePlayTime() to an int while it is null throws NullPointerException on unboxing.
         */
        private Integer mergePlayTime;
        private String shareUrl;
        private String shareWords;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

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

        public String getMergeSoundUrl() {
            return mergeSoundUrl;
        }

        public void setMergeSoundUrl(String mergeSoundUrl) {
            this.mergeSoundUrl = mergeSoundUrl;
        }

        /**
         * Returns the boxed value, which may be null. Compare it with equals rather than == when
         * checking its value.
         */
        public Integer getMergePlayTime() {
            return mergePlayTime;
        }

        public void setMergePlayTime(Integer mergePlayTime) {
            this.mergePlayTime = mergePlayTime;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareWords() {
            return shareWords;
        }

        public void setShareWords(String shareWords) {
            this.shareWords = shareWords;
        }
    }

    /**
     * A separate nested type, distinct from the same-shaped MetaBean in other classes, so
     * instances cannot be assigned to each other.
     */
    public static class MetaBean implements Serializable {
        /**
         * Primitive fields default to 0 and false, so a MetaBean whose setters were never called
         * reads as code 0 and not successful.
         */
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
