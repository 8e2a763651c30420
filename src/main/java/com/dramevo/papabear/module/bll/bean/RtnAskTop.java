/*
 * Holds a list of programs: the outer object pairs a data part with a meta status part, and data
 * pairs a total with a list of program entries. Each entry stores an id, a title, an image, a
 * sound link, a play time, share words, an abstract and a creation time. All members are plain
 * getters and setters over fields with no logic, so unset values stay 0 or null.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Programs that answer top questions.
 */
public class RtnAskTop implements Serializable {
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
         * Not derived from the list. It can differ from list.size(), and it reads 0 when absent.
         */
        private int total;
        private List<AskTop> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so mutating it changes this bean.
         */
        public List<AskTop> getList() {
            return list;
        }

        public void setList(List<AskTop> list) {
            this.list = list;
        }

        public static class AskTop implements Serializable {
            private int id;
            private String title;
            private String image;
            /**
             * The sound link may be null. Nothing here guarantees a playable entry.
             */
            private String soundUrl;
            /**
             * Set independently of the audio, so it is not measured from the file and may not
             * match it.
             */
            private int playTime;
            private String shareWords;
            private String abstracts;
            /**
             * A long, so values past 2147483647 are held without overflow.
             */
            private long createDate;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getSoundUrl() {
                return soundUrl;
            }

            public void setSoundUrl(String soundUrl) {
                this.soundUrl = soundUrl;
            }

            public int getPlayTime() {
                return playTime;
            }

            public void setPlayTime(int playTime) {
                this.playTime = playTime;
            }

            public String getShareWords() {
                return shareWords;
            }

            public void setShareWords(String shareWords) {
                this.shareWords = shareWords;
            }

            public String getAbstracts() {
                return abstracts;
            }

            public void setAbstracts(String abstracts) {
                this.abstracts = abstracts;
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
     * Status block whose three fields are independent. Callers decide success from these values,
     * since nothing here derives them.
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
