/*
 * Holds a response listing question records: data has a total and a list of MyQuestion, and meta
 * has code, message and success. Each MyQuestion carries text and audio in two forms, content with
 * soundUrl and contentSource with soundUrlSource, plus a duration, a creation value, a state
 * string and an addQuiz string. The paired fields are stored separately, and no method copies or
 * compares one into the other.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My questions.
 */
public class RtnMyQuestion implements Serializable {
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
         * total is kept apart from list and is not updated when the list changes.
         */
        private int total;
        private List<MyQuestion> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MyQuestion> getList() {
            return list;
        }

        public void setList(List<MyQuestion> list) {
            this.list = list;
        }

        public static class MyQuestion implements Serializable {
            private int id;
            private String content;
            private String soundUrl;
            /**
             * duration is an int with no unit fixed here, and 0 is also the value when it was
             * never set.
             */
            private int duration;
            private long createDate;
            /**
             * state and addQuiz are strings, not enums, so any value is accepted and comparisons
             * must use equals rather than ==.
             */
            private String state;
            private String addQuiz;
            /**
             * The Source variants sit beside content and soundUrl, and setting one leaves its
             * partner unchanged.
             */
            private String soundUrlSource;
            private String contentSource;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSoundUrl() {
                return soundUrl;
            }

            public void setSoundUrl(String soundUrl) {
                this.soundUrl = soundUrl;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getAddQuiz() {
                return addQuiz;
            }

            public void setAddQuiz(String addQuiz) {
                this.addQuiz = addQuiz;
            }

            public String getSoundUrlSource() {
                return soundUrlSource;
            }

            public void setSoundUrlSource(String soundUrlSource) {
                this.soundUrlSource = soundUrlSource;
            }

            public String getContentSource() {
                return contentSource;
            }

            public void setContentSource(String contentSource) {
                this.contentSource = contentSource;
            }
        }
    }

    /**
     * This meta holder is local to RtnMyQuestion, with the same code, message and success fields
     * as its siblings.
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
