/*
 * Background music player that UI code reaches through PlayBinder. The playlist is read from
 * AppCacheUtil on every call, and mPlayingPosition indexes into it. Songs start through
 * startMusic, which resets the MediaPlayer and prepares it asynchronously, and onPrepared then
 * begins playback. A small state machine (idle, preparing, playing, pause) decides what each
 * control does. Listener callbacks, the Notifier notification and each Music's playing flag are
 * updated on state changes. Progress is published every 300 ms while playing, and completion moves
 * on according to the play mode.
 */
package com.dramevo.papabear.module.bll.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.danikula.videocache.HttpProxyCacheServer;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.Notifier;
import com.dramevo.papabear.common.utils.Preferences;
import com.dramevo.papabear.module.bll.bean.Music;
import com.dramevo.papabear.module.bll.enums.PlayModeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 音乐播放后台服务：播放列表（AppCacheUtil 中的列表）、当前位置、播放模式、各场景的播放位置、通知栏和定时停止
 */
public class PlayService extends Service implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "PlayService";
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    /**
     * The progress publishing interval, in milliseconds, while playing.
     */
    private static final long TIME_UPDATE = 300L;

    private final PlayBinder mBinder = new PlayBinder();
    /**
     * Bound to the main looper, so the progress runnable runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private OnPlayerEventListener mListener;
    private Music mPlayingMusic;
    /** 正在播放的歌曲在列表中的位置，-1 表示不在列表中 */
    private int mPlayingPosition = -1;
    /**
     * IDLE goes to PREPARING in startMusic, and PREPARING or PAUSE goes to PLAYING in start.
     * PLAYING goes to PAUSE in pause, and the state returns to IDLE on stop, on error or when a
     * start fails.
     */
    private int mPlayState = STATE_IDLE;
    /** 是否把当前歌曲的缓冲进度报给界面 */
    private boolean mReportCache;

    /** 各场景（叫早、哄睡、专辑、故事、出行、洗澡、吃饭、玩耍、每日一听）记住的播放位置 */
    private int morningPlayPosition, sleepPlayPosition, albumsPlayPosition, storyPlayPosition;
    /**
     * These are plain storage for callers; the service's own play logic never reads them.
     */
    private int journeyPosition, showerPosition, eatPosition, playPosition, everyDayListenPosition;

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnBufferingUpdateListener(this);
        mPlayer.setOnErrorListener(this);
        Notifier.init(this);
        // 定时停止：每秒回调剩余时间，到点暂停
        QuitTimer.getInstance().init(this, mHandler, new EventCallback<Long>() {
            @Override
            public void onEvent(Long remain) {
                if (mListener != null) {
                    mListener.onTimer(remain);
                }
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system won't recreate the service after killing it unless start intents are still
        // pending.
        return START_NOT_STICKY;
    }

    public void setOnPlayEventListener(OnPlayerEventListener listener) {
        mListener = listener;
    }

    public OnPlayerEventListener getOnPlayEventListener() {
        return mListener;
    }

    /**
     * Returns a new empty list when the cache holds none, so callers never get null. Adding to
     * that empty list changes nothing stored.
     */
    public List<Music> getmMusicList() {
        List<Music> list = AppCacheUtil.getInstance().getMusicList();
        return list == null ? new ArrayList<Music>() : list;
    }

    /**
     * 播放列表中的第 position 首，越界时回到列表另一端
     */
    public void play(int position) {
        List<Music> list = getmMusicList();
        if (list.isEmpty()) {
            return;
        }
        // Out-of-range positions wrap to an end. For example, with 5 songs, -1 plays index 4,
        // while 5 or 9 plays index 0.
        if (position < 0) {
            position = list.size() - 1;
        } else if (position >= list.size()) {
            position = 0;
        }
        mPlayingPosition = position;
        startMusic(list.get(position), true);
    }

    /**
     * 播放一首在线歌曲（经缓存代理）
     */
    public void play(Music music) {
        // indexOf uses Music's equals. A song that isn't in the list leaves the position at -1,
        // and playPause then replays it directly.
        mPlayingPosition = getmMusicList().indexOf(music);
        startMusic(music, true);
    }

    /**
     * 播放已下载的本地文件，不经缓存代理
     */
    public void playisDownLoad(Music music) {
        mPlayingPosition = getmMusicList().indexOf(music);
        startMusic(music, false);
    }

    /**
     * online decides whether http paths go through the caching proxy. Non-http paths are played as
     * given either way.
     */
    private void startMusic(Music music, boolean online) {
        if (music == null || music.getPath() == null) {
            return;
        }
        // Clears the previous song's playing flag. The new song's flag is set only once start
        // runs.
        if (mPlayingMusic != null && mPlayingMusic != music) {
            mPlayingMusic.setPlaying(false);
        }
        mPlayingMusic = music;
        // Stops progress updates for the old song and turns buffering reports back on for the new
        // one.
        mHandler.removeCallbacks(mPublishRunnable);
        mReportCache = true;
        try {
            // reset returns the player to its idle state, so setDataSource is allowed whatever
            // state it was in.
            mPlayer.reset();
            String path = music.getPath();
            if (online && path.startsWith("http")) {
                path = getProxyCacheServer().getProxyUrl(path);
            }
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
            // The state stays preparing until onPrepared calls start. The UI hears about the new
            // song now, before any audio plays.
            mPlayState = STATE_PREPARING;
            if (mListener != null) {
                mListener.onChange(music);
            }
            Notifier.showPlay(music);
        } catch (Exception e) {
            LogUtil.e(TAG, "播放失败：" + e.getMessage());
            // If setting the source or preparing fails, the service is left idle and the UI is
            // told playback paused.
            mPlayState = STATE_IDLE;
            if (mListener != null) {
                mListener.onPlayerPause();
            }
        }
    }

    /**
     * 播放/暂停切换
     */
    public void playPause() {
        // A press during preparation cancels it rather than queueing a start.
        if (isPreparing()) {
            stop();
        } else if (isPlaying()) {
            pause();
        } else if (isPausing()) {
            start();
        } else if (mPlayingPosition < 0 && mPlayingMusic != null) {
            // 不在列表中的歌曲（单曲、本地文件）重新播放
            startMusic(mPlayingMusic, true);
        } else {
            play(mPlayingPosition);
        }
    }

    /**
     * 底部播放条：没有在播的歌曲时从给出的歌曲开始
     */
    public void playPauseByBottomFragment(Music music) {
        // Unlike playPause, a press during preparation is ignored. With nothing loaded, the given
        // song is played.
        if (isPlaying()) {
            pause();
        } else if (isPausing()) {
            start();
        } else if (!isPreparing()) {
            play(music);
        }
    }

    private void start() {
        // MediaPlayer.start is called only in the two states where the player is prepared.
        if (!isPreparing() && !isPausing()) {
            return;
        }
        mPlayer.start();
        mPlayState = STATE_PLAYING;
        if (mPlayingMusic != null) {
            mPlayingMusic.setPlaying(true);
        }
        // Starts the progress loop, which reposts itself while playing.
        mHandler.post(mPublishRunnable);
        Notifier.showPlay(mPlayingMusic);
        if (mListener != null) {
            mListener.onPlayerStart();
        }
    }

    public void pause() {
        if (!isPlaying()) {
            return;
        }
        mPlayer.pause();
        mPlayState = STATE_PAUSE;
        if (mPlayingMusic != null) {
            mPlayingMusic.setPlaying(false);
        }
        mHandler.removeCallbacks(mPublishRunnable);
        Notifier.showPause(mPlayingMusic);
        if (mListener != null) {
            mListener.onPlayerPause();
        }
    }

    public void stop() {
        // stop keeps mPlayingMusic and mPlayingPosition, so playPause can start the same song
        // again.
        if (mPlayState == STATE_IDLE) {
            return;
        }
        mHandler.removeCallbacks(mPublishRunnable);
        mPlayer.reset();
        mPlayState = STATE_IDLE;
        if (mPlayingMusic != null) {
            mPlayingMusic.setPlaying(false);
        }
        Notifier.showPause(mPlayingMusic);
        if (mListener != null) {
            mListener.onPlayerPause();
        }
    }

    public void next() {
        move(1);
    }

    public void prev() {
        move(-1);
    }

    /**
     * 按播放模式换歌：随机、单曲、列表循环。未购买又不免费的歌曲跳过
     */
    private void move(int step) {
        List<Music> list = getmMusicList();
        if (list.isEmpty()) {
            return;
        }
        // The play mode is read from Preferences on every move, so a change applies to the next
        // song.
        PlayModeEnum mode = PlayModeEnum.valueOf(Preferences.getPlayMode());
        int size = list.size();
        int position;
        if (mode == PlayModeEnum.SHUFFLE) {
            // Shuffle can pick the current song again.
            position = new Random().nextInt(size);
        } else if (mode == PlayModeEnum.SINGLE) {
            // Single mode repeats the current song for next, prev and completion alike. A song
            // that isn't in the list falls back to index 0.
            position = mPlayingPosition < 0 ? 0 : mPlayingPosition;
        } else {
            position = mPlayingPosition + step;
        }
        // Floor modulo keeps negative indexes in range. For example, with size 5, -1 becomes 4 and
        // 5 becomes 0.
        position = ((position % size) + size) % size;
        // 列表里有免费或已购的歌曲时，跳过锁定的歌曲；整张列表都没有这两个标志时（入口已把关）照常播放
        if (isLocked(list.get(position))) {
            int dir = step < 0 ? -1 : 1;
            // Each other song is checked once in the step's direction. For example, going forward
            // from 3 in a list of 5 checks 4, 0, 1 and 2. If all are locked, the original position
            // is played.
            for (int i = 1; i < size; i++) {
                int p = (((position + i * dir) % size) + size) % size;
                if (!isLocked(list.get(p))) {
                    position = p;
                    break;
                }
            }
        }
        play(position);
    }

    /**
     * 既不免费也未购买
     */
    private boolean isLocked(Music music) {
        return !music.isFree() && !music.isBought();
    }

    /**
     * 从列表中选择播放
     */
    public void currentChoose(int position) {
        List<Music> list = getmMusicList();
        // Choosing the current song while it is paused resumes it instead of restarting it.
        if (position == mPlayingPosition && isPausing()) {
            start();
            return;
        }
        // Choosing the song that is already playing or preparing does nothing. Any other choice,
        // even an out-of-range one, goes to play, which wraps it.
        if (position >= 0 && position < list.size() && position == mPlayingPosition && (isPlaying() || isPreparing())) {
            return;
        }
        play(position);
    }

    public void seekTo(int msec) {
        // The seek reaches the player only when it is prepared. Progress is published at once so
        // the UI doesn't wait for the next tick.
        if (isPlaying() || isPausing()) {
            mPlayer.seekTo(msec);
            if (mListener != null) {
                mListener.onPublish(msec);
            }
        }
    }

    public long getCurrentPosition() {
        // Outside the playing and paused states, this returns 0 without asking the player.
        if (isPlaying() || isPausing()) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    public boolean isPausing() {
        return mPlayState == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return mPlayState == STATE_PREPARING;
    }

    public Music getPlayingMusic() {
        return mPlayingMusic;
    }

    public int getPlayingPosition() {
        return mPlayingPosition;
    }

    public void setmPlayingPosition(int position) {
        mPlayingPosition = position;
    }

    public HttpProxyCacheServer getProxyCacheServer() {
        return PApp.getProxy(this);
    }

    /**
     * 不再把当前歌曲的缓冲进度报给界面（播放界面关闭时），下一首开始时恢复
     */
    public void stopCache() {
        mReportCache = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // If the state has already left PREPARING, for example after stop, the prepared song is
        // not started.
        if (isPreparing()) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The end of a song moves on according to the play mode; in single mode the same song
        // plays again.
        next();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mListener == null || !mReportCache) {
            return;
        }
        mListener.onBufferingUpdate(mp, percent);
        if (percent >= 100) {
            // 整首缓冲完成只报一次
            mReportCache = false;
            mListener.cacheFinish();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer doesn't also call
        // onCompletion. The player is reset to idle.
        LogUtil.e(TAG, "播放出错 what=" + what + " extra=" + extra);
        mHandler.removeCallbacks(mPublishRunnable);
        mPlayer.reset();
        mPlayState = STATE_IDLE;
        if (mPlayingMusic != null) {
            mPlayingMusic.setPlaying(false);
        }
        if (mListener != null) {
            mListener.onPlayerPause();
        }
        return true;
    }

    /**
     * Publishes progress and reposts itself every TIME_UPDATE ms. It stops by itself once the
     * state leaves PLAYING, and pause, stop and startMusic also remove it.
     */
    private final Runnable mPublishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                if (mListener != null) {
                    mListener.onPublish(mPlayer.getCurrentPosition());
                }
                mHandler.postDelayed(this, TIME_UPDATE);
            }
        }
    };

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mPublishRunnable);
        QuitTimer.getInstance().stop();
        mPlayer.reset();
        mPlayer.release();
        // The player is released and set to null, so nothing that uses mPlayer may run after
        // destroy.
        mPlayer = null;
        mPlayState = STATE_IDLE;
        Notifier.close();
        // Clears the shared reference only if it still points to this instance.
        if (AppCacheUtil.getPlayService() == this) {
            AppCacheUtil.setPlayService(null);
        }
        super.onDestroy();
    }

    public int getMorningPlayPosition() {
        return morningPlayPosition;
    }

    public void setMorningPlayPosition(int morningPlayPosition) {
        this.morningPlayPosition = morningPlayPosition;
    }

    public int getSleepPlayPosition() {
        return sleepPlayPosition;
    }

    public void setSleepPlayPosition(int sleepPlayPosition) {
        this.sleepPlayPosition = sleepPlayPosition;
    }

    public int getAlbumsPlayPosition() {
        return albumsPlayPosition;
    }

    public void setAlbumsPlayPosition(int albumsPlayPosition) {
        this.albumsPlayPosition = albumsPlayPosition;
    }

    public int getStoryPlayPosition() {
        return storyPlayPosition;
    }

    public void setStoryPlayPosition(int storyPlayPosition) {
        this.storyPlayPosition = storyPlayPosition;
    }

    public int getJourneyPosition() {
        return journeyPosition;
    }

    public void setJourneyPosition(int journeyPosition) {
        this.journeyPosition = journeyPosition;
    }

    public int getShowerPosition() {
        return showerPosition;
    }

    public void setShowerPosition(int showerPosition) {
        this.showerPosition = showerPosition;
    }

    public int getEatPosition() {
        return eatPosition;
    }

    public void setEatPosition(int eatPosition) {
        this.eatPosition = eatPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getEveryDayListenPosition() {
        return everyDayListenPosition;
    }

    public void setEveryDayListenPosition(int everyDayListenPosition) {
        this.everyDayListenPosition = everyDayListenPosition;
    }
}
