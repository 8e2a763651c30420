/*
 * An envelope whose data part holds two string paths, one for text sending and one for voice
 * sending, beside a meta status; no field is checked or given a default.
 */
package com.dramevo.papabear.module.home.bean;

import java.io.Serializable;

/**
 * Paths of the text and voice SMS senders.
 */
public class RtnGetSMSAddress implements Serializable {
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
     * The two paths are independent strings, and either may be null when not filled.
     */
    public static class DataBean implements Serializable {
        private String textSmsUrl;
        private String voiceSmsUrl;

        public String getTextSmsUrl() {
            return textSmsUrl;
        }

        public void setTextSmsUrl(String textSmsUrl) {
            this.textSmsUrl = textSmsUrl;
        }

        public String getVoiceSmsUrl() {
            return voiceSmsUrl;
        }

        public void setVoiceSmsUrl(String voiceSmsUrl) {
            this.voiceSmsUrl = voiceSmsUrl;
        }
    }

    /**
     * A status block with code, message and success; the nested types are Serializable so the
     * outer object serializes as a whole.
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
