/*
 * Holds a ranking reply: a DataBean with a total and a list of UserTop entries, each with a name,
 * photo link and answer count, plus a MetaBean status block. The list's order is whatever the
 * caller stores; nothing here sorts or ranks.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer ranking.
 */
public class RtnTop implements Serializable {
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
         * Null until set. total is stored separately and is not checked against list.size().
         */
        private List<UserTop> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<UserTop> getList() {
            return list;
        }

        public void setList(List<UserTop> list) {
            this.list = list;
        }

        /**
         * One ranking entry; the count defaults to 0 when it is not set.
         */
        public static class UserTop implements Serializable {
            private String realName;
            private String photo;
            /**
             * The field and its accessors share this spelling, so renaming it means renaming the
             * getter and setter too.
             */
            private int totalAnswerQuzi;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public int getTotalAnswerQuzi() {
                return totalAnswerQuzi;
            }

            public void setTotalAnswerQuzi(int totalAnswerQuzi) {
                this.totalAnswerQuzi = totalAnswerQuzi;
            }
        }
    }

    /**
     * Separate nested status type with the same three fields.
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
