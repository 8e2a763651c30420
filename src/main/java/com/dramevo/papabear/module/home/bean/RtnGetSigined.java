/*
 * An envelope for a month's sign data: a data part with a date string and two integers, plus the
 * usual meta status.
 */
package com.dramevo.papabear.module.home.bean;

import java.io.Serializable;

/**
 * Signed days of a month (GET sign).
 */
public class RtnGetSigined implements Serializable {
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
     * Values are stored as given. The date stays a string and neither integer is range-checked, so
     * percent is not limited to 0 to 100 here.
     */
    public static class DataBean implements Serializable {
        private String signDate;
        /**
         * Both ints start at 0 when not filled.
         */
        private int dateNum;
        private int percent;

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public int getDateNum() {
            return dateNum;
        }

        public void setDateNum(int dateNum) {
            this.dateNum = dateNum;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }
    }

    /**
     * A status block, Serializable like every nested type so the whole answer can be serialized.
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
