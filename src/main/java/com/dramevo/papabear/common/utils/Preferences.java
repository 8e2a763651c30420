/*
 * Reads and saves the play mode integer in a private SharedPreferences file opened through
 * APP.getInstance(); until a mode is saved, 0 is returned.
 */
package com.dramevo.papabear.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dramevo.papabear.common.APP.APP;

/**
 * 播放相关的本地配置
 */
public class Preferences {
    private static final String NAME = "play_preferences";
    private static final String PLAY_MODE = "play_mode";

    public static int getPlayMode() {
        return getPreferences().getInt(PLAY_MODE, 0);
    }

    public static void savePlayMode(int mode) {
        // apply writes to disk asynchronously, but a getPlayMode right after already sees the new
        // value.
        getPreferences().edit().putInt(PLAY_MODE, mode).apply();
    }

    private static SharedPreferences getPreferences() {
        return APP.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
