/*
 * Shows a bottom bar for the current track, with cover, title, duration and a play/pause toggle.
 * It starts from a stored track and then follows the shared play service while the fragment is
 * resumed. On resume it registers itself as the service's only event listener and takes over the
 * service's playing track. Then it syncs the toggle and redraws. On pause it removes itself as
 * that listener, so events reach it only while it is visible. Taps either toggle playback or open
 * the full player screen.
 */
package com.dramevo.papabear.module.home.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.SystemUtils;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.view.ProgressToggleButton;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.Music;
import com.dramevo.papabear.module.bll.services.OnPlayerEventListener;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.home.bean.RtnShowList;

public class BottomPlayFragment extends Fragment implements OnPlayerEventListener {
    @BindView(R.id.bottomRoundImg)
    RoundedImageView bottomRoundImg;
    @BindView(R.id.bottom_play_title)
    TextView bottomPlayTitle;
    @BindView(R.id.bottom_play_time)
    TextView bottomPlayTime;
    @BindView(R.id.bottom_play_type)
    TextView bottomPlayType;
    @BindView(R.id.palybtnIv)
    ProgressToggleButton palybtnIv;
    @BindView(R.id.playUpIv)
    ImageView playUpIv;
    @BindView(R.id.playLl)
    RelativeLayout playLl;
    @BindView(R.id.bgLl)
    LinearLayout bgLl;

    /**
     * Root view inflated in onCreateView and bound by Butter Knife.
     */
    View view;

    private boolean hasMusic = false;
    /**
     * The track shown and acted on by this bar, replaced on resume by the service's playing track;
     * it may be null if no track is stored in the config.
     */
    private Music mMusic = new Music();


    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bottom_play, container, false);
        ButterKnife.bind(this, view);
        // Restores the last saved track from the app config; this can return null, which the later
        // paths check for.
        mMusic = PApp.getInstance().getAppConfig().getConfig(Music.class);
        // A track counts as present only if it has a non-empty title.
        if (mMusic != null && mMusic.getTitle() != null && !mMusic.getTitle().equals("")) {
            hasMusic = true;
        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skips all syncing if the activity is gone or finishing, or if the play service is not
        // yet available; the bar then keeps the stored track.
        if (getActivity() != null && !getActivity().isFinishing() && AppCacheUtil.getPlayService() != null) {
            AppCacheUtil.getPlayService().setOnPlayEventListener(this);
            // The service's playing track wins over the stored one, but a null from the service
            // keeps the stored track instead of clearing it.
            if (AppCacheUtil.getPlayService().getPlayingMusic() != null) {
                mMusic = AppCacheUtil.getPlayService().getPlayingMusic();
            }
            // The toggle is set from the service's state, not the stored track, so it matches real
            // playback after returning to this screen.
            if (AppCacheUtil.getPlayService().isPlaying()) {
                palybtnIv.setChecked(true);
            } else {
                palybtnIv.setChecked(false);
            }
            changeBottomUI();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppCacheUtil.getPlayService() != null) {
            // Setting the listener to null stops callbacks to this fragment while paused; this
            // assumes no other listener needs to stay registered.
            AppCacheUtil.getPlayService().setOnPlayEventListener(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.playUpIv, R.id.palybtnIv, R.id.playLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.playUpIv:
                startPlayActivity();
                break;
            case R.id.palybtnIv:
                AppCacheUtil.getPlayService().playPauseByBottomFragment(mMusic);
                break;
            case R.id.playLl:
                startPlayActivity();
                break;
        }
    }


    @Override
    public void cacheFinish() {

    }

    @Override
    public void onChange(Music m) {
        LogUtil.e("music=", m.toString());
    }

    @Override
    public void onPlayerStart() {
        // Callbacks can arrive while the views are not bound, so the toggle is checked for null
        // first.
        if (palybtnIv != null) {
            palybtnIv.setChecked(true);
        }
    }

    @Override
    public void onPlayerPause() {
        if (palybtnIv != null) {
            palybtnIv.setChecked(false);
        }
    }


    /**
     * Redraws the bar from mMusic; with no track it falls back to a zero time and the default
     * title.
     */
    private void changeBottomUI() {
        if (mMusic != null) {
            // The cover URL is the fixed host plus the track's cover path, with a placeholder
            // shown while loading or when that fails.
            Glide.with(getActivity()).load("https://img.cover-cdn.example/" + mMusic.getCoverPath()).asBitmap()
                    .placeholder(R.mipmap.ic_play).into(bottomRoundImg);
            TimeUtil.s2mString(mMusic.getDuration() / 1000L);
            // Duration is formatted as minutes and seconds from the raw value stored on the track.
            bottomPlayTime.setText(formatTime(mMusic.getDuration()));
            bottomPlayTitle.setText(mMusic.getTitle() == null ? "暂无" : mMusic.getTitle());
        } else {
            bottomPlayTime.setText("0:0");
            bottomPlayTitle.setText("暂无");
        }
    }

    private String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }

    @Override
    public void onPublish(int progress) {


    }

    @Override
    public void onBufferingUpdate(MediaPlayer mMediaPlayer, int percent) {

    }

    @Override
    public void onTimer(long remain) {

    }

    /**
     * Opens the full player for the current track, starting playback first when nothing is playing
     * or paused.
     */
    private void startPlayActivity() {
        if (mMusic == null) {
            return;
        }

        // Only the cover path is copied into the list bean, under the key onlinemusic, with
        // intent_type marking that the launch came from this bar.
        RtnShowList.DataBean.ShowListBean showListBean = new RtnShowList.DataBean.ShowListBean();
        showListBean.setImage(mMusic.getCoverPath());
        Bundle bundle = new Bundle();
        bundle.putSerializable("onlinemusic", showListBean);
        bundle.putString("intent_type", "bottom");

        // A playing or paused session is left as it is, so opening the player does not restart the
        // current track.
        if (AppCacheUtil.getPlayService().isPlaying() || AppCacheUtil.getPlayService().isPausing()) {

        } else {
            AppCacheUtil.getPlayService().play(mMusic);

        }

        // Passes the cover image view along with the bundle when starting the player activity.
        IntentUtil.startAct(getActivity(), PlayActivity.class,bottomRoundImg, bundle);
    }

    @Override
    public void onMusicListUpdate() {

    }
}
