package com.dramevo.papabear.module.bll.services;

import android.media.MediaPlayer;

import com.dramevo.papabear.module.bll.bean.Music;

/**
 * 播放进度与状态回调
 */
public interface OnPlayerEventListener {

    /**
     * 切换歌曲
     */
    void onChange(Music music);

    /**
     * 继续播放
     */
    void onPlayerStart();

    /**
     * 暂停播放
     */
    void onPlayerPause();

    /**
     * 更新进度(毫秒)
     */
    void onPublish(int progress);

    /**
     * 缓冲百分比
     */
    void onBufferingUpdate(MediaPlayer mp, int percent);

    /**
     * 定时停止播放的剩余时间(毫秒)
     */
    void onTimer(long remain);

    /**
     * 播放列表变化
     */
    void onMusicListUpdate();

    /**
     * 缓存完成
     */
    void cacheFinish();
}
