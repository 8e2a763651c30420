package com.dramevo.papabear.module.bll.alarm.enums;

/**
 * 闹钟铃声选择模式
 */
public @interface BellMode {
    /**
     * Chooses between system ringtones and the music library as bell.
     */
    int SYSTEM = 0;//系统铃声
    int PLAY_LIST = 1;//乐库
}
