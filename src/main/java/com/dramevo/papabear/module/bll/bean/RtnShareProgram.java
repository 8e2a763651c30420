/*
 * Holds a response of a DataBean with six String fields and a MetaBean status block. Every field
 * is a plain mutable value with no validation, so each can be null or empty independently of the
 * others.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * Share data of a program.
 */
public class RtnShareProgram implements Serializable {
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

    /**
     * All six fields are Strings that stay null until set. No setter checks format, so the URL
     * fields accept any text, including an empty string.
     */
    public static class DataBean implements Serializable {
        private String title;
        /**
         * Set independently of shareImageUrl. Either can be null while the other holds a value.
         */
        private String imageUrl;
        private String shareImageUrl;
        private String webPageUrl;
        private String path;
        /**
         * Stored as a String, so its content is kept exactly as set, with no parsing.
         */
        private String miniId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public void setShareImageUrl(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public String getWebPageUrl() {
            return webPageUrl;
        }

        public void setWebPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getMiniId() {
            return miniId;
        }

        public void setMiniId(String miniId) {
            this.miniId = miniId;
        }
    }

    /**
     * A type of its own, distinct from the same-shaped MetaBean nested in other classes of this
     * package.
     */
    public static class MetaBean implements Serializable {
        /**
         * Defaults to 0, and success defaults to false. An unset MetaBean therefore reads as code
         * 0 and not successful.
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
