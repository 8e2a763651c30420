/*
 * Plain serializable record of a download's id, title, audio URL, play time and image, with a
 * getter and setter for each field and no checks.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * A program being downloaded for offline listening; stored (serialized) on the OkGo download task.
 */
public class DownLoadBean implements Serializable {
    /**
     * With no serialVersionUID declared, Java derives one from the class shape, so adding,
     * removing or retyping fields can make copies stored earlier fail to read back.
     */
    private int id;
    private String title;
    private String soundUrl;
    private int playTime;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
