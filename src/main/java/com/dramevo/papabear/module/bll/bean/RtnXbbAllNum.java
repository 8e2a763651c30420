/*
 * Holds two counters, quizNum and listenNum, inside data, next to a meta block with code, message
 * and success flag. The wrapper and its nested classes are all Serializable and contain no logic.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * Totals of questions and listens.
 */
public class RtnXbbAllNum implements Serializable {
    private DataBean data;
    /**
     * Null until set; check it before calling isSuccess or getCode.
     */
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
         * Plain ints: a missing value reads as 0, so a zero count and an unset count can't be told
         * apart here.
         */
        private int quizNum;
        private int listenNum;

        public int getQuizNum() {
            return quizNum;
        }

        public void setQuizNum(int quizNum) {
            this.quizNum = quizNum;
        }

        public int getListenNum() {
            return listenNum;
        }

        public void setListenNum(int listenNum) {
            this.listenNum = listenNum;
        }
    }

    /**
     * Separate nested type; not interchangeable with the MetaBean of other responses.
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
