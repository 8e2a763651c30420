/*
 * Carries a reply of questions: DataBean has an int total and a list of HotQuestionTop entries
 * with id, title and quizCount, and MetaBean has code, message and success flag. Values pass
 * through setters and getters unchanged, with no checks, and every nested class is Serializable so
 * the graph can be written by Java serialization.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top questions.
 */
public class RtnHotQuestionTop implements Serializable {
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
         * Independent of list; a total of 5 with an empty list is accepted as is.
         */
        private int total;
        /**
         * getList returns this very reference, so edits through it change the bean's contents.
         */
        private List<HotQuestionTop> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<HotQuestionTop> getList() {
            return list;
        }

        public void setList(List<HotQuestionTop> list) {
            this.list = list;
        }

        public static class HotQuestionTop implements Serializable {
            private int id;
            private String title;
            /**
             * An int that defaults to 0 until setQuizCount runs, so an unset entry reads as zero.
             */
            private int quizCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getQuizCount() {
                return quizCount;
            }

            public void setQuizCount(int quizCount) {
                this.quizCount = quizCount;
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
