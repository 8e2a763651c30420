/*
 * Holds a response whose data is a bare list of NotificType, with no total beside it, and a meta
 * part with code, message and success. Each NotificType pairs a type key and a display name with a
 * filePath string and an int unreadNum.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Notice types.
 */
public class RtnNotificType implements Serializable {
    /**
     * data is the list itself, not a DataBean, so there is no total field. Use the list's size,
     * after checking that it is not null.
     */
    private List<NotificType> data;
    private MetaBean meta;

    public List<NotificType> getData() {
        return data;
    }

    public void setData(List<NotificType> data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class NotificType implements Serializable {
        private String noticeType;
        private String noticeName;
        private String filePath;
        /**
         * unreadNum defaults to 0, and nothing here keeps it in step with the isRead flags of
         * RtnNotific entries.
         */
        private int unreadNum;

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public String getNoticeName() {
            return noticeName;
        }

        public void setNoticeName(String noticeName) {
            this.noticeName = noticeName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getUnreadNum() {
            return unreadNum;
        }

        public void setUnreadNum(int unreadNum) {
            this.unreadNum = unreadNum;
        }
    }

    /**
     * This meta type is local to RtnNotificType, with the same code, message and success fields as
     * its siblings.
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
