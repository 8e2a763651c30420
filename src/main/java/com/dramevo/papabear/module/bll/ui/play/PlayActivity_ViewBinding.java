/*
 * Connects the play screen's layout to its activity: it looks up each required view, stores it in
 * the matching activity field, and gives the clickable ones a listener. It works as a pair of
 * calls. The constructor does all lookups and listener setup in one pass, and unbind() undoes both
 * exactly once. Every click listener sends the clicked view to the activity's single onViewClicked
 * method. The private View fields keep the clickable views so unbind() can detach their listeners
 * after the activity fields have been nulled.
 */
package com.dramevo.papabear.module.bll.ui.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.MySimpleDraweeView;
import com.dramevo.papabear.common.view.ObservableScrollView;
import com.dramevo.papabear.module.bll.view.lbannerview.BannerView;

public class PlayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; null means the bindings have already been
   * cleared.
   */
  private PlayActivity target;

  /**
   * Kept only so unbind() can remove click listeners without reading the activity's fields, which
   * are nulled first. commentImgView has no activity field at all, so this is its only reference.
   */
  private View ivPrevView;
  private View ivPlayView;
  private View ivNextView;
  private View closeIvView;
  private View ivModeView;
  private View showPlayListImgView;
  private View downLoadMusicImgView;
  private View collectLlView;
  private View shareImgView;
  private View timeImgView;
  private View settingImgView;
  private View buyServicesImgView;
  private View robatLlView;
  private View detailsTvView;
  private View commentLlView;
  private View titleCommentLlView;
  private View lookMoreTvView;
  private View commentImgView;

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise each required lookup finds nothing and fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between finding it, casting it, storing it
    // and attaching its listener.
    View view;
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.titleRl, "field 'titleRl'", RelativeLayout.class);
    target.playImg = Utils.findRequiredViewAsType(source, R.id.playImg, "field 'playImg'", MySimpleDraweeView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    // Clickable views are found untyped first so one reference can serve both the typed activity
    // field and the listener. The description names both the field and the method so an error
    // reports both.
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivPrev' and method 'onViewClicked'");
    target.ivPrev = Utils.castView(view, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    ivPrevView = view;
    // ButterKnife's DebouncingOnClickListener instances share one enabled flag. A second tap on
    // any of these views before the main thread re-enables clicks is dropped, which stops double
    // taps on, say, play and next from both firing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClicked with the tapped view, so that method
        // has to tell the buttons apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or updated by the activity are bound by type in one call and get no
    // listener.
    target.playBottomLl = Utils.findRequiredViewAsType(source, R.id.playBottomLl, "field 'playBottomLl'", LinearLayout.class);
    target.audioNameTv = Utils.findRequiredViewAsType(source, R.id.audioNameTv, "field 'audioNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.playBgLl = Utils.findRequiredViewAsType(source, R.id.playBgLl, "field 'playBgLl'", LinearLayout.class);
    target.playBgImg = Utils.findRequiredViewAsType(source, R.id.playBgImg, "field 'playBgImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'iv_mode' and method 'onViewClicked'");
    target.iv_mode = Utils.castView(view, R.id.iv_mode, "field 'iv_mode'", ImageView.class);
    ivModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPlayListImg, "field 'showPlayListImg' and method 'onViewClicked'");
    target.showPlayListImg = Utils.castView(view, R.id.showPlayListImg, "field 'showPlayListImg'", ImageView.class);
    showPlayListImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downLoadMusicImg, "field 'downLoadMusicImg' and method 'onViewClicked'");
    target.downLoadMusicImg = Utils.castView(view, R.id.downLoadMusicImg, "field 'downLoadMusicImg'", ImageView.class);
    downLoadMusicImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectLl, "field 'collectLl' and method 'onViewClicked'");
    target.collectLl = Utils.castView(view, R.id.collectLl, "field 'collectLl'", ImageView.class);
    collectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImg, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.shareImg, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeImg, "field 'timeImg' and method 'onViewClicked'");
    target.timeImg = Utils.castView(view, R.id.timeImg, "field 'timeImg'", ImageView.class);
    timeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both progress bars are bound by type only; nothing here changes their visibility or
    // progress.
    target.doloadPb = Utils.findRequiredViewAsType(source, R.id.doloadPb, "field 'doloadPb'", ProgressBar.class);
    target.loadPb = Utils.findRequiredViewAsType(source, R.id.loadPb, "field 'loadPb'", ProgressBar.class);
    target.roundLl = Utils.findRequiredViewAsType(source, R.id.roundLl, "field 'roundLl'", LinearLayout.class);
    target.rootViewCl = Utils.findRequiredViewAsType(source, R.id.rootViewCl, "field 'rootViewCl'", ConstraintLayout.class);
    target.sunImg = Utils.findRequiredViewAsType(source, R.id.sunImg, "field 'sunImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.settingImg, "field 'settingImg' and method 'onViewClicked'");
    target.settingImg = Utils.castView(view, R.id.settingImg, "field 'settingImg'", ImageView.class);
    settingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyServicesImg, "field 'buyServicesImg' and method 'onViewClicked'");
    target.buyServicesImg = Utils.castView(view, R.id.buyServicesImg, "field 'buyServicesImg'", ImageView.class);
    buyServicesImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.robatLl, "field 'robatLl' and method 'onViewClicked'");
    target.robatLl = Utils.castView(view, R.id.robatLl, "field 'robatLl'", LinearLayout.class);
    robatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icPlayListMoreImg = Utils.findRequiredViewAsType(source, R.id.icPlayListMoreImg, "field 'icPlayListMoreImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detailsTv, "field 'detailsTv' and method 'onViewClicked'");
    target.detailsTv = Utils.castView(view, R.id.detailsTv, "field 'detailsTv'", ImageView.class);
    detailsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.robatImg = Utils.findRequiredViewAsType(source, R.id.robatImg, "field 'robatImg'", ImageView.class);
    target.detailsLl = Utils.findRequiredViewAsType(source, R.id.detailsLl, "field 'detailsLl'", LinearLayout.class);
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.commentRv, "field 'commentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commentLl, "field 'commentLl' and method 'onViewClicked'");
    target.commentLl = Utils.castView(view, R.id.commentLl, "field 'commentLl'", LinearLayout.class);
    commentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.titleCommentRl = Utils.findRequiredViewAsType(source, R.id.titleCommentRl, "field 'titleCommentRl'", RelativeLayout.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.commentNumTv, "field 'commentNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleCommentLl, "field 'titleCommentLl' and method 'onViewClicked'");
    target.titleCommentLl = Utils.castView(view, R.id.titleCommentLl, "field 'titleCommentLl'", LinearLayout.class);
    titleCommentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookMoreTv, "field 'lookMoreTv' and method 'onViewClicked'");
    target.lookMoreTv = Utils.castView(view, R.id.lookMoreTv, "field 'lookMoreTv'", TextView.class);
    lookMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as the custom BannerView, so the layout element with this id must be that class or a
    // subclass, or binding fails.
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommendRv, "field 'recommendRv'", BannerView.class);
    // Only a click listener is bound for this view; the activity gets no field for it, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.commentImg, "method 'onViewClicked'");
    commentImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound. It may be called only once, and subclasses
   * overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayActivity target = this.target;
    // A second call, or a call on an already cleared binding, fails here instead of throwing a
    // NullPointerException on the views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    // Drops the activity's references to its views; any activity code that runs after this sees
    // null in these fields.
    target.titleRl = null;
    target.playImg = null;
    target.tvCurrentTime = null;
    target.sbProgress = null;
    target.tvTotalTime = null;
    target.ivPrev = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.playBottomLl = null;
    target.audioNameTv = null;
    target.closeIv = null;
    target.playBgLl = null;
    target.playBgImg = null;
    target.iv_mode = null;
    target.showPlayListImg = null;
    target.downLoadMusicImg = null;
    target.collectLl = null;
    target.shareImg = null;
    target.timeImg = null;
    target.doloadPb = null;
    target.loadPb = null;
    target.roundLl = null;
    target.rootViewCl = null;
    target.sunImg = null;
    target.settingImg = null;
    target.buyServicesImg = null;
    target.robatLl = null;
    target.icPlayListMoreImg = null;
    target.detailsTv = null;
    target.robatImg = null;
    target.detailsLl = null;
    target.commentRv = null;
    target.commentLl = null;
    target.scrollView = null;
    target.titleCommentRl = null;
    target.commentNumTv = null;
    target.titleCommentLl = null;
    target.lookMoreTv = null;
    target.recommendRv = null;

    // The anonymous listeners capture the activity, so removing them breaks the path from each
    // still-attached view back to the activity.
    ivPrevView.setOnClickListener(null);
    ivPrevView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    ivModeView.setOnClickListener(null);
    ivModeView = null;
    showPlayListImgView.setOnClickListener(null);
    showPlayListImgView = null;
    downLoadMusicImgView.setOnClickListener(null);
    downLoadMusicImgView = null;
    collectLlView.setOnClickListener(null);
    collectLlView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    timeImgView.setOnClickListener(null);
    timeImgView = null;
    settingImgView.setOnClickListener(null);
    settingImgView = null;
    buyServicesImgView.setOnClickListener(null);
    buyServicesImgView = null;
    robatLlView.setOnClickListener(null);
    robatLlView = null;
    detailsTvView.setOnClickListener(null);
    detailsTvView = null;
    commentLlView.setOnClickListener(null);
    commentLlView = null;
    titleCommentLlView.setOnClickListener(null);
    titleCommentLlView = null;
    lookMoreTvView.setOnClickListener(null);
    lookMoreTvView = null;
    commentImgView.setOnClickListener(null);
    commentImgView = null;
  }
}
