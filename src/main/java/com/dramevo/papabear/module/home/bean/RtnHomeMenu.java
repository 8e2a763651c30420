/*
 * Holds the home menu answer as an object tree: the outer object pairs a DataBean, whose list
 * carries the menu entries, with a MetaBean carrying a status code, a message and a success flag.
 * Every class in the tree implements Serializable, which Java serialization needs for each object
 * it reaches through a non-transient field. The getters hand back the stored references, so a
 * caller that changes the returned list changes the bean.
 */
package com.dramevo.papabear.module.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Home menu entries of GET class/menu.
 */
public class RtnHomeMenu implements Serializable {
    /**
     * Null until setData is called, so a caller reading getData().getList() must check both levels
     * for null.
     */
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
        private List<HomeMenu> list;

        public List<HomeMenu> getList() {
            return list;
        }

        public void setList(List<HomeMenu> list) {
            this.list = list;
        }

        /**
         * One menu entry. url and androidUrl are separate strings with no link between them in
         * this class, and albumTagId reads 0 when it was never set.
         */
        public static class HomeMenu implements Serializable {
            private String name;
            private String url;
            private String androidUrl;
            private int albumTagId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getAndroidUrl() {
                return androidUrl;
            }

            public void setAndroidUrl(String androidUrl) {
                this.androidUrl = androidUrl;
            }

            public int getAlbumTagId() {
                return albumTagId;
            }

            public void setAlbumTagId(int albumTagId) {
                this.albumTagId = albumTagId;
            }
        }
    }

    /**
     * Declared inside this class, so it is a different type from the MetaBean of every other
     * answer class here, even though the fields match. code reads 0 and success reads false until
     * they are set.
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
