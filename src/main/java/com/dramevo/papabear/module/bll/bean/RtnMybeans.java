/*
 * Holds a response listing ledger entries: data has a total and a list of MyBeans, and meta has
 * code, message and success. Each MyBeans gives a type name, an int amount, a flag addIs and a
 * long creation value. The amount and the flag are stored apart and never combined here.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bear-bean ledger.
 */
public class RtnMybeans implements Serializable {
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
         * total is a separate int, and nothing keeps it equal to the size of list.
         */
        private int total;
        private List<MyBeans> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MyBeans> getList() {
            return list;
        }

        public void setList(List<MyBeans> list) {
            this.list = list;
        }

        public static class MyBeans implements Serializable {
            private String typeName;
            /**
             * balanceVariable and addIs are set separately, and no method here combines them into
             * one signed value, so an amount of 5 reads back as 5 whatever addIs holds.
             */
            private int balanceVariable;
            private boolean addIs;
            private long createDate;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public int getBalanceVariable() {
                return balanceVariable;
            }

            public void setBalanceVariable(int balanceVariable) {
                this.balanceVariable = balanceVariable;
            }

            /**
             * Under JavaBeans naming, isAddIs and setAddIs map to a property called addIs.
             */
            public boolean isAddIs() {
                return addIs;
            }

            public void setAddIs(boolean addIs) {
                this.addIs = addIs;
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
     * This is a meta holder local to this response, with the same three fields as its siblings.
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
