/*
 * Holds a paged list of MyCard coupon entries under a DataBean with a total count, plus a MetaBean
 * status block. Each MyCard adds an id and a state string to a nested BwCouponViewBean. That bean
 * carries the coupon's name, reducePrice, remarks, start and end dates, and a goodsId. Data moves
 * only through getters and setters, three levels deep, and every nested class is Serializable so
 * serializing the outer object reaches each one.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons of the user.
 */
public class RtnMyCard implements Serializable {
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
         * Not tied to the list; it defaults to 0 and may differ from getList().size().
         */
        private int total;
        private List<MyCard> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MyCard> getList() {
            return list;
        }

        public void setList(List<MyCard> list) {
            this.list = list;
        }

        public static class MyCard implements Serializable {
            private int id;
            /**
             * A free-form String; no allowed states are checked here, and it is stored
             * independently of the coupon's dates.
             */
            private String state;
            /**
             * Null until set, so getBwCouponView().getName() on a card without it throws
             * NullPointerException.
             */
            private BwCouponViewBean bwCouponView;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public BwCouponViewBean getBwCouponView() {
                return bwCouponView;
            }

            public void setBwCouponView(BwCouponViewBean bwCouponView) {
                this.bwCouponView = bwCouponView;
            }

            /**
             * Must be Serializable because it is reached through a MyCard field when the outer
             * object is serialized.
             */
            public static class BwCouponViewBean implements Serializable {
                private String name;
                /**
                 * A double, so fractional amounts such as 5.5 are kept; it defaults to 0.0 when
                 * never set.
                 */
                private double reducePrice;
                private String remarks;
                /**
                 * startDate and endDate are plain longs stored as given; nothing here relates one
                 * to the other or to the current time.
                 */
                private long startDate;
                private long endDate;
                private int goodsId;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getReducePrice() {
                    return reducePrice;
                }

                public void setReducePrice(double reducePrice) {
                    this.reducePrice = reducePrice;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public long getStartDate() {
                    return startDate;
                }

                public void setStartDate(long startDate) {
                    this.startDate = startDate;
                }

                public long getEndDate() {
                    return endDate;
                }

                public void setEndDate(long endDate) {
                    this.endDate = endDate;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }
            }
        }
    }

    /**
     * Unset, reports success false and code 0; typed apart from the other result beans' MetaBean.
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
