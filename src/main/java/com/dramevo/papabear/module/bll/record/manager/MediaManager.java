/*
 * Keeps one shared MediaPlayer in static fields and routes the app's playback requests through it:
 * file paths or URLs prepared synchronously or asynchronously, and raw resources built with
 * MediaPlayer.create. Most entry points first pause or stop the PlayService taken from the app
 * cache. They then create the player, toggle the item when the same path is already playing,
 * resume a paused one, or reset and load the new source. playPath holds the last source handed to
 * the player, and comparing it with the requested path drives the toggles. Static listeners are
 * told of play start, buffering, position ticks every 100 ms and stop events, and one synchronous
 * entry also switches speaker and earpiece from a proximity sensor.
 */
package com.dramevo.papabear.module.bll.record.manager;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.util.Log;

import com.dramevo.papabear.PApp;
import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.module.bll.services.PlayService;

import java.io.IOException;
import java.util.Random;

public class MediaManager {

	/**
	 * Stored by initSensorListener for changeAdapterType, which casts it to Activity; a
	 * non-Activity context makes that cast throw, and the sensor callback's catch only prints the
	 * exception.
	 */
	private static Context mContext;

	/**
	 * Proximity-sensor state filled by initSensorListener; the sensor's maximum range is the
	 * threshold that counts as far.
	 */
	static SensorManager mSensorManager;	
	static Sensor sensor;	
	static android.media.AudioManager mAudioManager ;
	/**
	 * Kept so the next initSensorListener call can unregister it before registering a new one.
	 */
	private static SensorEventListener mSensorListener;

	/**
	 * Null until the first request; release() sets it back to null, and the raw-resource loaders
	 * replace it with whatever MediaPlayer.create returns.
	 */
	private static MediaPlayer mPlayer;//媒体播放器
	/**
	 * playAudio and playAudioRight read this to decide whether a second call for the same path
	 * resumes the item instead of reloading it.
	 */
	private static boolean isPause;//一个判断录音是否是暂停状态。
	/**
	 * The latest requested path; the loaders copy it into playPath once their setup gets through
	 * without an exception.
	 */
	private static String currentPath = "";//一个播放路径
	/**
	 * Compared with the requested path to spot a repeat request for the item already loaded, which
	 * the toggling entry points turn into stop, pause or resume.
	 */
	private static String playPath = "";
	/**
	 * The handler binds to the Looper of the thread that loads this class, so mPublishRunnable
	 * ticks run on that thread.
	 */
	private static final Handler mHandler = new Handler();

	/** 音频播放完成接口* */
	private static OnAudioComplate onAudioComplate;

	public static OnAudioComplateFragment getOnAudioComplateFragment() {
		return onAudioComplateFragment;
	}

	public static void setOnAudioComplateFragment(
			OnAudioComplateFragment onAudioComplateFragment) {
		MediaManager.onAudioComplateFragment = onAudioComplateFragment;
	}

	public static OnAudioComplate getOnAudioComplate() {
		return onAudioComplate;
	}

	public static void setOnAudioComplate(OnAudioComplate onAudioComplate) {
		MediaManager.onAudioComplate = onAudioComplate;
	}

	public interface OnAudioComplate {
		void complate();
	}

	private static OnAudioComplateFragment onAudioComplateFragment;

	public interface OnAudioComplateFragment {
		void complateFragment();
	}

	/**
	 * Receives the buffering percentage forwarded by mBufferingUpdateListener.
	 */
	private static OnPlayLinstener onPlayLinstener;
	/**
	 * Told when playAudio switches items, on the playSoundAsync stop toggle, when
	 * playSoundByRaw(Context, int, l) starts, and by stopAudio.
	 */
	private static OnStopOtherFragment onStopOtherFragment;

	public static void setOnStopOtherFragment(
			OnStopOtherFragment onStopOtherFragment) {
		MediaManager.onStopOtherFragment = onStopOtherFragment;
	}

	public interface OnStopOtherFragment {
		void stopOtherFragment();
	}

	/**
	 * Told together with onXbbAudioPlay by playAudioLeft before every reload on an existing
	 * player.
	 */
	private static OnXbbAudioFragment onXbbAudioFragmentl;

	public static void setOnXbbAudioFragmentl(
			OnXbbAudioFragment onXbbAudioFragmentl) {
		MediaManager.onXbbAudioFragmentl = onXbbAudioFragmentl;
	}

	public interface OnXbbAudioFragment {
		void xbbAudioFragment();
	}

	private static OnXbbAudioPlay onXbbAudioPlay;

	public static void setOnXbbAudioPlay(OnXbbAudioPlay onXbbAudioPlay) {
		MediaManager.onXbbAudioPlay = onXbbAudioPlay;
	}

	public interface OnXbbAudioPlay {
		void xbbAudioPlay();
	}

	/**
	 * Told before playAudio loads on a new player or switches items, on every playAudioRight call,
	 * and by phoneStop.
	 */
	private static OnStopOtherLiistener onStopOtherLiistener;


	public static void setOnStopOtherLiistener(
			OnStopOtherLiistener onStopOtherLiistener) {
		MediaManager.onStopOtherLiistener = onStopOtherLiistener;
	}

	public interface OnStopOtherLiistener {
		void stopOther();
	}


	/** 在线播放的监听* */
	private static OnPlayAnswer onPlayAnswer;

	/**
	 * onPlayAnswer is told by sound2, sound3, sound3Async and the Context overload of playSound
	 * once setup succeeds; for asynchronous loads that is before any sound is heard.
	 */
	public static void setOnPlayAnswer(OnPlayAnswer onPlayAnswer) {
		MediaManager.onPlayAnswer = onPlayAnswer;
	}

	/** 异步播放用到的监听* */
	private static OnPreparedListener mPreparedListener = new OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mp) {
			mp.start();
		}
	};

	/** 异步播放用到的监听* */
	public static void setmPreparedListener(OnPreparedListener preparedListener) {
		MediaManager.mPreparedListener = preparedListener;
	}
	public static void setOnPlayLinstener(OnPlayLinstener onPlayLinstener) {
		MediaManager.onPlayLinstener = onPlayLinstener;
	}
	private static OnPlayPublish onPublish;
	private static OnStopListener onStopListener;



	/**
	 * Forwards the player's buffering percentage (0 to 100 for streamed sources) only when a
	 * listener is registered.
	 */
	private static OnBufferingUpdateListener mBufferingUpdateListener = new OnBufferingUpdateListener() {
		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			if (onPlayLinstener != null) {
			onPlayLinstener.onAnswerBufferingUpdate(percent);
			}
		}
	};
	/**
	 * Tick interval in milliseconds, giving ten position updates per second.
	 */
	private static final long TIME_UPDATE = 100;
	/**
	 * Reposts itself every TIME_UPDATE ms for as long as mPlayer exists, and publishes the
	 * position in milliseconds only while playing. It ends when removeCallbacks is called or when
	 * a tick finds mPlayer null.
	 */
	private static Runnable mPublishRunnable = new Runnable() {
		@Override
		public void run() {
			if (mPlayer != null) {
				if (mPlayer.isPlaying() && onPublish != null) {
					onPublish.onPublish(mPlayer.getCurrentPosition() ,0);
				}
				mHandler.postDelayed(this, TIME_UPDATE);
			}
		}
	};
	/** 在线播放所有用到的方法 * */
	/**
	 * 设置在线的音频的时长,没有动画。
	 */
	public static void playAnswer(String path,
			OnCompletionListener completionListener) {
		// Recorded first so sound2 can copy it into playPath when setup succeeds.
		currentPath = path;
		// Background playback from PlayService is paused so that two sources do not sound at once.
		if (getPlayService() != null) {
			if (getPlayService().isPlaying()) {
				getPlayService().pause();
			}
		}
		// 创建mediaplayer
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
			// The handler resets the shared player and returns false; under MediaPlayer's contract
			// a false return also triggers the completion listener.
			mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mPlayer.reset();
					return false;
				}
			});
			sound2(path, completionListener);
		} else {
			// A repeat request for the playing path acts as a stop: the player is left Stopped,
			// and the next call with any path takes the reset branch. The ticker is removed only
			// when an onStopListener is registered.
			if (mPlayer.isPlaying() && playPath.equals(path)) {
				mPlayer.stop();
				if (onStopListener != null) {
					onStopListener.stopAnim();
					mHandler.removeCallbacks(mPublishRunnable);
				}
			} else {
				// reset() returns the player to Idle, which setDataSource in sound2 requires.
				mPlayer.reset();
				sound2(path, completionListener);
			}
		}
	}

	/** 在线的音频的时长,没有动画. */
	private static void sound2(String path, OnCompletionListener completionListener) {
		// The stream type is set before preparation because MediaPlayer applies it only from that
		// point.
		try {
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mPlayer.setOnCompletionListener(completionListener);
			mPlayer.setDataSource(path);
			// prepareAsync() returns at once; mPreparedListener starts playback once the source
			// is ready.
			mPlayer.setOnPreparedListener(mPreparedListener);
			mPlayer.prepareAsync();
			mPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
			// Ticks start at once but publish nothing until start() runs in the prepared callback,
			// because the runnable checks isPlaying.
			mHandler.post(mPublishRunnable);

			// Reached only when nothing above threw; a source that fails later, while preparing,
			// still updates playPath.
			playPath = currentPath;

			// Fires as soon as preparation has been requested, before any audio is heard.
			if (onPlayAnswer != null) {
				onPlayAnswer.onPlay();
			}

		} catch (IllegalArgumentException e) {
			// Each failure is only printed, so playPath and the callbacks are left untouched and
			// the caller gets no signal.
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Toggles one item. Example: play(A) loads A asynchronously; play(A) again pauses it and sets
	 * isPause; a third play(A) resumes it; play(B) tells both stop listeners, resets and loads B.
	 */
	public static void playAudio(String path,
			OnCompletionListener completionListener ,OnPreparedListener listener) {
		currentPath = path;
		if (getPlayService() != null) {
			if (getPlayService().isPlaying()) {
				getPlayService().pause();
			}
		}
		// 创建mediaplayer
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
			mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mPlayer.reset();
					return false;
				}
			});

			// On first creation only onStopOtherLiistener is told, not onStopOtherFragment.
			if (onStopOtherLiistener != null) {
				onStopOtherLiistener.stopOther();
			}

			sound3Async(path, completionListener, listener);
		} else {
			if (mPlayer.isPlaying() && playPath.equals(path)) {
				// pause() sets isPause, which the next call for the same path checks.
				pause();
				if (onStopListener != null) {
					onStopListener.stopAnim();
					mHandler.removeCallbacks(mPublishRunnable);
				}
			} else {
				// A paused player resumes here only when the path passed in is the one it holds.
				if (isPause && playPath.equals(path)) {
					resume();
					// The ticker was removed on pause when an onStopListener was set, so it is
					// posted again on resume.
					mHandler.post(mPublishRunnable);
				} else {

					mPlayer.reset();
					if (onStopOtherLiistener != null) {
						onStopOtherLiistener.stopOther();
					}
					if (onStopOtherFragment != null) {
						onStopOtherFragment.stopOtherFragment();
					}
					sound3Async(path, completionListener, listener);
				}

			}
		}
	}

	/**
	 * 用于外界判断当前播放器是否是这个音频的播放状态。
	 */
	public static boolean isPlaying(String path){
		// Overwrites currentPath as a side effect; each loader sets it again before copying it
		// into playPath.
		currentPath = path;
		if(mPlayer == null){
			return false ;
		}

		// True only while this exact path is the last one loaded and the player is producing
		// sound; a paused item reports false.
		if(mPlayer.isPlaying() && playPath.equals(path) ){
			return true ;
		}

		return false;

	}

	/**         左面侧的音频
	 * @param path
	 * @param completionListener
	 */
	public static void playAudioLeft(String path,
								OnCompletionListener completionListener , OnPreparedListener listener  ) {


		// Unlike playAudio, a repeat for the playing path does not toggle: both branches tell the
		// two xbb listeners, then reset and reload, so the audio restarts from the beginning.
		currentPath = path;
		if (getPlayService() != null) {
			if (getPlayService().isPlaying()) {
				getPlayService().pause();
			}
		}
		// 创建mediaplayer
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
			mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mPlayer.reset();
					return false;
				}
			});

			sound3Async(path, completionListener, listener);
		} else {
			if (mPlayer.isPlaying() && playPath.equals(path)) {
				if (onXbbAudioPlay != null) {
					onXbbAudioPlay.xbbAudioPlay();
				}
				if (onXbbAudioFragmentl != null) {
					onXbbAudioFragmentl.xbbAudioFragment();
				}
				mPlayer.reset();
				sound3Async(path, completionListener, listener);
			} else {
				if (onXbbAudioPlay != null) {
					onXbbAudioPlay.xbbAudioPlay();
				}
				if (onXbbAudioFragmentl != null) {
					onXbbAudioFragmentl.xbbAudioFragment();
				}

				mPlayer.reset();
				sound3Async(path, completionListener, listener);
			}
		}
	}

	/** 宝贝侧的音频，每次都重新开始播放 */
	public static void playAudioBaby(String path,
								OnCompletionListener completionListener , OnPreparedListener listener  ) {
		currentPath = path;
		if (getPlayService() != null) {
			if (getPlayService().isPlaying()) {
				getPlayService().pause();
			}
		}
		// 创建mediaplayer
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
			mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mPlayer.reset();
					return false;
				}
			});

			sound3Async(path, completionListener, listener);
		} else {
			// Both branches reset whatever is loaded and reload the path from its start.
			if (mPlayer.isPlaying() && playPath.equals(path)) {
				mPlayer.reset();
				sound3Async(path, completionListener, listener);
			} else {
				mPlayer.reset();
				sound3Async(path, completionListener, listener);
			}
		}
	}

	/** 右面侧的音频 */
	public static void playAudioRight(String path,
								OnCompletionListener completionListener , OnPreparedListener listener  ) {
		// Follows the playAudio toggle, but onStopOtherLiistener is told on every call that finds
		// a player, including pause and resume, and onStopOtherFragment is never told.
		currentPath = path;
		if (getPlayService() != null) {
			if (getPlayService().isPlaying()) {
				getPlayService().pause();
			}
		}
		// 创建mediaplayer
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
			mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mPlayer.reset();
					return false;
				}
			});

			if (onStopOtherLiistener != null) {
				onStopOtherLiistener.stopOther();
			}

			sound3Async(path, completionListener, listener);
		} else {
			if (onStopOtherLiistener != null) {
				onStopOtherLiistener.stopOther();
			}
			if (mPlayer.isPlaying() && playPath.equals(path)) {
				pause();
				if (onStopListener != null) {
					onStopListener.stopAnim();
					mHandler.removeCallbacks(mPublishRunnable);
				}
			} else {
				if (isPause && playPath.equals(path)) {
					resume();
					mHandler.post(mPublishRunnable);
				} else {
					mPlayer.reset();
					sound3Async(path, completionListener, listener);
				}
			}
		}
	}



	/** 在线的音频的时长,没有动画. */
	private static void sound3(String path,
			OnCompletionListener completionListener) {
		// prepare() blocks the calling thread until the source is ready, and start() follows at
		// once; the prepared listener set afterwards takes no part in this load, since preparation
		// has already finished.
		try {
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mPlayer.setOnCompletionListener(completionListener);
			mPlayer.setDataSource(path);
			mPlayer.prepare();
			mPlayer.start();
			mPlayer.setOnPreparedListener(mPreparedListener);
			mPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
			mHandler.post(mPublishRunnable);

			playPath = currentPath;

			if (onPlayAnswer != null) {
				onPlayAnswer.onPlay();
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/** 在线的音频的时长,没有动画. */
	private static void sound3Async(String path,
							   OnCompletionListener completionListener ,OnPreparedListener listener ) {
		// isPause is cleared before loading so that a stale pause flag cannot make the next
		// same-path call resume a freshly loaded item.
		try {
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mPlayer.setOnCompletionListener(completionListener);
			isPause = false;
			mPlayer.setDataSource(path);
			// Copied into a final local for the anonymous listener; the default listener runs
			// first, so the caller hears of preparation only after start().
			final OnPreparedListener callerListener = listener;
			mPlayer.setOnPreparedListener(new OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mPreparedListener.onPrepared(mp);
					if (callerListener != null) {
						callerListener.onPrepared(mp);
					}
				}
			});
			mPlayer.prepareAsync();
			// prepareAsync returns before the source is ready. Playback begins in the prepared
			// callback, which by default is mPreparedListener calling start(), and the caller's
			// listener is told after it.
			mPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
			mHandler.post(mPublishRunnable);

			// Recorded before preparation finishes, so isPlaying and the toggles already treat
			// this path as the current one.
			playPath = currentPath;

			if (onPlayAnswer != null) {
				onPlayAnswer.onPlay();
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}


	}

	/**
	 * 跳转到指定的播放位置
	 *
	 * @param position
	 */
	public static void seekTo(int position) {
		// Seeks only while playing, so a paused or stopped player ignores the request; a player
		// must already exist. The position is in milliseconds, and onPublish gets it at once
		// instead of waiting for the next tick.
		if (mPlayer.isPlaying()) {
			mPlayer.seekTo(position);
			if (onPublish != null) {
				onPublish.onPublish(position , 0);
			}
		}
	}

	/**
	 * 同步播放，并开启距离传感器监听。
	 */
	public static void playSound(String path,
			OnCompletionListener completionListener, Context context) {
		// Replays on every call: there is no toggle and no PlayService pause, and playPath is not
		// updated, so isPlaying(path) does not report this item.
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
			mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mPlayer.reset();
					return false;
				}
			});
		} else {
			mPlayer.reset();
		}
		try {
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mPlayer.setOnCompletionListener(completionListener);
			mPlayer.setDataSource(path);
			mPlayer.prepare();
			// If prepare() throws, the catch below skips both start() and the sensor registration.
			mPlayer.start();
			/**
			 * 打开距离传感器监测方法。
			 */
			initSensorListener(context);
            //播放之后，也进行播放的回调。
            if (onPlayAnswer != null) {
                onPlayAnswer.onPlay();
            }
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Synchronous toggle through sound(): a repeat for the playing path stops it with no pause or
	 * resume, and any other request resets and loads. No position ticks are posted.
	 */
	public static void playSound(String currentPath , OnCompletionListener onCompletionListener){
		MediaManager.currentPath = currentPath ;
		if(MediaManager.getPlayService() != null && MediaManager.getPlayService().isPlaying()) {
			MediaManager.getPlayService().pause();
		}

		if(mPlayer == null){
			mPlayer = new MediaPlayer();
			mPlayer.setOnErrorListener(new OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mPlayer.reset();
					return false;
				}
			});
			sound(currentPath , onCompletionListener);
		}else {
			if(mPlayer.isPlaying() && playPath.equals(currentPath)){
				mPlayer.stop();
				if(onStopListener != null){
					onStopListener.stopAnim();
				}
			}else {
				mPlayer.reset();
				sound(currentPath , onCompletionListener);
			}
		}
	}

	/**
	 * Behaves like playSound(String, OnCompletionListener) except that PlayService is stopped
	 * rather than paused.
	 */
	public static void playSoundCanStop(String currentPath , OnCompletionListener onCompletionListener){
		MediaManager.currentPath = currentPath ;
		if(MediaManager.getPlayService() != null && MediaManager.getPlayService().isPlaying()) {
			MediaManager.getPlayService().stop();
		}
		if(mPlayer == null){
			mPlayer = new MediaPlayer();
			mPlayer.setOnErrorListener(new OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mPlayer.reset();
					return false;
				}
			});
			sound(currentPath , onCompletionListener);
		}else {
			if(mPlayer.isPlaying() && playPath.equals(currentPath)){
				mPlayer.stop();
				if(onStopListener != null){
					onStopListener.stopAnim();
				}
			}else {
				mPlayer.reset();
				sound(currentPath , onCompletionListener);
			}
		}
	}
	/**
	 * The caller's prepared listener replaces the default one in soundAsync, so it must call
	 * start() for sound to begin. A repeat for the playing path stops it and tells onStopListener
	 * and onStopOtherFragment.
	 */
	public static void playSoundAsync(String currentPath , OnCompletionListener onCompletionListener,OnPreparedListener preparedListener){
		MediaManager.currentPath = currentPath ;
		if(MediaManager.getPlayService() != null && MediaManager.getPlayService().isPlaying()) {
			MediaManager.getPlayService().pause();
		}
		if(mPlayer == null){
			mPlayer = new MediaPlayer();
			mPlayer.setOnErrorListener(new OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mPlayer.reset();
					return false;
				}
			});
			soundAsync(currentPath , onCompletionListener , preparedListener);
		}else {
			if(mPlayer.isPlaying() && playPath.equals(currentPath)){
				mPlayer.stop();
				if(onStopListener != null){
					onStopListener.stopAnim();
				}
				if(onStopOtherFragment != null) {
					onStopOtherFragment.stopOtherFragment();
				}
			}else {
				mPlayer.reset();
				soundAsync(currentPath , onCompletionListener,preparedListener);
			}
		}
	}


	/** 播放本地low_soud录音start */
	public static void playSoundByRaw(int rawId, OnCompletionListener l) {

		// The raw loaders discard the old player and build a new, already prepared one with
		// MediaPlayer.create, so no data source or prepare call is needed. The error listener that
		// the path loaders install is not set on the new player.
		if (MediaManager.getPlayService() != null && MediaManager.getPlayService().isPlaying()) {
			MediaManager.getPlayService().pause();
		}

		// The old player is stopped if it is playing and released either way; the field is then
		// replaced.
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
			}
			mPlayer.release();
		}
		// Built from the application context supplied by PApp rather than a caller's context.
		mPlayer = MediaPlayer.create (PApp.getContext (), rawId);
		if (!mPlayer.isPlaying()) {
			mPlayer.start();
		}
		mPlayer.setOnCompletionListener(l);
	}

	/**
	 * Behaves like playSoundByRaw(int, l) but stops PlayService instead of pausing it.
	 */
	public static void playSoundByRawCanStop(int rawId, OnCompletionListener l) {

		if (MediaManager.getPlayService() != null && MediaManager.getPlayService().isPlaying()) {
			MediaManager.getPlayService().stop();
		}
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
			}
			mPlayer.release();
		}
		mPlayer = MediaPlayer.create (PApp.getContext (), rawId);
		if (!mPlayer.isPlaying()) {
			mPlayer.start();
		}
		mPlayer.setOnCompletionListener(l);
	}
	
	public static void playSoundByRaw(Context mContext, String resName,
			int maxCount, OnCompletionListener l) {

		if (MediaManager.getPlayService() != null && MediaManager.getPlayService().isPlaying()) {
			MediaManager.getPlayService().pause();
		}

		// Picks a random numbered variant: with resName "tip" and maxCount 3, getRandom yields 1,
		// 2 or 3, and the raw resource looked up is tip1, tip2 or tip3. getIdentifier returns 0
		// when no such resource exists.
		int resid = mContext.getResources().getIdentifier(
				resName + getRandom(maxCount), "raw", mContext.getPackageName());

		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
			}
			mPlayer.release();
		}
		mPlayer = MediaPlayer.create(mContext, resid);
		if (!mPlayer.isPlaying()) {
			mPlayer.start();
		}
		mPlayer.setOnCompletionListener(l);
	}

	/**
	 * Makes the same random pick as the previous overload and also tells the caller's prepared
	 * listener.
	 */
	public static void playSoundByRaw(Context mContext, String resName, int maxCount ,final OnCompletionListener l ,
									  final OnPreparedListener preparedListener){
		if (MediaManager.getPlayService() != null && MediaManager.getPlayService().isPlaying()) {
			MediaManager.getPlayService().pause();
		}

		int resid = mContext.getResources().getIdentifier(resName + getRandom(maxCount), "raw", mContext.getPackageName());
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
			}
			mPlayer.release();
		}
		mPlayer = MediaPlayer.create(mContext, resid);
		if (!mPlayer.isPlaying()) {
			mPlayer.start();
		}
		mPlayer.setOnCompletionListener(l);
		// create() returns the player already prepared, so the caller's listener is told now.
		if (preparedListener != null) {
			preparedListener.onPrepared(mPlayer);
		}
	}

	/**
	 * The create() result is null-checked, so a missing resource leaves mPlayer null and nothing
	 * plays; onStopOtherFragment is told only when playback starts.
	 */
	public static void playSoundByRaw(final Context mContext,
			final int rawId, final OnCompletionListener l) {

		if (MediaManager.getPlayService() != null && MediaManager.getPlayService().isPlaying()) {
			MediaManager.getPlayService().pause();
		}
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
			}
			mPlayer.release();
		}
		mPlayer = MediaPlayer.create(mContext, rawId);
		if (mPlayer != null) {
			if (!mPlayer.isPlaying()) {
				mPlayer.start();
                if(onStopOtherFragment!=null){
                    onStopOtherFragment.stopOtherFragment();
                }
			}
			mPlayer.setOnCompletionListener(l);
		}

	}

	/**
	 * Behaves like playSoundByRaw(Context, int, l) without the onStopOtherFragment notice.
	 */
	public static void playSoundByRawAskXbb(final Context mContext,
								  final int rawId, final OnCompletionListener l) {

		if (MediaManager.getPlayService() != null && MediaManager.getPlayService().isPlaying()) {
			MediaManager.getPlayService().pause();
		}
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
			}
			mPlayer.release();
		}
		mPlayer = MediaPlayer.create(mContext, rawId);
		if (mPlayer != null) {
			if (!mPlayer.isPlaying()) {
				mPlayer.start();
			}
			mPlayer.setOnCompletionListener(l);
		}

	}
	public static void playSoundByRaw(final Context mContext,
										 final int rawId, final OnCompletionListener l ,
										final OnPreparedListener preparedListener) {

		// The caller's prepared listener is told only when create() succeeds and start() has been
		// called.
		if (MediaManager.getPlayService() != null && MediaManager.getPlayService().isPlaying()) {
			MediaManager.getPlayService().pause();
		}
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
			}
			mPlayer.release();
		}
		mPlayer = MediaPlayer.create(mContext, rawId);
		if(mPlayer != null){
			if (!mPlayer.isPlaying()) {
				mPlayer.start();
				// create() returns the player already prepared, so the caller's listener is told now.
				if (preparedListener != null) {
					preparedListener.onPrepared(mPlayer);
				}
			}
			mPlayer.setOnCompletionListener(l);
		}

	}
	/**
	 * Unlike the other raw loaders this one never interrupts: if something is playing it returns
	 * without touching the player, although PlayService has already been paused. The new player
	 * gets no completion listener.
	 */
	public static void playSoundByRaw(Context mContext, String resName,
			int maxCount) {

		if (MediaManager.getPlayService() != null && MediaManager.getPlayService().isPlaying()) {
			MediaManager.getPlayService().pause();
		}
		int resid = mContext.getResources().getIdentifier(
				resName + getRandom(maxCount), "raw", mContext.getPackageName());
		if (mPlayer != null && mPlayer.isPlaying()) {
			return;
		}
		if (mPlayer != null) {
			mPlayer.release();
		}
		mPlayer = MediaPlayer.create(mContext, resid);
		if (!mPlayer.isPlaying()) {
			mPlayer.start();
		}

	}
	/**
	 * Returns a value from 1 to maxCount: with maxCount 4, nextInt gives 0 to 3 and adding 1 gives
	 * 1 to 4. maxCount must be at least 1, because nextInt throws IllegalArgumentException for a
	 * bound of zero or below.
	 */
	private static int getRandom(int maxCount) {
		int result = -1;
		Random rand = new Random();
		result = rand.nextInt(maxCount) + 1;
		return result;
	}

	private static void sound(String path,
							  OnCompletionListener onCompletionListener) {
		// Synchronous load used by the playSound toggles: it blocks in prepare(), starts at once
		// and records playPath, with no ticks and no onPlay callback.
		try {
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mPlayer.setOnCompletionListener(onCompletionListener);
			mPlayer.setDataSource(path);
			mPlayer.prepare();
			mPlayer.start();

			playPath = currentPath;

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void soundAsync(String path,
								   OnCompletionListener onCompletionListener,OnPreparedListener preparedListener) {
		// Playback starts only if the caller's listener calls start(); playPath is recorded as
		// soon as prepareAsync has been requested.
		try {
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mPlayer.setOnCompletionListener(onCompletionListener);
			mPlayer.setDataSource(path);
			mPlayer.setOnPreparedListener(preparedListener);
			mPlayer.prepareAsync();

			playPath = currentPath;

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/** 播放本地low_soud录音end */

	/** 开始播放的回调 */
	public interface OnPlayAnswer {
		void onPlay();
	}
	public interface OnPlayLinstener{
		void onAnswerBufferingUpdate(int percent);
	}
	/** 声明一个每100毫秒发布一次的暴露的接口。 */
	public interface OnPlayPublish{
		/**
		 * newProcess receives a position in milliseconds from getCurrentPosition or seekTo; this
		 * class always passes 0 for the second argument.
		 */
		void onPublish(int newProcess, int secondPrcesss);
	}
	/** 用于通过backbase的实现类，通过回调的方法，通知宝贝和微课的adapter播放停止，要动画结束的方法。 */
	public interface OnStopListener {
		void stopAnim();
	}
	
	/**
	 * Only one listener of each kind is held; each setter replaces the previous registration.
	 */
	public static void setOnStopListener(OnStopListener onStopListener) {
		MediaManager.onStopListener = onStopListener;
	}
	
	public static void setOnPublish(OnPlayPublish onPublish) {
		MediaManager.onPublish = onPublish;
	}

	/**
	 * 暂停播放
	 */
	public static void pause() {
		// isPause is set here and cleared by resume(), stop(), stopAudio() and the playAudio
		// loads; other resets leave it as it was.
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.pause();
			isPause = true;
		}
	}

	/**
	 * 开始播放
	 */
	public static void resume() {
		// Acts only after a pause recorded by pause(); otherwise the call does nothing.
		if (mPlayer != null && isPause) {
			mPlayer.start();
			isPause = false;
		}
	}

	/**
	 * 释放资源
	 */
	public static void release() {
		// The next request builds a new player, and the ticker stops at its next run because it
		// finds mPlayer null.
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}

	/**
	 * 获得媒体播放器对象的外部入口
	 */
	public static MediaPlayer getPlayer() {
		// With no shared player this returns a new MediaPlayer that is not stored, so repeated
		// calls get different objects.
		if (mPlayer != null) {
			return mPlayer;
		} else {
			return new MediaPlayer();
		}
	}



	/**
	 * 注册距离传感器监听，根据物体远近切换扬声器和听筒模式。
	 */
    private static void initSensorListener(Context mContext) {
    	MediaManager.mContext = mContext;
		// The previous listener is unregistered first, so only one is registered at a time.
		if (mSensorManager != null && mSensorListener != null) {
			mSensorManager.unregisterListener(mSensorListener);
		}
    	mSensorManager = (SensorManager) mContext
                .getSystemService(Context.SENSOR_SERVICE);
    	sensor = mSensorManager
                .getDefaultSensor(Sensor.TYPE_PROXIMITY);
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		// Each call replaces the listener registered by the previous call.
		mSensorListener = new SensorEventListener() {

 			@Override
 			public void onSensorChanged(SensorEvent event) {
 				try {
 					// A reading at or above the maximum range counts as far and selects the
 					// speaker; anything closer selects the earpiece. Example: with a maximum range
 					// of 5.0, a reading of 5.0 gives speaker and 0.0 gives earpiece.
 					if (event.values[0] >= sensor.getMaximumRange()) {
 						changeAdapterType(true);
 					} else {
 						changeAdapterType(false);
 					}
 				} catch (Exception e) {
 					e.printStackTrace();
 				}
 			}
 			@Override
 			public void onAccuracyChanged(Sensor sensor, int accuracy) {
 			  
 			}
		};
		// Events arrive at SENSOR_DELAY_NORMAL rate until the next initSensorListener call
		// unregisters this listener.
		mSensorManager.registerListener(mSensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);

    }

	/**
	 * 用方法监听到有无物体接近，来改变播放模式，true代表扬声器模式，false代表听筒模式。
	 */
	private static void changeAdapterType(boolean mode) {
		((Activity) mContext).setVolumeControlStream(AudioManager.STREAM_SYSTEM);

		// Pausing before the route change and resuming after keeps playback going on the new
		// route; if nothing was playing, pause() leaves isPause as it was.
		pause();

		// Speaker route: microphone unmuted, speakerphone on, normal audio mode.
		if (mode) {
			mAudioManager.setMicrophoneMute(false);
			mAudioManager.setSpeakerphoneOn(true);
    		mAudioManager.setMode(AudioManager.MODE_NORMAL);
    		
    		Log.e("MediaManager", "changeAdapterType: 当前为扩音模式");
		} else {
    		// Earpiece route: speakerphone off and microphone muted, then in-communication mode,
    		// which sends audio to the earpiece.
    		mAudioManager.setSpeakerphoneOn(false);
    		mAudioManager.setMicrophoneMute(true);
    		mAudioManager.setMode(AudioManager.MODE_NORMAL);	//先恢复到常规模式，意识是解除上次改变的状态，
    		mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION); 	//再切换到通话模式
    		
    		Log.e("MediaManager", "changeAdapterType: 当前为耳麦模式");
		}
		
		resume();
	}

	/**
	 * Instance method, unlike the rest of the class; returns the shared player's duration in
	 * milliseconds, or 0 when there is none.
	 */
	public int getAudiolenth() {
		if (mPlayer != null) {
			return mPlayer.getDuration();
		}
		return 0;
	}

	/**
	 * 获取播放服务对象。
	 * @return
     */
	public static PlayService getPlayService() {
		// Looked up on every call; a null result is logged and returned, and the callers here
		// check for null before using it.
		PlayService playService = AppCacheUtil.getPlayService();
		if (playService == null) {
			LogUtil.e("出错", "播放服务为空！！！");
		}
		return playService;
	}

    public static void removeCallBack(){
        // Stops the position ticker; the loaders and resume branches post it again.
        mHandler.removeCallbacks(mPublishRunnable);
    }
    public static void stop(){
		// Acts on the current player only; with none there is nothing to stop.
		if (mPlayer != null) {
			// stop() followed by reset() returns the player to Idle, ready for a new data source.
			mPlayer.stop();
			mPlayer.reset();
		}
		isPause = false;
    }

	/**
	 * Stops without reset and leaves isPause as it was; a later toggle call with another path
	 * resets the player before loading.
	 */
	public static void phoneStop(){
		if (mPlayer != null) {
			mPlayer.stop();
		}
		if (onStopOtherLiistener != null) {
			onStopOtherLiistener.stopOther();
		}
	}

	/**
	 * Works like stop() but also tells onStopOtherFragment, even when no player exists.
	 */
	public static void stopAudio(){
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.reset();
			isPause = false;
		}
		if(onStopOtherFragment!=null){
			onStopOtherFragment.stopOtherFragment();
		}
	}

	public static String getAudioDuration(String filePath){
		// A throwaway player reads the duration without touching the shared one and is released
		// right away.
		MediaPlayer tempMediaPlayer = new MediaPlayer();
		int duration = 0;
		try {
			tempMediaPlayer.setDataSource(filePath);
			tempMediaPlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
		duration = tempMediaPlayer.getDuration();
		tempMediaPlayer.release();
		// Durations under 1000 ms, including failed reads, are raised to 1000, so at least "1" is
		// returned; otherwise whole seconds are truncated, so 2500 ms gives "2".
		if (duration <= 1 || duration<1000) {
			duration = 1000;
		}
		return String.valueOf(duration/1000);
	}
}
