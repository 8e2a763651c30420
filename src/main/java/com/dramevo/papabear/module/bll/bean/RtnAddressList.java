/*
 * Serializable response wrapper for a user's addresses: data nests a total count and a list of
 * entries, and meta holds code, message and success. Every nested class is static with plain
 * accessors, and Java serialization of the whole tree works only if the List assigned to list is
 * itself serializable.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Addresses of the user.
 */
public class RtnAddressList implements Serializable {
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
         * total and list are set separately and never compared, so a list holding 10 entries can
         * sit beside a total of 35.
         */
        private int total;
        /**
         * Null until set; getList returns the stored list itself, so changes made through it
         * change this object.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * An int, while AddressEvent carries addressId as a string, so moving an entry there
             * needs a conversion such as String.valueOf.
             */
            private int id;
            private String realName;
            private String mobile;
            /**
             * region and address are separate strings; nothing here joins them.
             */
            private String region;
            private String address;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }

    /**
     * Its own nested type, not assignable to the MetaBean of other response classes despite
     * matching fields; success and code are set independently.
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
