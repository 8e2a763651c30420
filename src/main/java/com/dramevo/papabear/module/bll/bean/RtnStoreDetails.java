/*
 * Holds the detail reply for one store item: a StoreDetails payload with names, several prices,
 * freight and a property string, plus a MetaBean status block. Callers fill and read both through
 * the setters and getters, and nothing here derives one field from another.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * A good.
 */
public class RtnStoreDetails implements Serializable {
    /**
     * Null until set; check before reading any detail field.
     */
    private StoreDetails data;
    private MetaBean meta;

    public StoreDetails getData() {
        return data;
    }

    public void setData(StoreDetails data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class StoreDetails implements Serializable {
        private String goodsName;
        private String image;
        private double moneyPrice;
        /**
         * A third price field beside moneyPrice and vipPrice. Nothing here picks one of them or
         * relates them.
         */
        private double showPrice;
        private double vipPrice;
        /**
         * An int here, whereas the list item in RtnStore keeps bearPer as a double; converting
         * between the two drops any fraction.
         */
        private int bearPer;
        private boolean isBear;
        /**
         * Double like the prices; it defaults to 0.0 when not set.
         */
        private double freight;
        /**
         * A single String; any structure inside it is left to callers to parse.
         */
        private String goodsProperty;
        private String type;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public double getMoneyPrice() {
            return moneyPrice;
        }

        public void setMoneyPrice(double moneyPrice) {
            this.moneyPrice = moneyPrice;
        }

        public double getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(double showPrice) {
            this.showPrice = showPrice;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(double vipPrice) {
            this.vipPrice = vipPrice;
        }

        public int getBearPer() {
            return bearPer;
        }

        public void setBearPer(int bearPer) {
            this.bearPer = bearPer;
        }

        public boolean isIsBear() {
            return isBear;
        }

        public void setIsBear(boolean isBear) {
            this.isBear = isBear;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public String getGoodsProperty() {
            return goodsProperty;
        }

        public void setGoodsProperty(String goodsProperty) {
            this.goodsProperty = goodsProperty;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Status block for this reply, not interchangeable in type with the other MetaBean classes.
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
