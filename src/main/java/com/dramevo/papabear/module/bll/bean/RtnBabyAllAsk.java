/*
 * Holds a list of questions: the outer object pairs a data part with a meta status part, and data
 * pairs a total with a list of question entries. Each entry stores an id, a poster name, a photo,
 * text, a sound link and a creation time. Every member is a plain stored value with a getter and
 * setter, so unset fields keep defaults of 0 or null.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Questions of all babies.
 */
public class RtnBabyAllAsk implements Serializable {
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
         * Stored apart from list.size() and not checked against it. It reads 0 when absent.
         */
        private int total;
        private List<BabyAllAsk> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<BabyAllAsk> getList() {
            return list;
        }

        /**
         * Keeps the caller's list object as is, so later changes to that list are visible through
         * getList.
         */
        public void setList(List<BabyAllAsk> list) {
            this.list = list;
        }

        public static class BabyAllAsk implements Serializable {
            private int id;
            private String realName;
            private String photo;
            /**
             * A question may hold text, sound or both. Nothing here requires either, so each may
             * be null.
             */
            private String content;
            private String soundUrl;
            /**
             * A long, so values past 2147483647 fit without overflow.
             */
            private long createDate;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getSoundUrl() {
                return soundUrl;
            }

            public void setSoundUrl(String soundUrl) {
                this.soundUrl = soundUrl;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }
        }
    }

    /**
     * Status block with independently stored code, message and success. Nothing here relates
     * success to code.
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
