/*
 * Holds a single-result response: data is one MyTop with two ints, rankNum and totalAnswerQuzi,
 * and meta carries code, message and success. Both types only store and return values.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * My answer rank.
 */
public class RtnMyTop implements Serializable {
    private MyTop data;
    private MetaBean meta;

    public MyTop getData() {
        return data;
    }

    public void setData(MyTop data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class MyTop implements Serializable {
        /**
         * Both counts are ints that default to 0, so a MyTop built without calling its setters
         * reads as rank 0 with 0 answers.
         */
        private int rankNum;
        private int totalAnswerQuzi;

        public int getRankNum() {
            return rankNum;
        }

        public void setRankNum(int rankNum) {
            this.rankNum = rankNum;
        }

        public int getTotalAnswerQuzi() {
            return totalAnswerQuzi;
        }

        public void setTotalAnswerQuzi(int totalAnswerQuzi) {
            this.totalAnswerQuzi = totalAnswerQuzi;
        }
    }

    /**
     * This meta type is nested in RtnMyTop and is distinct from the other classes' MetaBean types.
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
