/*
 * Holds a response listing prize entries: data has a total and a list of MyPrizes, and meta has
 * code, message and success. Each MyPrizes pairs a name and an image string with two flags,
 * material and receive. The flags are independent booleans, and nothing here rules out any
 * combination of them.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Prizes.
 */
public class RtnMyPrizes implements Serializable {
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
        private int total;
        /**
         * getList returns the same list that setList stored, so changes made through either
         * reference show in both.
         */
        private List<MyPrizes> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MyPrizes> getList() {
            return list;
        }

        public void setList(List<MyPrizes> list) {
            this.list = list;
        }

        public static class MyPrizes implements Serializable {
            /**
             * id is an int and defaults to 0, so an unset id cannot be told apart from a real id
             * of 0.
             */
            private int id;
            private String prizeName;
            private String prizeImage;
            /**
             * material and receive default to false, so an entry that was never filled reads as
             * both flags false.
             */
            private boolean material;
            private boolean receive;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }

            public String getPrizeImage() {
                return prizeImage;
            }

            public void setPrizeImage(String prizeImage) {
                this.prizeImage = prizeImage;
            }

            public boolean isMaterial() {
                return material;
            }

            public void setMaterial(boolean material) {
                this.material = material;
            }

            public boolean isReceive() {
                return receive;
            }

            public void setReceive(boolean receive) {
                this.receive = receive;
            }
        }
    }

    /**
     * This meta type is nested here, so it is distinct from the MetaBean of the other responses.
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
