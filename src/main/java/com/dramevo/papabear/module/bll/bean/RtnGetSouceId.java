/*
 * Wraps a reply whose data is a list of SourceId entries, each holding one int id, alongside a
 * MetaBean with code, message and success flag. Both nested classes implement Serializable, which
 * Java serialization needs for every object reached through the outer instance's fields.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Birthday wish ids.
 */
public class RtnGetSouceId implements Serializable {
    /**
     * getData hands back this same list reference, so changes made through it show up in the bean.
     */
    private List<SourceId> data;
    private MetaBean meta;

    public List<SourceId> getData() {
        return data;
    }

    public void setData(List<SourceId> data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class SourceId implements Serializable {
        /**
         * Defaults to 0 until setId is called, so an entry never given an id reads as 0.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
