/*
 * Holds the app version answer: DataBean's list carries Update entries beside the MetaBean status.
 * Each entry has an integer version, an integer updateType, a url and a content string. Every
 * class implements Serializable and only stores values.
 */
package com.dramevo.papabear.module.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * App versions of GET appversion/list.
 */
public class RtnUpdate implements Serializable {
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
         * Null when it was never set. The code does not sort it, so the entries keep the order the
         * setter was given.
         */
        private List<Update> list;

        public List<Update> getList() {
            return list;
        }

        public void setList(List<Update> list) {
            this.list = list;
        }

        public static class Update implements Serializable {
            /**
             * An int, so comparing two entries is a plain numeric comparison, for example 12 > 9,
             * with no string ordering involved.
             */
            private int version;
            /**
             * Reads 0 when it was never set, and this class attaches no meaning to its values.
             */
            private int updateType;
            private String url;
            private String content;

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public int getUpdateType() {
                return updateType;
            }

            public void setUpdateType(int updateType) {
                this.updateType = updateType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }

    /**
     * A nested type distinct from the MetaBean of the other answer classes.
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
