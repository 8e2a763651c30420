/*
 * Holds the response for one device: data is a single MyDevice rather than a list, and meta
 * carries code, message and success. MyDevice pairs a boolean isLine with a nested DeviceInfoBean
 * whose only field is a status string. Each level stores and returns references unchanged, so
 * deviceInfo, and the data part itself, can be null.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * The bound robot.
 */
public class RtnMyDevice implements Serializable {
    private MyDevice data;
    private MetaBean meta;

    public MyDevice getData() {
        return data;
    }

    public void setData(MyDevice data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public static class MyDevice implements Serializable {
        private boolean isLine;
        private DeviceInfoBean deviceInfo;

        /**
         * Under JavaBeans naming, this getter and setIsLine expose a property called isLine.
         */
        public boolean isIsLine() {
            return isLine;
        }

        public void setIsLine(boolean isLine) {
            this.isLine = isLine;
        }

        public DeviceInfoBean getDeviceInfo() {
            return deviceInfo;
        }

        public void setDeviceInfo(DeviceInfoBean deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public static class DeviceInfoBean implements Serializable {
            /**
             * deviceStatus is a plain string. No set of allowed values is enforced here, so
             * compare it with equals, not ==.
             */
            private String deviceStatus;

            public String getDeviceStatus() {
                return deviceStatus;
            }

            public void setDeviceStatus(String deviceStatus) {
                this.deviceStatus = deviceStatus;
            }
        }
    }

    /**
     * This is a separate MetaBean type local to this class, and it cannot be assigned from another
     * response's MetaBean.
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
