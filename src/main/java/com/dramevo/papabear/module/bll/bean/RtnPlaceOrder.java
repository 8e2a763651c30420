/*
 * Holds a response of a DataBean payload and a MetaBean status block; the DataBean holds an order
 * string and a PayInfoBean of six string fields. The Gson SerializedName on packageX binds that
 * field to the JSON key package, which Java cannot use as a field name because it is a reserved
 * word. The other fields bind under their own names, which is Gson's default. Every class here is
 * Serializable, so Java serialization can write the whole tree as long as each reference it holds
 * is serializable too.
 */
package com.dramevo.papabear.module.bll.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A placed order.
 */
public class RtnPlaceOrder implements Serializable {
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
         * A String keeps leading zeros and long digit runs exactly as set, which a numeric type
         * would not.
         */
        private String orderSn;
        private PayInfoBean payInfo;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public PayInfoBean getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(PayInfoBean payInfo) {
            this.payInfo = payInfo;
        }

        /**
         * All six fields are Strings and none is validated here. Even timestamp is stored as text,
         * so it is never parsed or range-checked.
         */
        public static class PayInfoBean implements Serializable {
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * The Java field name can change freely, but changing the annotation value changes the
             * JSON key Gson reads and writes for this field.
             */
            @SerializedName("package")
            private String packageX;
            private String paySign;

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            /**
             * Java callers use the name packageX. Only Gson looks at the annotation, so the key
             * package never appears in Java code.
             */
            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getPaySign() {
                return paySign;
            }

            public void setPaySign(String paySign) {
                this.paySign = paySign;
            }
        }
    }

    /**
     * A type of its own, distinct from the same-shaped MetaBean in other classes here, so it
     * cannot be passed where one of those is expected.
     */
    public static class MetaBean implements Serializable {
        /**
         * Defaults to 0, and success defaults to false. The two are set independently, so nothing
         * ties a code value to success.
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
