/*
 * Holds the reply listing other users' entries for the daily question. DataBean pairs a total with
 * a list of EveryDayOther entries, each carrying an id, nickname, photo, sound URL, play time, a
 * thumbs-up count and a flag for whether a thumbs-up is allowed. MetaBean carries code, message
 * and success. The count and the flag are separate stored fields; nothing here updates one when
 * the other changes.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Other babies' asks of the daily question.
 */
public class RtnEveryDayAskOther implements Serializable {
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
         * Kept apart from list, so it may exceed the size of one page.
         */
        private int total;
        /**
         * The getter returns the same instance that was set, so changes are shared.
         */
        private List<EveryDayOther> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<EveryDayOther> getList() {
            return list;
        }

        public void setList(List<EveryDayOther> list) {
            this.list = list;
        }

        /**
         * One entry in the list, Serializable so it serializes along with the reply.
         */
        public static class EveryDayOther implements Serializable {
            private int id;
            private String userNickName;
            private String userPhoto;
            private String soundUrl;
            /**
             * An int with no unit or range enforced here.
             */
            private int playTime;
            /**
             * Only changed through setThumbsUpNumber; nothing here increments it or stops it from
             * going negative.
             */
            private int thumbsUpNumber;
            /**
             * Stored independently of thumbsUpNumber, so setting the count leaves this flag
             * untouched, and the reverse holds too.
             */
            private boolean canThumbsUpNumber;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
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

            public int getThumbsUpNumber() {
                return thumbsUpNumber;
            }

            public void setThumbsUpNumber(int thumbsUpNumber) {
                this.thumbsUpNumber = thumbsUpNumber;
            }

            public boolean isCanThumbsUpNumber() {
                return canThumbsUpNumber;
            }

            public void setCanThumbsUpNumber(boolean canThumbsUpNumber) {
                this.canThumbsUpNumber = canThumbsUpNumber;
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
