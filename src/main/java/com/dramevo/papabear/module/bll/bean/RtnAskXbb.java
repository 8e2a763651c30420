/*
 * Holds a single answer: data is one object rather than a list, paired with a meta status part.
 * The answer carries an id, a sound link, a title, content, a type number, a match log id and an
 * exact flag. Members are stored values with getters and setters and no logic.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * Answer of asking papa bear.
 */
public class RtnAskXbb implements Serializable {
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
        private int id;
        private String soundUrl;
        private String title;
        private String content;
        /**
         * An int whose meanings are not defined in this class. It defaults to 0 when unset.
         */
        private int type;
        /**
         * A String, unlike the int ids elsewhere, so it is compared with equals rather than ==.
         */
        private String matchLogId;
        /**
         * A Boolean wrapper, so it has three states: null, true and false. Writing if
         * (data.getExact()) throws NullPointerException when it is null, whereas
         * Boolean.TRUE.equals(data.getExact()) treats null as false.
         */
        private Boolean exact;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSoundUrl() {
            return soundUrl;
        }

        public void setSoundUrl(String soundUrl) {
            this.soundUrl = soundUrl;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMatchLogId() {
            return matchLogId;
        }

        public void setMatchLogId(String matchLogId) {
            this.matchLogId = matchLogId;
        }

        public Boolean getExact() {
            return exact;
        }

        public void setExact(Boolean exact) {
            this.exact = exact;
        }
    }

    /**
     * Status fields code, message and success, stored independently. It is null when not set.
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
