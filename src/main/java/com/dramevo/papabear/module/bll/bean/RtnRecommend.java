/*
 * Holds a response of a DataBean page and a MetaBean status block. The page is a total plus a list
 * of Recommend entries, each with three String fields. The total is set apart from the list, so
 * nothing keeps it equal to list.size().
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Teachers.
 */
public class RtnRecommend implements Serializable {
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
         * Null until set, so iterating it before setList throws NullPointerException. getList
         * returns the stored list itself, not a copy.
         */
        private List<Recommend> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Recommend> getList() {
            return list;
        }

        public void setList(List<Recommend> list) {
            this.list = list;
        }

        /**
         * Serializable so that the list of these entries can be written along with the DataBean.
         * All three fields are Strings that stay null until set, with no validation.
         */
        public static class Recommend implements Serializable {
            private String teacherName;
            private String photo;
            private String intro;

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }
        }
    }

    /**
     * A separate nested type, distinct from the same-shaped MetaBean in other classes, so they
     * cannot be assigned to each other.
     */
    public static class MetaBean implements Serializable {
        /**
         * Primitive fields default to 0 and false, so an unset MetaBean reads as code 0 and not
         * successful.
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
