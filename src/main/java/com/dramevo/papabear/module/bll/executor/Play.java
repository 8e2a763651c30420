/*
 * Static entry points for playback and for the shared play list. Each online play method wraps the
 * item in an anonymous PlayOnlineMusic and calls execute(). Its onExecuteSuccess hands either the
 * built Music or a list position to the PlayService cached in AppCacheUtil, returning early when
 * that title is already playing, and its onExecuteFail shows a toast. loadMusicList and
 * addMusicList map show-list beans to ONLINE Music entries in the cached list. serviceIsRunning
 * starts and binds PlayService, and the binding callback stores the service that the play methods
 * read.
 */
package com.dramevo.papabear.module.bll.executor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.Music;
import com.dramevo.papabear.module.bll.services.PlayService;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import java.util.ArrayList;
import java.util.List;

public class Play {


  /**
   * 播放音乐
   */
  public static void play(final Activity context, final RtnShowList.DataBean.ShowListBean onlineMusic) {
      new PlayOnlineMusic(context, onlineMusic) {
          @Override
          public void onPrepare() {
          }

          @Override
          public void onExecuteSuccess(Music music) {
              // Titles, not ids, are compared: if the playing Music has the requested item's
              // title, playback is left running instead of restarting.
              if (AppCacheUtil.getPlayService().getPlayingMusic()!=null&&AppCacheUtil.getPlayService().getPlayingMusic().getTitle().equals(onlineMusic.getTitle())){
                  return;
              }
              // Plays the Music that PlayOnlineMusic.getPlayInfo built from onlineMusic.
              AppCacheUtil.getPlayService().play(music);
          }

          // Every failure reported by the executor ends here and shows only the unable_to_play
          // toast.
          @Override
          public void onExecuteFail(Exception e) {
              ToastUtil.showViewToast(context, R.string.unable_to_play);
          }
      }.execute();
  }

    /**
     * 播放音乐
     */
    public static void play(final Activity context, final RtnShowList.DataBean.ShowListBean onlineMusic,final int position) {
        new PlayOnlineMusic(context, onlineMusic) {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onExecuteSuccess(Music music) {
                if (AppCacheUtil.getPlayService().getPlayingMusic()!=null){
                    String PlayingId=AppCacheUtil.getPlayService().getPlayingMusic().getTitle();
                    LogUtil.e("对当前播放的ID"+PlayingId);
                    LogUtil.e("将播放的ID="+onlineMusic.getTitle());
                    if (PlayingId.equals(onlineMusic.getTitle())){

                        return;
                    }
                }
                // The built Music is not passed on; the service gets only position, so the track
                // played is whichever entry sits at that index.
                AppCacheUtil.getPlayService().play(position);
            }

            @Override
            public void onExecuteFail(Exception e) {
                ToastUtil.showViewToast(context, R.string.unable_to_play);
            }
        }.execute();
    }


    /**无网络下播放音乐     *此方法不请求网络直接播放本地
     * */
  public static void play(Context context, Music music) {
      AppCacheUtil.getPlayService().play(music);
  }



  /**
   * 播放音乐
   */
    public static void play(final Activity context, final RtnShowList.DataBean.ShowListBean onlineMusic,final int position,final List<?> showListBeen) {
        new PlayOnlineMusic(context, onlineMusic) {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onExecuteSuccess(Music music) {

                if (AppCacheUtil.getPlayService().getPlayingMusic()!=null){
                    String PlayingId=AppCacheUtil.getPlayService().getPlayingMusic().getTitle();
                    LogUtil.e("对当前播放的ID"+PlayingId);
                    LogUtil.e("将播放的ID="+onlineMusic.getTitle());
                    // A playing item whose title is null also returns here, so nothing new is
                    // played in that case.
                    if (PlayingId==null){
                        return;
                    }
                    if (PlayingId.equals(onlineMusic.getTitle())){
                        return;
                    }
                }

                // The cached list is rebuilt from showListBeen before playing, so position counts
                // in showListBeen's order; position 2, for example, means its third element.
                loadMusicList(showListBeen);
                AppCacheUtil.getPlayService().play(position);
            }

            @Override
            public void onExecuteFail(Exception e) {
                ToastUtil.showViewToast(context, R.string.unable_to_play);
            }
        }.execute();
    }

  /**
   * 播放音乐
   */
    public static void playDownLoad(final Activity context, final RtnShowList.DataBean.ShowListBean onlineMusic) {
        new PlayOnlineMusic(context, onlineMusic) {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onExecuteSuccess(Music music) {
                if (AppCacheUtil.getPlayService().getPlayingMusic()!=null&&AppCacheUtil.getPlayService().getPlayingMusic().getTitle().equals(onlineMusic.getTitle())){
                    return;
                }
                // Same title check as the first play method, but the service's playisDownLoad
                // entry point is used instead of play.
                AppCacheUtil.getPlayService().playisDownLoad(music);
            }


            @Override
            public void onExecuteFail(Exception e) {
                ToastUtil.showViewToast(context, R.string.unable_to_play);
            }
        }.execute();
    }


  /**
   * 加载播放列表
   */
  public static void loadMusicList(List<?> list) {
      // The list is cleared before parsing, so when parsing yields no items the cached list is
      // left empty.
      AppCacheUtil.getInstance().getMusicList().clear();
    // A fastjson round trip turns a list of any element type into ShowListBean objects, matching
    // properties by name.
    List<RtnShowList.DataBean.ShowListBean> showListBeen = JSON.parseArray(JSON.toJSONString(list), RtnShowList.DataBean.ShowListBean.class);
    if (!ArrayUtil.isEmptyList(showListBeen)) {
      List<Music> musicList = new ArrayList<>();
      for (int i = 0; i < showListBeen.size(); i++) {
        Music music = new Music();
        music.setId(showListBeen.get(i).getId());
        music.setAlbumId(showListBeen.get(i).getAlbumId());
          music.setCoverPath(showListBeen.get(i).getImage());
        music.setType(Music.Type.ONLINE);
          music.setTitle(showListBeen.get(i).getTitle());
          music.setPath("https://cdn.example/"+showListBeen.get(i).getSoundUrl());
          // Multiplying by 1000L makes the product a long, so it cannot overflow int: a playTime
          // of 245 gives a duration of 245000, while playTime keeps the raw 245.
          music.setDuration(showListBeen.get(i).getPlayTime()*1000L);
          music.setPlayTime(showListBeen.get(i).getPlayTime());
          music.setArtist(showListBeen.get(i).getAuthors());
          music.setContent(showListBeen.get(i).getContent());
          music.setpType(showListBeen.get(i).getpType());
          music.setFree(showListBeen.get(i).isFree());
          music.setBought(showListBeen.get(i).isBought());
          music.setIntentType(showListBeen.get(i).getType());
          music.setShareUrl(showListBeen.get(i).getShareUrl());
          music.setShareWords(showListBeen.get(i).getShareWords());
          music.setIntentType(showListBeen.get(i).getType());
          music.setListenNum(showListBeen.get(i).getListenNum());
        musicList.add(music);
          AppCacheUtil.getInstance().setmMusicList(musicList);
      }
    }
  }
    public static void addMusicList(List<?> list) {
        List<RtnShowList.DataBean.ShowListBean> showListBeen = JSON.parseArray(JSON.toJSONString(list), RtnShowList.DataBean.ShowListBean.class);
        if (!ArrayUtil.isEmptyList(showListBeen)) {
            List<Music> musicList = new ArrayList<>();
            for (int i = 0; i < showListBeen.size(); i++) {
                Music music = new Music();
                music.setAlbumId(showListBeen.get(i).getAlbumId());
                music.setId(showListBeen.get(i).getId());
                music.setCoverPath(showListBeen.get(i).getImage());
                music.setType(Music.Type.ONLINE);
                music.setTitle(showListBeen.get(i).getTitle());
                music.setPath("https://cdn.example/"+showListBeen.get(i).getSoundUrl());
                music.setDuration(showListBeen.get(i).getPlayTime()*1000L);
                music.setPlayTime(showListBeen.get(i).getPlayTime());
                music.setArtist(showListBeen.get(i).getAuthors());
                music.setContent(showListBeen.get(i).getContent());
                music.setpType(showListBeen.get(i).getpType());
                music.setFree(showListBeen.get(i).isFree());
                music.setBought(showListBeen.get(i).isBought());
                music.setIntentType(showListBeen.get(i).getType());
                music.setShareUrl(showListBeen.get(i).getShareUrl());
                music.setShareWords(showListBeen.get(i).getShareWords());
                music.setListenNum(showListBeen.get(i).getListenNum());
                musicList.add(music);
            }
            // New entries are appended after the existing ones without clearing, so the indices of
            // items already in the list do not change.
            AppCacheUtil.getInstance().getMusicList().addAll(musicList);
        }
    }



  /**
   * 启动Play服务
   */
  public static void serviceIsRunning(Context context) {
      // Start and bind happen only while no service is cached; the cache is filled later,
      // asynchronously, when onServiceConnected runs.
      if (AppCacheUtil.getPlayService() == null) {
      startService(context);
      bindService(context);
    }
  }

  private static void startService(Context context) {
    // Because the service is started as well as bound, it keeps running after the binding is
    // released.
    context.startService(new Intent(context, PlayService.class));
  }

  private static void bindService(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, PlayService.class);
    // BIND_AUTO_CREATE creates the service if it is not yet running; each call registers a new
    // connection object.
    context.bindService(intent, new PlayServiceConnection(), Context.BIND_AUTO_CREATE);
  }

  private static class PlayServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast to PlayService.PlayBinder, and the service it returns is what the
        // play methods read through AppCacheUtil.getPlayService.
        AppCacheUtil.setPlayService(((PlayService.PlayBinder) service).getService());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
  }
}
