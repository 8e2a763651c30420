/*
 * Carries a yes/no reply: DataBean holds one booleanVul flag and MetaBean holds code, message and
 * success flag, each a Serializable holder with plain accessors.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * Whether an item is collected.
 */
public class RtnIsCollec implements Serializable {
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
         * A primitive boolean read through isBooleanVul; it is false until set, so an unset value
         * and an explicit false look the same.
         */
        private boolean booleanVul;

        public boolean isBooleanVul() {
            return booleanVul;
        }

        public void setBooleanVul(boolean booleanVul) {
            this.booleanVul = booleanVul;
        }
    }

    public static class MetaBean implements Serializable {
        /**
         * An int defaulting to 0, with no constants in the class to say which values mean what.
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
