/*
 * Holds the details of a single album. Unlike the list responses, data here is one AlbumsDetails
 * object rather than a total plus a list, and it is paired with a meta status part. Every member
 * is a stored value with a getter and setter and no logic, so unset fields keep defaults of 0, 0.0
 * or null.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * Details of an album.
 */
public class RtnAlbumsDetails implements Serializable {
    /**
     * Typed directly as AlbumsDetails, so there is no list or total to page through. It stays null
     * until set.
     */
    private AlbumsDetails data;
    private MetaBean meta;

    public AlbumsDetails getData() {
        return data;
    }

    public void setData(AlbumsDetails data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class AlbumsDetails implements Serializable {
        /**
         * id and goodsId are separate ints. Nothing here links them, so code that needs one cannot
         * derive it from the other.
         */
        private int id;
        private int goodsId;
        private String name;
        private String image;
        private String shareWords;
        /**
         * Double precision applies: 0.1 * 3 evaluates to 0.30000000000000004, so format the value
         * before display rather than printing it raw.
         */
        private double moneyPrice;
        private int saleNum;
        /**
         * Free text that stays null when it is not set.
         */
        private String description;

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

        public double getMoneyPrice() {
            return moneyPrice;
        }

        public void setMoneyPrice(double moneyPrice) {
            this.moneyPrice = moneyPrice;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * Status block with code, message and success stored independently. A reader must check
     * success and code itself, because nothing here relates them.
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
