/*
 * Holds question records for papa bear together with a total and a meta block with code, message
 * and success flag. Each ChatData pairs the question side (content, soundUrl, playTime) with the
 * reply side (returnSoundUrl, returnPlayTime, answerId). Every class in the tree implements
 * Serializable, so the structure can be serialized as a whole; there is no logic, only stored
 * values.
 */
package com.dramevo.papabear.module.bll.chat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Questions asked to papa bear and their answers.
 */
public class RtnChat implements Serializable {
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
         * Kept apart from list, so it need not equal list.size().
         */
        private int total;
        /**
         * Null until set, which is distinct from an empty list.
         */
        private List<ChatData> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ChatData> getList() {
            return list;
        }

        public void setList(List<ChatData> list) {
            this.list = list;
        }

        public static class ChatData implements Serializable {
            private int id;
            private String content;
            private String soundUrl;
            private int playTime;
            /**
             * A long, so values past the int range fit; this class sets no unit.
             */
            private long createDate;
            /**
             * returnSoundUrl and returnPlayTime describe the reply's audio, mirroring soundUrl and
             * playTime for the question; when not set they stay null and 0.
             */
            private String returnSoundUrl;
            private int returnPlayTime;
            /**
             * The only boxed number here: it can be null where an int would read 0. Assigning
             * getAnswerId() to an int auto-unboxes it and throws NullPointerException when it is
             * null.
             */
            private Integer answerId;
            /**
             * msgType and type are both free-text Strings; no allowed values are enforced, and the
             * class does not relate one to the other.
             */
            private String msgType;
            private String type;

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

            public int getPlayTime() {
                return playTime;
            }

            public void setPlayTime(int playTime) {
                this.playTime = playTime;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getReturnSoundUrl() {
                return returnSoundUrl;
            }

            public void setReturnSoundUrl(String returnSoundUrl) {
                this.returnSoundUrl = returnSoundUrl;
            }

            public int getReturnPlayTime() {
                return returnPlayTime;
            }

            public void setReturnPlayTime(int returnPlayTime) {
                this.returnPlayTime = returnPlayTime;
            }

            public Integer getAnswerId() {
                return answerId;
            }

            public void setAnswerId(Integer answerId) {
                this.answerId = answerId;
            }

            public String getMsgType() {
                return msgType;
            }

            public void setMsgType(String msgType) {
                this.msgType = msgType;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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
