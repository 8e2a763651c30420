/*
 * Holds a response listing order records: data has a total and a list of MyOrders, and meta
 * reports code, message and success. Each MyOrders keeps identifiers and display strings alongside
 * four double amounts and a long creation value, and each is set and read one field at a time. No
 * method derives one amount from another, so any relation between price, total, freight and
 * bearMoney comes only from whoever fills the object.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Orders.
 */
public class RtnMyOrders implements Serializable {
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
     * Serializing the whole response also writes this part, which works only if the List stored in
     * it is a serializable implementation.
     */
    public static class DataBean implements Serializable {
        /**
         * total is not recomputed from list, so after list is replaced or edited total keeps its
         * old value.
         */
        private int total;
        private List<MyOrders> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MyOrders> getList() {
            return list;
        }

        public void setList(List<MyOrders> list) {
            this.list = list;
        }

        public static class MyOrders implements Serializable {
            private int id;
            private String orderSn;
            /**
             * orderState is a plain string. No fixed set of states is checked here, so compare it
             * with equals.
             */
            private String orderState;
            private String goodsName;
            private String image;
            /**
             * The amounts are held as double, so a sum such as 0.1 plus 0.2 gives
             * 0.30000000000000004 and exact equality tests on them can fail. Format or round them
             * when showing them.
             */
            private double moneyPrice;
            private double moneyTotal;
            private double bearMoney;
            private double freight;
            /**
             * createDate is a long with no unit or zone fixed in this code, and 0 reads the same
             * whether it was never set or was sent as 0.
             */
            private long createDate;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getOrderState() {
                return orderState;
            }

            public void setOrderState(String orderState) {
                this.orderState = orderState;
            }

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

            public double getMoneyTotal() {
                return moneyTotal;
            }

            public void setMoneyTotal(double moneyTotal) {
                this.moneyTotal = moneyTotal;
            }

            public double getBearMoney() {
                return bearMoney;
            }

            public void setBearMoney(double bearMoney) {
                this.bearMoney = bearMoney;
            }

            public double getFreight() {
                return freight;
            }

            public void setFreight(double freight) {
                this.freight = freight;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }
        }
    }

    /**
     * This is a meta holder local to this response, not shared with the other classes' MetaBean
     * types.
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
