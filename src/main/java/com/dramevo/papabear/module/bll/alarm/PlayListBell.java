/*
 * Plays one file on a looping MediaPlayer and keeps at most one player alive: play tears down any
 * current player first, and pause releases it.
 */
package com.dramevo.papabear.module.bll.alarm;

import android.media.MediaPlayer;

import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.module.bll.alarm.bell.IBell;

import java.io.IOException;

/**
 * 乐库铃声: 循环播放给定的音频文件
 */
public class PlayListBell implements IBell {
    private MediaPlayer mediaPlayer;

    @Override
    public void play(String filePath) {
        // Releases the previous player so repeated play calls never leave two running.
        pause();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            LogUtil.e("铃声播放失败:", e.toString());
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void pause() {
        // Stops and releases rather than pausing, so a later play starts the file from the
        // beginning.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
