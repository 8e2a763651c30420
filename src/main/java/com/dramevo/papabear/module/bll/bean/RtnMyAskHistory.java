/*
 * Holds a paged list of MyAskHistory entries under a DataBean with a total count, plus a MetaBean
 * status block. Each entry pairs text content and a sound reference with a playTime, a long
 * createDate and two photo strings, all stored as given by plain setters. Every nested class
 * implements Serializable so Java serialization can write the whole tree.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My asks of the daily question.
 */
public class RtnMyAskHistory implements Serializable {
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
         * Independent of the list; it defaults to 0 and nothing keeps it equal to
         * getList().size().
         */
        private int total;
        private List<MyAskHistory> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the held list, not a copy, and null until setList is called.
         */
        public List<MyAskHistory> getList() {
            return list;
        }

        public void setList(List<MyAskHistory> list) {
            this.list = list;
        }

        public static class MyAskHistory implements Serializable {
            /**
             * Both content and soundUrl are kept and neither is required; an entry may hold
             * either, both or none, each null when unset.
             */
            private String content;
            private long createDate;
            private int playTime;
            private String soundUrl;
            /**
             * taskPhoto and userPhoto are separate strings; neither falls back to the other when
             * null.
             */
            private String taskPhoto;
            private String userPhoto;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public int getPlayTime() {
                return playTime;
            }

            public void setPlayTime(int playTime) {
                this.playTime = playTime;
            }

            public String getSoundUrl() {
                return soundUrl;
            }

            public void setSoundUrl(String soundUrl) {
                this.soundUrl = soundUrl;
            }

            public String getTaskPhoto() {
                return taskPhoto;
            }

            public void setTaskPhoto(String taskPhoto) {
                this.taskPhoto = taskPhoto;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }
        }
    }

    /**
     * Unset, reports success false and code 0; distinct from the other result beans' MetaBean
     * types.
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
