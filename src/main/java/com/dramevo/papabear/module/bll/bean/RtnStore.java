/*
 * Holds a page of store goods: a DataBean with a total and a list of Store items, plus a MetaBean
 * status block. Each Store carries prices, a bear-related number and flag, display text and a
 * selection flag that callers can set. The classes only store values; any price choice or
 * filtering is done by their callers.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods.
 */
public class RtnStore implements Serializable {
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
     * total is kept apart from list, and nothing makes them agree.
     */
    public static class DataBean implements Serializable {
        private int total;
        /**
         * Null until set; the List implementation must be serializable for the reply to serialize.
         */
        private List<Store> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Store> getList() {
            return list;
        }

        public void setList(List<Store> list) {
            this.list = list;
        }

        /**
         * One item in the goods list. Its numbers default to 0 and its flags to false when they
         * are not set.
         */
        public static class Store implements Serializable {
            private int id;
            private String goodsName;
            /**
             * Prices are held as double, so sums of them carry binary floating-point rounding.
             */
            private double moneyPrice;
            private double vipPrice;
            /**
             * A double here, while StoreDetails keeps bearPer as an int.
             */
            private double bearPer;
            private boolean isBear;
            private String image;
            private String content;
            private String type;
            private int albumsId;
            /**
             * Extra boolean beside the item data; it starts false, and nothing here resets it.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public double getMoneyPrice() {
                return moneyPrice;
            }

            public void setMoneyPrice(double moneyPrice) {
                this.moneyPrice = moneyPrice;
            }

            public double getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(double vipPrice) {
                this.vipPrice = vipPrice;
            }

            public double getBearPer() {
                return bearPer;
            }

            public void setBearPer(double bearPer) {
                this.bearPer = bearPer;
            }

            /**
             * Because the getter is isIsBear, JavaBeans introspection names the property isBear,
             * matching the field.
             */
            public boolean isIsBear() {
                return isBear;
            }

            public void setIsBear(boolean isBear) {
                this.isBear = isBear;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getAlbumsId() {
                return albumsId;
            }

            public void setAlbumsId(int albumsId) {
                this.albumsId = albumsId;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }

    /**
     * Same three fields as the other MetaBean classes but a separate nested type.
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
