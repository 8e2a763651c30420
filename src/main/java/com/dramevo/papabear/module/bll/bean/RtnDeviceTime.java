/*
 * Holds the reply with the robot's push times. The data part is a DeviceTime bean with a custom
 * morning time, a custom sleep time and an on/off flag for each, and the meta part gives code,
 * message and success. Fields are set only via setters, with no parsing or validation.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * Push times of the robot.
 */
public class RtnDeviceTime implements Serializable {
    /**
     * Holds DeviceTime directly rather than a DataBean with a list, so the reply carries a single
     * settings object.
     */
    private DeviceTime data;
    private MetaBean meta;

    public DeviceTime getData() {
        return data;
    }

    public void setData(DeviceTime data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class DeviceTime implements Serializable {
        /**
         * Kept as plain Strings; no time format is parsed or checked here, so any text is
         * accepted.
         */
        private String customMorningPushTime;
        private String customSleepPushTime;
        /**
         * Stored separately from the matching time string; a flag can be true while its time is
         * null, and nothing here prevents that.
         */
        private boolean pushMorning;
        private boolean pushSleep;

        public String getCustomMorningPushTime() {
            return customMorningPushTime;
        }

        public void setCustomMorningPushTime(String customMorningPushTime) {
            this.customMorningPushTime = customMorningPushTime;
        }

        public String getCustomSleepPushTime() {
            return customSleepPushTime;
        }

        public void setCustomSleepPushTime(String customSleepPushTime) {
            this.customSleepPushTime = customSleepPushTime;
        }

        public boolean isPushMorning() {
            return pushMorning;
        }

        public void setPushMorning(boolean pushMorning) {
            this.pushMorning = pushMorning;
        }

        public boolean isPushSleep() {
            return pushSleep;
        }

        public void setPushSleep(boolean pushSleep) {
            this.pushSleep = pushSleep;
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
