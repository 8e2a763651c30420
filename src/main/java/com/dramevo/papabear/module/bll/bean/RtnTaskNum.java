/*
 * Holds the daily task counts reply: a DataBean of two public int counters and a MetaBean status
 * block.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * Daily task counts.
 */
public class RtnTaskNum implements Serializable {
    /**
     * Null until set; callers must check it before reading the counters.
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

    /**
     * Read as public fields; the keys are upper case.
     */
    public static class DataBean implements Serializable {
        /**
         * No accessors exist, so callers read and write these counts directly; each defaults to 0.
         */
        public int QUESTION_PER_DAY;
        public int ANSWER_PER_DAY;
    }

    /**
     * Separate nested status type with code, message and success.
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
