/*
 * Holds a category-list reply: DataBean wraps a list of GuoXue entries, each with an int id, a
 * catName and a mobIcon120Qn string, and MetaBean carries code, message and success flag. All
 * classes are plain Serializable holders whose getters return exactly what the setters stored, and
 * the nested classes being Serializable lets Java serialization walk the whole graph.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Partner course categories.
 */
public class RtnGuoXue implements Serializable {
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
         * The bean has no separate count, so list.size() is the only size it offers, after a null
         * check on list.
         */
        private List<GuoXue> list;

        public List<GuoXue> getList() {
            return list;
        }

        public void setList(List<GuoXue> list) {
            this.list = list;
        }

        public static class GuoXue implements Serializable {
            private int id;
            private String catName;
            /**
             * Kept as an opaque string; the class does not check or build its content.
             */
            private String mobIcon120Qn;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCatName() {
                return catName;
            }

            public void setCatName(String catName) {
                this.catName = catName;
            }

            public String getMobIcon120Qn() {
                return mobIcon120Qn;
            }

            public void setMobIcon120Qn(String mobIcon120Qn) {
                this.mobIcon120Qn = mobIcon120Qn;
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
