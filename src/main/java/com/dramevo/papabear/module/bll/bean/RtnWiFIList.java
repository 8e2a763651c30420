/*
 * Represents the robot's visible Wi-Fi access points, nested as data.wifiBody.apList, alongside a
 * MetaBean with code, message and success flag. Each access point carries only a String id. Every
 * level is a separate object that can be null, so reaching an id means checking data, wifiBody and
 * apList in turn.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wi-Fi hotspots seen by the robot.
 */
public class RtnWiFIList implements Serializable {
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
        private WifiBodyBean wifiBody;

        public WifiBodyBean getWifiBody() {
            return wifiBody;
        }

        public void setWifiBody(WifiBodyBean wifiBody) {
            this.wifiBody = wifiBody;
        }

        public static class WifiBodyBean implements Serializable {
            /**
             * Entries keep the order in which the list was set; nothing here sorts the list or
             * removes duplicate ids.
             */
            private List<ApListBean> apList;

            public List<ApListBean> getApList() {
                return apList;
            }

            public void setApList(List<ApListBean> apList) {
                this.apList = apList;
            }

            public static class ApListBean implements Serializable {
                /**
                 * The only field kept per access point; no other attributes are stored.
                 */
                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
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
