/*
 * Builds the Music to play from one online show item. getPlayInfo fills the inherited music field
 * with id, type, title, content, path, duration, play time and cover, then calls checkCounter.
 * Success and failure handling are left to subclasses, such as the anonymous ones in Play.
 */
package com.dramevo.papabear.module.bll.executor;

import android.app.Activity;

import com.dramevo.papabear.module.bll.bean.Music;
import com.dramevo.papabear.module.home.bean.RtnShowList;

/**
 * 播放在线音乐
 */
public abstract class PlayOnlineMusic extends PlayMusic {

    private Activity activity;
    private RtnShowList.DataBean.ShowListBean mOnlineMusic;

  public PlayOnlineMusic(Activity activity, RtnShowList.DataBean.ShowListBean onlineMusic) {
    super(activity, 3);
    this.activity = activity;
    mOnlineMusic = onlineMusic;
  }

    @Override
    protected void getPlayInfo() {
        String title = mOnlineMusic.getTitle();
        mOnlineMusic.getAuthors();
        music = new Music();
        music.setId(mOnlineMusic.getId());
        music.setType(Music.Type.ONLINE);
        music.setTitle(title);
        music.setContent(mOnlineMusic.getContent());
        // 未指定播放类型时拼接服务器地址
        if (mOnlineMusic.getPlayType()==null){
            music.setPath("https://cdn.example/"+mOnlineMusic.getSoundUrl());
        }else {
            // When a play type is set, the sound URL is used as the path unchanged, without the
            // server prefix.
            music.setPath(mOnlineMusic.getSoundUrl());
        }
        // Multiplying by 1000L keeps the arithmetic in long: a playTime of 180 gives a duration of
        // 180000, while playTime stays 180.
        music.setDuration(mOnlineMusic.getPlayTime()*1000L);
        music.setPlayTime(mOnlineMusic.getPlayTime());
        music.setCoverPath(mOnlineMusic.getImage());
        // checkCounter runs only after every field of music has been set.
        checkCounter();
    }

}
