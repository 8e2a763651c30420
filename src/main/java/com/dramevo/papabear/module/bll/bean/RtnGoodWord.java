/*
 * Models an article-list reply: DataBean holds a total count and a list of GoodWord entries, each
 * with title, image, dateLine, hits and comments, and MetaBean holds code, message and success
 * flag. The path to an entry runs getData, then getList, then an index, and each step may yield
 * null since nothing fills the fields by default. Every nested class implements Serializable so
 * the nested graph can be written with Java serialization.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Articles.
 */
public class RtnGoodWord implements Serializable {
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
         * Kept apart from list with nothing tying it to list.size(); a total of 20 beside a list
         * of 10 entries is accepted as is.
         */
        private int total;
        private List<GoodWord> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<GoodWord> getList() {
            return list;
        }

        public void setList(List<GoodWord> list) {
            this.list = list;
        }

        public static class GoodWord implements Serializable {
            private String title;
            private String image;
            /**
             * Stored as a long, so a value above 2147483647 fits; the class applies no unit or
             * conversion to it.
             */
            private long dateLine;
            /**
             * hits and comments are int counts that stay 0 until their setters run.
             */
            private int hits;
            private int comments;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public long getDateLine() {
                return dateLine;
            }

            public void setDateLine(long dateLine) {
                this.dateLine = dateLine;
            }

            public int getHits() {
                return hits;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            public int getComments() {
                return comments;
            }

            public void setComments(int comments) {
                this.comments = comments;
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
