/*
 * Holds the reply for answers to a question as two parts: a data part and a meta part. DataBean
 * pairs a total count with one page of BabyAnswer entries, and MetaBean carries the reply's code,
 * message and success flag. All types are plain mutable beans. Their fields keep Java defaults
 * (null, 0, false) until the setters fill them, and no method checks or derives anything. A reader
 * of getData().getList() must therefore handle null at each level itself.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answers (comments) to a question.
 */
public class RtnBabyAnswer implements Serializable {
    /**
     * Null until setData runs; nothing in this class ties its presence to the success flag in
     * meta.
     */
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
         * Stored apart from list, so it need not equal list.size(); nothing here keeps the two in
         * step.
         */
        private int total;
        /**
         * The getter hands back the same list instance that was set, with no copy, so changes made
         * through either reference are shared; it may also be null.
         */
        private List<BabyAnswer> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<BabyAnswer> getList() {
            return list;
        }

        public void setList(List<BabyAnswer> list) {
            this.list = list;
        }

        /**
         * Implements Serializable so the whole reply, list included, can be serialized; the List
         * implementation put in list must also be serializable for that to work.
         */
        public static class BabyAnswer implements Serializable {
            private String realName;
            private String photo;
            private String content;
            private String commentSoundUrl;
            /**
             * Stored exactly as given, with no unit or range enforced.
             */
            private int second;
            private long createDate;
            /**
             * Unlike the other fields, play is a flag that holders flip through setPlay; it starts
             * as false.
             */
            private boolean play;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCommentSoundUrl() {
                return commentSoundUrl;
            }

            public void setCommentSoundUrl(String commentSoundUrl) {
                this.commentSoundUrl = commentSoundUrl;
            }

            public int getSecond() {
                return second;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public boolean isPlay() {
                return play;
            }

            public void setPlay(boolean play) {
                this.play = play;
            }
        }
    }

    /**
     * A separate MetaBean is declared in every reply class here, so the meta types of different
     * replies can't be assigned to one another.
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
