/*
 * Holds a set of cards: data is a bare list of AskCard entries with no total, paired with a meta
 * status part. Each card stores four strings, which are an image, a user photo, a question sound
 * link and an answer sound link. Nothing is computed here.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Sample question and answer cards.
 */
public class RtnAskCard implements Serializable {
    /**
     * No total comes with this list, so its size is the only count. It is null if never set, so
     * check it before iterating.
     */
    private List<AskCard> data;
    private MetaBean meta;

    public List<AskCard> getData() {
        return data;
    }

    public void setData(List<AskCard> data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class AskCard implements Serializable {
        private String image;
        private String userPhoto;
        /**
         * The question and answer sounds are stored separately. Either one may be null on its own,
         * so a player should check each before use.
         */
        private String questionSoundUrl;
        private String answerSoundUrl;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getQuestionSoundUrl() {
            return questionSoundUrl;
        }

        public void setQuestionSoundUrl(String questionSoundUrl) {
            this.questionSoundUrl = questionSoundUrl;
        }

        public String getAnswerSoundUrl() {
            return answerSoundUrl;
        }

        public void setAnswerSoundUrl(String answerSoundUrl) {
            this.answerSoundUrl = answerSoundUrl;
        }
    }

    /**
     * Status fields code, message and success are held independently. Nothing here relates success
     * to code.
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
