/*
 * Models the recommended-album answer as a tree: DataBean holds a total count and a list of
 * RecommendeBean albums, and each album may carry a programList of Albums entries. MetaBean
 * carries the status triple of code, message and success. Nothing here computes or checks values,
 * and every getter returns the field as stored, so a list obtained from getList or getProgramList
 * is the live list inside the bean. Every nested class implements Serializable, so the whole tree
 * can pass through Java serialization.
 */
package com.dramevo.papabear.module.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recommended albums of GET album, and the albums a user owns (user/album/{id}).
 */
public class RtnHomeRecommende implements Serializable {
    /**
     * Null until set; callers must check it before reaching into the list.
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
         * Kept apart from list and never derived from it, so total and list.size() can differ, for
         * example a total of 40 alongside a list of 10.
         */
        private int total;
        /**
         * Null rather than empty when it was never set, so a missing list and an empty list are
         * different states.
         */
        private List<RecommendeBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecommendeBean> getList() {
            return list;
        }

        public void setList(List<RecommendeBean> list) {
            this.list = list;
        }

        /**
         * An album.
         */
        public static class RecommendeBean implements Serializable {
            /**
             * id and goodsId are two separate integers. Nothing in this class links them, and both
             * read 0 when absent.
             */
            private int id;
            private int goodsId;
            private String name;
            private String image;
            private String shareWords;
            private int saleNum;
            /**
             * Held as a double, so a price such as 0.1 is stored as the nearest binary fraction,
             * and sums of prices can carry rounding error.
             */
            private double moneyPrice;
            private int collect;
            /**
             * bought and free are independent flags. Both default to false, so an album whose
             * flags were never set reads as neither free nor bought.
             */
            private boolean bought;
            private boolean free;
            /**
             * Each element is of the nested Albums type, which is a program entry and not an
             * album. The list is null when the album came without programs.
             */
            private List<Albums> programList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getShareWords() {
                return shareWords;
            }

            public void setShareWords(String shareWords) {
                this.shareWords = shareWords;
            }

            public int getSaleNum() {
                return saleNum;
            }

            public void setSaleNum(int saleNum) {
                this.saleNum = saleNum;
            }

            public double getMoneyPrice() {
                return moneyPrice;
            }

            public void setMoneyPrice(double moneyPrice) {
                this.moneyPrice = moneyPrice;
            }

            public int getCollect() {
                return collect;
            }

            public void setCollect(int collect) {
                this.collect = collect;
            }

            public boolean isBought() {
                return bought;
            }

            public void setBought(boolean bought) {
                this.bought = bought;
            }

            public boolean isFree() {
                return free;
            }

            public void setFree(boolean free) {
                this.free = free;
            }

            public List<Albums> getProgramList() {
                return programList;
            }

            public void setProgramList(List<Albums> programList) {
                this.programList = programList;
            }
        }

        /**
         * A program of an album.
         */
        public static class Albums implements Serializable {
            /**
             * All sixteen fields reappear, with the same names and types, in
             * RtnShowList.DataBean.ShowListBean. The two are unrelated types, so turning one into
             * the other means copying field by field.
             */
            private int id;
            /**
             * Stored as received and never checked against the id of the RecommendeBean whose
             * programList holds this entry.
             */
            private int albumId;
            private String title;
            private String image;
            private String soundUrl;
            private int playTime;
            private String authors;
            private String content;
            private String abstracts;
            /**
             * createDate is a long and playTime is an int. Neither is converted here, so any unit
             * is set by whoever fills them.
             */
            private long createDate;
            private int listenNum;
            private String shareUrl;
            private String shareWords;
            private String type;
            /**
             * These free and bought flags belong to a single program and are separate from the
             * album-level flags of the same names.
             */
            private boolean free;
            private boolean bought;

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

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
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
        }
    }

    /**
     * Same shape as the MetaBean of every other answer class but a distinct nested type, so an
     * instance cannot be passed where another class's MetaBean is expected.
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
