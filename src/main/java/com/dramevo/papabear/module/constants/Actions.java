package com.dramevo.papabear.module.constants;

/**
 * Action
 */
public interface Actions {
    /**
     * 音量变化
     */
    String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    /**
     * 上一首
     */
    String ACTION_MEDIA_PREVIOUS = "me.wcy.music.ACTION_MEDIA_PREVIOUS";
    /**
     * 播放/暂停
     */
    String ACTION_MEDIA_PLAY_PAUSE = "me.wcy.music.ACTION_MEDIA_PLAY_PAUSE";
    /**
     * 下一首
     */
    String ACTION_MEDIA_NEXT = "me.wcy.music.ACTION_MEDIA_NEXT";
    /**
     * 关闭notification
     */
    String ACTION_MEDIA_CLOSE = "me.wcy.music.ACTION_MEDIA_CLOSE";

}
