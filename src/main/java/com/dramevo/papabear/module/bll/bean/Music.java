/*
 * Plain serializable record of one player track: identity, display text, play source, timing,
 * purchase state, share text and two UI flags. No setter checks or derives anything, so paired
 * fields such as path and soundUrl, or duration and playTime, agree only if callers set both.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * A track of the player. path is the full URL it streams; duration is in ms, playTime in seconds.
 * Saved whole in the app config as the last played track.
 */
public class Music implements Serializable {

    /**
     * Holds one constant; type stays null until setType is called, and a switch on a null enum
     * throws NullPointerException.
     */
    public enum Type {
        ONLINE
    }

    /**
     * No serialVersionUID is declared, so adding, removing or retyping a field can stop a track
     * serialized earlier from being read back.
     */
    private int id;
    private int albumId;
    private Type type;
    private String title;
    private String artist;
    private String content;
    /**
     * path and soundUrl are separate; nothing here copies one into the other.
     */
    private String path;
    private String soundUrl;
    private String coverPath;
    private String image;
    /**
     * Nothing converts between the units: a 3-minute track needs duration 180000 and playTime 180,
     * each set separately.
     */
    private long duration;
    private int playTime;
    private int pType;
    private String intentType;
    private boolean free;
    private boolean bought;
    private String shareUrl;
    private String shareWords;
    private int listenNum;
    /**
     * choose and playing start false, and nothing here clears them on other tracks.
     */
    private boolean choose;
    private boolean playing;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public int getpType() {
        return pType;
    }

    public void setpType(int pType) {
        this.pType = pType;
    }

    public String getIntentType() {
        return intentType;
    }

    public void setIntentType(String intentType) {
        this.intentType = intentType;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isBought() {
        return bought;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareWords() {
        return shareWords;
    }

    public void setShareWords(String shareWords) {
        this.shareWords = shareWords;
    }

    public int getListenNum() {
        return listenNum;
    }

    public void setListenNum(int listenNum) {
        this.listenNum = listenNum;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
