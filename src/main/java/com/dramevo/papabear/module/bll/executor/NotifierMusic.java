/*
 * Runs PlayMusic's counter check without building a track: getPlayInfo and execute both go
 * straight to checkCounter, and the prepare, success and failure hooks from IExecutor do nothing.
 */
package com.dramevo.papabear.module.bll.executor;

import android.content.Context;

import com.dramevo.papabear.module.bll.bean.Music;

/**
 * 定时发送信息代替播放
 */
public class NotifierMusic extends PlayMusic implements IExecutor<Music> {

  private Context activity;
  private Music music;

  public NotifierMusic(Context activity, Music music) {
    super(activity, 3);
    this.activity = activity;
    this.music = music;
  }

    @Override
    public void onPrepare() {

    }

    @Override
    protected void getPlayInfo() {
        checkCounter();
    }

    @Override
    public void onExecuteSuccess(Music music) {
    }

    @Override
    public void onExecuteFail(Exception e) {

    }

    @Override
    public void execute() {
        checkCounter();
    }

}
