package com.dramevo.papabear.module.constants;

/**
 * Intent Extras
 * Intent额外数据
 */
public interface Extras {
    /**
     * intent 传递music
     */
    String MUSIC = "music";
    /**
     * notification intent
     */
    String EXTRA_NOTIFICATION = "me.wcy.music.notification";
    /**
     * 音乐列表类型
     */
    String MUSIC_LIST_TYPE = "music_list_type";
    /**
     * Unlike EXTRA_NOTIFICATION, this key has no package prefix. Sender and receiver must use the
     * same string.
     */
    String TING_UID = "ting_uid";
}
