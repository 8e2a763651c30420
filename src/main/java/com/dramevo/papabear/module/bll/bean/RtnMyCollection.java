/*
 * Holds one response made of a data part and a meta part: data carries a total count and a list of
 * MyCollection entries, and meta carries a code, a message and a success flag. Every type here
 * stores what a setter is given and returns it unchanged from the getter, so a list passed to
 * setList is shared with the caller, not copied. No method checks or links any two fields. An
 * unset reference stays null, and an unset number or flag keeps its default of zero or false.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Collections.
 */
public class RtnMyCollection implements Serializable {
    /**
     * data and meta are independent, so one may be null while the other is set; check each before
     * reading it.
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

    /**
     * The nested types implement Serializable because serializing an RtnMyCollection also writes
     * its non-null fields, and a non-serializable type there would throw at that point.
     */
    public static class DataBean implements Serializable {
        /**
         * total is stored apart from list and is never compared with list.size(), so the two can
         * disagree.
         */
        private int total;
        /**
         * This field serializes only if the List implementation stored here is itself
         * serializable.
         */
        private List<MyCollection> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MyCollection> getList() {
            return list;
        }

        public void setList(List<MyCollection> list) {
            this.list = list;
        }

        public static class MyCollection implements Serializable {
            private int id;
            private String title;
            private String image;
            private String soundUrl;
            private int playTime;
            /**
             * playTime is an int and createDate a long, and neither has a unit fixed in this code.
             */
            private long createDate;
            /**
             * free is a primitive, so an entry built without setFree reads as false.
             */
            private boolean free;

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

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public boolean isFree() {
                return free;
            }

            public void setFree(boolean free) {
                this.free = free;
            }
        }
    }

    /**
     * This MetaBean is nested in this class, so it is a different type from the MetaBean of every
     * other response class, even though the fields match.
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
