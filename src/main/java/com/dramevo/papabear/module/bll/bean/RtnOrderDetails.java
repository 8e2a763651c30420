/*
 * Holds a response made of an OrderDetails payload and a MetaBean status block. Both are mutable
 * Serializable beans with plain getters and setters and no logic. Nothing in the code checks one
 * part against the other, so either can be null or unset on its own.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * An order.
 */
public class RtnOrderDetails implements Serializable {
    /**
     * Null until setData is called. getData returns this same instance rather than a copy, so
     * changes made through it alter this object.
     */
    private OrderDetails data;
    private MetaBean meta;

    public OrderDetails getData() {
        return data;
    }

    public void setData(OrderDetails data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * All nine fields are Strings that stay null until set. No setter checks format or emptiness,
     * so an empty string and null both pass through unchanged.
     */
    public static class OrderDetails implements Serializable {
        private String realName;
        private String mobile;
        private String address;
        private String region;
        private String remark;
        private String state;
        private String goodsProperty;
        private String com;
        private String nu;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getGoodsProperty() {
            return goodsProperty;
        }

        public void setGoodsProperty(String goodsProperty) {
            this.goodsProperty = goodsProperty;
        }

        public String getCom() {
            return com;
        }

        public void setCom(String com) {
            this.com = com;
        }

        public String getNu() {
            return nu;
        }

        public void setNu(String nu) {
            this.nu = nu;
        }
    }

    /**
     * A type of its own, nested in RtnOrderDetails. It is distinct from the same-shaped MetaBean
     * nested in the other classes of this package, so one cannot be assigned or cast to another.
     */
    public static class MetaBean implements Serializable {
        /**
         * Primitive fields default to 0 and false, so a MetaBean whose setters were never called
         * reads as code 0 and not successful. Code and success are set separately, and nothing
         * makes them agree.
         */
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
