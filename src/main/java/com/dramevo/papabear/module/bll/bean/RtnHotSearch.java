/*
 * Wraps a reply of search words: DataBean holds a list of HotSearch entries, each with a single
 * content string, and MetaBean holds code, message and success flag. Reading a word means getData,
 * getList, an index and getContent, each of which may return null when never set.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Hot search words.
 */
public class RtnHotSearch implements Serializable {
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
         * There is no count field, so callers size the result by list.size() after checking list
         * for null.
         */
        private List<HotSearch> list;

        public List<HotSearch> getList() {
            return list;
        }

        public void setList(List<HotSearch> list) {
            this.list = list;
        }

        public static class HotSearch implements Serializable {
            /**
             * The only field of an entry; nothing trims or checks the string.
             */
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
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
