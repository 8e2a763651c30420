/*
 * Holds a response listing notices: data has a total and a list of Notific, and meta has code,
 * message and success. Each Notific carries an int id, content, a long creation value, a read flag
 * and two strings, type and sourceId. type and sourceId are text, compared with equals, and
 * nothing here maps them to other objects.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Notices.
 */
public class RtnNotific implements Serializable {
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
         * total is not derived from list, so the two can differ.
         */
        private int total;
        private List<Notific> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Notific> getList() {
            return list;
        }

        public void setList(List<Notific> list) {
            this.list = list;
        }

        public static class Notific implements Serializable {
            private int id;
            private String content;
            private long createDate;
            /**
             * isRead defaults to false, so a notice built without setIsRead reads as unread.
             * JavaBeans naming of isIsRead gives the property isRead.
             */
            private boolean isRead;
            private String type;
            /**
             * sourceId is a String while id is an int, and the two fields are not linked here.
             */
            private String sourceId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public boolean isIsRead() {
                return isRead;
            }

            public void setIsRead(boolean isRead) {
                this.isRead = isRead;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSourceId() {
                return sourceId;
            }

            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }
        }
    }

    /**
     * This meta holder is declared inside RtnNotific and is not interchangeable with other
     * MetaBean types.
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
