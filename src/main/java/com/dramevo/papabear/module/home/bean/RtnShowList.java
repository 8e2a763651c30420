/*
 * Models the program list answer and also serves as the item type handed around for playback.
 * DataBean can hold a page of ShowListBean programs in list, a total count, and a single program
 * in data, so one type covers both list answers and single-program answers. ShowListBean mixes
 * fields that arrive with the answer and fields the client sets afterward, all stored through
 * plain setters with no checks. MetaBean carries the status triple, and every class in the tree
 * implements Serializable.
 */
package com.dramevo.papabear.module.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Programs of GET program (paged), also the playable item type.
 */
public class RtnShowList implements Serializable {
    /**
     * Null until set; callers reaching data.getList() or data.getData() must check this first.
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
         * Not derived from list, so it can differ from list.size(), for example a total of 35
         * while list holds 10.
         */
        private int total;
        /**
         * list and data are set independently. Nothing here keeps exactly one of them filled, so
         * callers test each one for null.
         */
        private List<ShowListBean> list;
        /**
         * Filled when a single-program answer ({meta, data: program}) is parsed as DataBean.
         */
        private ShowListBean data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ShowListBean> getList() {
            return list;
        }

        public void setList(List<ShowListBean> list) {
            this.list = list;
        }

        public ShowListBean getData() {
            return data;
        }

        public void setData(ShowListBean data) {
            this.data = data;
        }

        /**
         * A program (story, morning call, answer ...). pType, tryLinsten, choose and playing are
         * set by the client.
         */
        public static class ShowListBean implements Serializable {
            /**
             * Covers every field of the Albums class in RtnHomeRecommende plus eight more: number,
             * morningDate, playType, localSoundUrl, pType, tryLinsten, choose and playing. The
             * types are unrelated, so converting between them is a field-by-field copy.
             */
            private int id;
            private int albumId;
            private String title;
            private String image;
            /**
             * soundUrl and localSoundUrl are separate fields. Nothing in this class chooses
             * between them or fills one from the other.
             */
            private String soundUrl;
            private int playTime;
            private String authors;
            private String content;
            private String abstracts;
            private int number;
            /**
             * createDate and morningDate are both longs kept as given. No conversion happens here,
             * and both read 0 when unset.
             */
            private long createDate;
            private long morningDate;
            private int listenNum;
            private String shareUrl;
            private String shareWords;
            private String type;
            private boolean free;
            private boolean bought;
            /**
             * playType is a String and pType is an int. They are separate fields, and neither is
             * computed from the other.
             */
            private String playType;
            private String localSoundUrl;
            private int pType;
            /**
             * tryLinsten, choose and playing are primitives, so an item whose setters were never
             * called reads false for all three.
             */
            private boolean tryLinsten;
            private boolean choose;
            /**
             * These client-side flags are not transient, so Java serialization writes them along
             * with the fields that came from the answer.
             */
            private boolean playing;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAlbumId() {
                return albumId;
            }

            public void setAlbumId(int albumId) {
                this.albumId = albumId;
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

            public String getAuthors() {
                return authors;
            }

            public void setAuthors(String authors) {
                this.authors = authors;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAbstracts() {
                return abstracts;
            }

            public void setAbstracts(String abstracts) {
                this.abstracts = abstracts;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public long getMorningDate() {
                return morningDate;
            }

            public void setMorningDate(long morningDate) {
                this.morningDate = morningDate;
            }

            public int getListenNum() {
                return listenNum;
            }

            public void setListenNum(int listenNum) {
                this.listenNum = listenNum;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareWords() {
                return shareWords;
            }

            public void setShareWords(String shareWords) {
                this.shareWords = shareWords;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public boolean isFree() {
                return free;
            }

            public void setFree(boolean free) {
                this.free = free;
            }

            public boolean isBought() {
                return bought;
            }

            public void setBought(boolean bought) {
                this.bought = bought;
            }

            public String getPlayType() {
                return playType;
            }

            public void setPlayType(String playType) {
                this.playType = playType;
            }

            public String getLocalSoundUrl() {
                return localSoundUrl;
            }

            public void setLocalSoundUrl(String localSoundUrl) {
                this.localSoundUrl = localSoundUrl;
            }

            /**
             * The accessors keep the field's lowercase p, giving getpType and setpType. Code that
             * looks accessors up by name has to use this spelling.
             */
            public int getpType() {
                return pType;
            }

            public void setpType(int pType) {
                this.pType = pType;
            }

            public boolean isTryLinsten() {
                return tryLinsten;
            }

            public void setTryLinsten(boolean tryLinsten) {
                this.tryLinsten = tryLinsten;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public boolean isPlaying() {
                return playing;
            }

            public void setPlaying(boolean playing) {
                this.playing = playing;
            }
        }
    }

    /**
     * Its own nested type, separate from the MetaBean of every other answer class.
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
