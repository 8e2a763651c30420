/*
 * Holds a reply whose payload is a flat list of UserLocation entries plus a MetaBean status block.
 * Each entry pairs a person's name and photo with question text, a sound link, a duration, a
 * creation value and a position kept as two strings. Unlike RtnUserLocationList, there is no total
 * and no DataBean wrapper.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Questions near a place.
 */
public class RtnUserLocation implements Serializable {
    /**
     * Null until set, and the List implementation must be serializable for the reply to serialize.
     */
    private List<UserLocation> data;
    private MetaBean meta;

    public List<UserLocation> getData() {
        return data;
    }

    public void setData(List<UserLocation> data) {
        this.data = data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * One located entry. Its fields mirror UserLocationList, but the two are distinct types, so
     * converting between them means copying field by field.
     */
    public static class UserLocation implements Serializable {
        private String realName;
        private String photo;
        private String content;
        private String soundUrl;
        /**
         * An int that defaults to 0 when it is not set.
         */
        private int duration;
        /**
         * Raw long; nothing here turns it into a date.
         */
        private long quizCreateDate;
        /**
         * Latitude and longitude are Strings, so callers must parse them, for example with
         * Double.parseDouble, which throws on null or malformed text.
         */
        private String latitude;
        private String longitude;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSoundUrl() {
            return soundUrl;
        }

        public void setSoundUrl(String soundUrl) {
            this.soundUrl = soundUrl;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public long getQuizCreateDate() {
            return quizCreateDate;
        }

        public void setQuizCreateDate(long quizCreateDate) {
            this.quizCreateDate = quizCreateDate;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * Separate nested status type with code, message and success.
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
