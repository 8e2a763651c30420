/*
 * Holds the reply listing coupons as a data part and a meta part. DataBean pairs a total count
 * with a list of UseCards entries, each with its ids, name, reduction amount, remarks, a start/end
 * pair and a usability flag. MetaBean carries code, message and success. Every field is set only
 * through its setter, and no method validates ranges or links one field to another.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons of a good.
 */
public class RtnCards implements Serializable {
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
         * Kept apart from list; nothing makes it match list.size().
         */
        private int total;
        /**
         * Returned as the very instance that was set, so outside changes to it show through here.
         */
        private List<UseCards> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<UseCards> getList() {
            return list;
        }

        public void setList(List<UseCards> list) {
            this.list = list;
        }

        /**
         * One coupon entry. It is Serializable so it can travel inside the serialized reply.
         */
        public static class UseCards implements Serializable {
            private int id;
            /**
             * A second integer id next to id; nothing here relates the two values.
             */
            private int couponDetailId;
            private String name;
            /**
             * A double is binary floating point, so an amount such as 0.1 is not stored exactly,
             * and summing several reductions can show rounding error.
             */
            private double reducePrice;
            private String remarks;
            /**
             * No check keeps startDate at or before endDate; both read 0 if never set.
             */
            private long startDate;
            private long endDate;
            /**
             * A stored flag, not computed from the dates, so it may disagree with them.
             */
            private boolean isUsable;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCouponDetailId() {
                return couponDetailId;
            }

            public void setCouponDetailId(int couponDetailId) {
                this.couponDetailId = couponDetailId;
            }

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

            /**
             * The getter is named isIsUsable because the field itself starts with "is"; under
             * JavaBeans naming this getter and setIsUsable both map to a property called isUsable.
             */
            public boolean isIsUsable() {
                return isUsable;
            }

            public void setIsUsable(boolean isUsable) {
                this.isUsable = isUsable;
            }
        }
    }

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
