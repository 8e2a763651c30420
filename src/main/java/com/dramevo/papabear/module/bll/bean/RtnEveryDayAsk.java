/*
 * Holds the reply carrying the question of the day: an EveryDayAsk bean with just an id and a file
 * path, plus a MetaBean with code, message and success. Both parts are filled through setters with
 * no validation.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * The question of the day.
 */
public class RtnEveryDayAsk implements Serializable {
    /**
     * A single EveryDayAsk, not a list; readers must handle null before reading it.
     */
    private EveryDayAsk data;
    private MetaBean meta;

    public EveryDayAsk getData() {
        return data;
    }

    public void setData(EveryDayAsk data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class EveryDayAsk implements Serializable {
        /**
         * Defaults to 0 when absent, which looks the same as an explicit id of 0.
         */
        private int id;
        /**
         * A plain String that may be null; nothing here checks that it names a real path.
         */
        private String filePath;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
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
