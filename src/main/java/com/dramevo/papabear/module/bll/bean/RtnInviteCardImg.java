/*
 * Holds a reply whose data is a plain list of strings next to a MetaBean with code, message and
 * success flag, with plain accessors and no checks.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Invite card images.
 */
public class RtnInviteCardImg implements Serializable {
    /**
     * A List of String with no wrapper class, so each element is read straight from the list;
     * getData returns the stored reference itself.
     */
    private List<String> data;
    private MetaBean meta;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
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
