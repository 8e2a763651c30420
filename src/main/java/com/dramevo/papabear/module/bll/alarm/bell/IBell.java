/*
 * Contract for alarm ringing, started from an audio file path.
 */
package com.dramevo.papabear.module.bll.alarm.bell;

/**
 * 闹钟响铃接口
 */

public interface IBell {
    void play(String filePath);

    void pause();
}
