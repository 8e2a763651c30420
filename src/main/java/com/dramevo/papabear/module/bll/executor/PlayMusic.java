/*
 * Runs a music playback task as counted steps and reports the stored music once the count reaches
 * the total given to the constructor.
 */
package com.dramevo.papabear.module.bll.executor;

import android.content.Context;

import com.dramevo.papabear.common.utils.NetworkUtils;
import com.dramevo.papabear.module.bll.bean.Music;

/**
 * 播放音乐的执行器: 准备, 检查网络, 取播放信息; 每完成一步调用 checkCounter,
 * 步数达到 totalStep 时回调 onExecuteSuccess(music)
 */
public abstract class PlayMusic implements IExecutor<Music> {
    protected Context mContext;
    protected Music music;
    private int mTotalStep;
    private int mCounter = 0;

    public PlayMusic(Context context, int totalStep) {
        this.mContext = context;
        this.mTotalStep = totalStep;
    }

    @Override
    public void execute() {
        onPrepare();
        // With totalStep 3, this call makes the count 1, the next makes it 2, and the subclass's
        // call after getPlayInfo makes it 3, which fires onExecuteSuccess; with 2, success fires
        // before getPlayInfo runs.
        checkCounter();
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            onExecuteFail(new IllegalStateException("网络不可用"));
            // Returns after one counted step, so the count never reaches the total and success is
            // not reported.
            return;
        }
        checkCounter();
        getPlayInfo();
    }

    /**
     * 取播放信息, 完成后调用 checkCounter
     */
    protected abstract void getPlayInfo();

    protected void checkCounter() {
        // mCounter is not reset, so a second execute() continues from the old count; once past
        // mTotalStep, the equality test no longer fires.
        mCounter++;
        if (mCounter == mTotalStep) {
            onExecuteSuccess(music);
        }
    }
}
