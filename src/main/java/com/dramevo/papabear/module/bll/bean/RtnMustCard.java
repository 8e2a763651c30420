/*
 * Holds a paged list of MustAskCard entries under a DataBean with a total count, plus a MetaBean
 * status block. Each card carries a type string, a description, a number and a long time, all set
 * and read only through accessors. All nested classes are Serializable so Java serialization can
 * write the whole tree.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Must-ask cards.
 */
public class RtnMustCard implements Serializable {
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
         * Not derived from the list; total and getList().size() can differ, and an unset total
         * reads 0.
         */
        private int total;
        private List<MustAskCard> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the held list reference, null until set, rather than a copy.
         */
        public List<MustAskCard> getList() {
            return list;
        }

        public void setList(List<MustAskCard> list) {
            this.list = list;
        }

        public static class MustAskCard implements Serializable {
            /**
             * Stored as a free-form String; no set of allowed values is checked here.
             */
            private String type;
            private String description;
            /**
             * number is an int and time a long, both defaulting to 0 when never set.
             */
            private int number;
            private long time;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }

    /**
     * Unset, reports success false and code 0; typed apart from the other beans' MetaBean.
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
