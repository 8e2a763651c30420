/*
 * Holds a title and a music path passed to the constructor; with no setters, both stay fixed after
 * construction.
 */
package com.dramevo.papabear.module.bll.bean;

public class DownloadMusicInfo {
    private String title;
    private String musicPath;

    public DownloadMusicInfo(String title, String musicPath) {
        this.title = title;
        this.musicPath = musicPath;
    }

    public String getTitle() {
        return title;
    }

    public String getMusicPath() {
        return musicPath;
    }
}
