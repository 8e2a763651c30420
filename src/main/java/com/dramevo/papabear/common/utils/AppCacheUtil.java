/*
 * Holds process-wide shared state: an eagerly created singleton carrying the application instance
 * and the current music list, plus a static reference to the play service. init must run at
 * startup before anything reads the app field.
 */
package com.dramevo.papabear.common.utils;

import com.dramevo.papabear.common.APP.APP;
import com.dramevo.papabear.module.bll.alarm.realm.RealmWrap;
import com.dramevo.papabear.module.bll.bean.Music;
import com.dramevo.papabear.module.bll.services.PlayService;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局缓存: 应用实例, 播放服务和播放列表
 */
public class AppCacheUtil {
    private static AppCacheUtil instance = new AppCacheUtil();
    private static PlayService playService;

    private APP app;
    private List<Music> mMusicList = new ArrayList<>();

    /**
     * 应用启动时调用: 保存应用实例, 并初始化闹钟用的 Realm
     */
    public static void init(APP app) {
        getInstance().app = app;
        RealmWrap.init(app);
    }

    public static AppCacheUtil getInstance() {
        return instance;
    }

    public static PlayService getPlayService() {
        return playService;
    }

    public static void setPlayService(PlayService service) {
        playService = service;
    }

    public List<Music> getMusicList() {
        return mMusicList;
    }

    /**
     * This replaces the list reference. getMusicList returns this same list object, so callers
     * share it and can change it.
     */
    public void setmMusicList(List<Music> musicList) {
        this.mMusicList = musicList;
    }
}
