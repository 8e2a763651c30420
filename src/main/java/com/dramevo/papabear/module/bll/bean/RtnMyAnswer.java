/*
 * Holds a DataBean with a total count and a list of MyAnswer entries, plus a MetaBean status
 * block. MyAnswer declares no fields, so each entry carries nothing beyond its place in the list.
 * The total and the list size are the only usable data.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My answers.
 */
public class RtnMyAnswer implements Serializable {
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
         * Not computed from the list; it defaults to 0 and may differ from getList().size().
         */
        private int total;
        private List<MyAnswer> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, null until setList runs.
         */
        public List<MyAnswer> getList() {
            return list;
        }

        public void setList(List<MyAnswer> list) {
            this.list = list;
        }

        /**
         * No caller reads its fields.
         */
        public static class MyAnswer implements Serializable {
        }
    }

    /**
     * Unset, reports success false and code 0.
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
