/*
 * Callback pair for a countdown: periodic remaining-millisecond ticks, then completion.
 */
package com.dramevo.papabear.module.bll.downtime;

public interface DownTimerListener {
    void onTick(long millisUntilFinished);

    /**
     * 定时完毕
     */
    void onFinish();
}
