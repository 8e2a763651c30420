/*
 * An envelope for banner lists: data holds a list of banners, each with an id, name, image and
 * link address, beside the usual meta status. All classes are Serializable so the whole answer can
 * be serialized, which also requires the list's actual runtime type to be serializable.
 */
package com.dramevo.papabear.module.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Banners of GET newsSlide.
 */
public class RtnHomeBanner implements Serializable {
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
         * May be null when not filled, so callers should check it before iterating.
         */
        private List<BannerBean> list;

        public List<BannerBean> getList() {
            return list;
        }

        public void setList(List<BannerBean> list) {
            this.list = list;
        }

        /**
         * One banner. Its fields are stored as given, with id starting at 0 and the strings at
         * null.
         */
        public static class BannerBean implements Serializable {
            private int id;
            private String name;
            private String image;
            /**
             * The banner's link target as a plain string; nothing here parses or checks it.
             */
            private String urlAddress;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getUrlAddress() {
                return urlAddress;
            }

            public void setUrlAddress(String urlAddress) {
                this.urlAddress = urlAddress;
            }
        }
    }

    /**
     * The same three-field status block as the other envelope beans.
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
