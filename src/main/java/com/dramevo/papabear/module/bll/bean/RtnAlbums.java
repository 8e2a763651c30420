/*
 * Holds one album listing: the outer object pairs a data part with a meta status part, data pairs
 * a total with a list of album entries, and each entry carries its own list of program items typed
 * by RtnHomeRecommende.DataBean.Albums. Every class here only stores values: setters keep what
 * they are given and getters return it, so nothing is computed, checked or copied. Fields left
 * unset keep Java defaults, which are 0 for numbers, false for booleans and null for strings,
 * lists and nested objects. Readers must therefore treat data, list and programList as possibly
 * null.
 */
package com.dramevo.papabear.module.bll.bean;

import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;

import java.io.Serializable;
import java.util.List;

/**
 * Albums of a tag (GET album).
 */
public class RtnAlbums implements Serializable {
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
         * Stored apart from list, so it need not equal list.size(). Nothing here keeps the two in
         * step, and a missing value reads as 0.
         */
        private int total;
        /**
         * setList keeps the very list passed in, and getList returns that same object, so a change
         * made through either reference shows up in both.
         */
        private List<Albums> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Albums> getList() {
            return list;
        }

        public void setList(List<Albums> list) {
            this.list = list;
        }

        public static class Albums implements Serializable {
            private int id;
            private int goodsId;
            private String name;
            private String image;
            private String shareWords;
            private int saleNum;
            /**
             * A double, so arithmetic on prices can carry binary rounding error: 0.1 * 3 evaluates
             * to 0.30000000000000004. Round or format before showing a total.
             */
            private double moneyPrice;
            private int collect;
            private boolean bought;
            private boolean free;
            /**
             * The element type belongs to the home module's bean, so changing that class changes
             * what each album entry holds here.
             */
            private List<RtnHomeRecommende.DataBean.Albums> programList;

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

            public List<RtnHomeRecommende.DataBean.Albums> getProgramList() {
                return programList;
            }

            public void setProgramList(List<RtnHomeRecommende.DataBean.Albums> programList) {
                this.programList = programList;
            }
        }
    }

    /**
     * Status block kept apart from data. code, message and success are independent fields, so
     * nothing here ties success to a particular code. An absent block leaves getMeta() null.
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
