/*
 * Holds the reply listing the robot's members. Its data part is a bare List of DeviceUserList
 * entries, each giving a user id, two name fields, a photo and three boolean flags. A MetaBean
 * sits alongside with code, message and success. Nothing checks or relates the entries, for
 * example how many are marked first.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Members of the robot.
 */
public class RtnDeviceUserList implements Serializable {
    /**
     * A bare list with no total wrapper; it is null until set and returned without copying.
     */
    private List<DeviceUserList> data;
    private MetaBean meta;

    public List<DeviceUserList> getData() {
        return data;
    }

    public void setData(List<DeviceUserList> data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Despite the name, each instance describes one user and is the element type of data.
     */
    public static class DeviceUserList implements Serializable {
        private int userId;
        private String realName;
        /**
         * Kept apart from realName; either may be null on its own.
         */
        private String userNickName;
        private String photo;
        /**
         * Each entry stores its own flag, so nothing here stops several entries from being marked
         * first, or none.
         */
        private boolean first;
        private boolean rebort;
        /**
         * A mutable flag that starts false and changes only through setCheck.
         */
        private boolean check;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public boolean isRebort() {
            return rebort;
        }

        public void setRebort(boolean rebort) {
            this.rebort = rebort;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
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
