/*
 * Carries a list answer of LikeBean items beside a MetaBean status. Each LikeBean mixes album-like
 * fields (name, image, shareWords) with program-like ones (title, soundUrl, playTime, abstracts)
 * and an integer pType. All of them are filled through setters and returned unchanged. Every class
 * in the tree implements Serializable.
 */
package com.dramevo.papabear.module.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Guess-you-like programs and sleep-zone albums.
 */
public class RtnHomeYouLike implements Serializable {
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
         * Null until set; getList hands out the live list, not a copy.
         */
        private List<LikeBean> list;

        public List<LikeBean> getList() {
            return list;
        }

        public void setList(List<LikeBean> list) {
            this.list = list;
        }

        public static class LikeBean implements Serializable {
            /**
             * A bare integer. Nothing in this class says which kind of item it identifies, and it
             * reads 0 when it was never set.
             */
            private int id;
            private String title;
            private String image;
            private String name;
            private String shareWords;
            private String abstracts;
            private String soundUrl;
            private int playTime;
            /**
             * Reads 0 when it was never set, so a value of 0 cannot be told apart from a missing
             * one.
             */
            private int pType;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            /**
             * The accessors keep the field's lowercase first letter, giving getpType and setpType
             * rather than getPType. Any code that finds accessors by name has to use this
             * spelling.
             */
            public int getpType() {
                return pType;
            }

            public void setpType(int pType) {
                this.pType = pType;
            }
        }
    }

    /**
     * A nested type of its own, distinct from the MetaBean classes of the other answer classes
     * despite the matching fields.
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
