/*
 * Holds the list of scenes for the home page plus a meta block with code, message and success
 * flag. Unlike RtnWchat and RtnChat, whose data holds a total and a list, data here is the List of
 * DataBean itself. Each DataBean mixes values that come with the response (value, image, info,
 * name, type) with fields the client fills in afterwards, so one object carries both kinds.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Play scenes of the home page.
 */
public class Scene implements Serializable {
    /**
     * Null until set; nothing here sorts the list, so entries keep the order they were set in.
     */
    private List<DataBean> data;
    private MetaBean meta;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * A scene; img, sceneImg, voiceName and arwVoice are local resources set by the client.
     */
    public static class DataBean implements Serializable {
        /**
         * An int that reads 0 when unset; image below is a String and is separate from the int
         * img.
         */
        private int value;
        private String image;
        private String info;
        private String name;
        private String type;
        /**
         * img, sceneImg and arwVoice read 0 until the client fills them in, so check for 0 before
         * using them.
         */
        private int img;
        private int sceneImg;
        private String voiceName;
        private int arwVoice;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public int getSceneImg() {
            return sceneImg;
        }

        public void setSceneImg(int sceneImg) {
            this.sceneImg = sceneImg;
        }

        public String getVoiceName() {
            return voiceName;
        }

        public void setVoiceName(String voiceName) {
            this.voiceName = voiceName;
        }

        public int getArwVoice() {
            return arwVoice;
        }

        public void setArwVoice(int arwVoice) {
            this.arwVoice = arwVoice;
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
