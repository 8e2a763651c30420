/*
 * Connects an activity's player screen layout to its view fields and click handling through the
 * Butter Knife binding library. The constructor looks up each view by resource id under a root
 * view, casts it and stores it in the target's field. Thirteen of those views also get a
 * debouncing click listener that sends the click to the target's onViewClicked with the clicked
 * view. unbind later clears every field and listener, so it must run once, after construction, on
 * the same binding instance.
 */
package com.dramevo.papabear.module.bll.ui.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
import com.dramevo.papabear.module.bll.view.lbannerview.BannerView;

/**
 * Created by the activity after its layout is set and kept until the activity calls unbind; each
 * instance binds exactly one target.
 */
public class NotificPlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private NotificPlayActivity target;

  /**
   * Each of these View fields keeps the raw clickable view so unbind can remove its listener even
   * after the target's typed field has been nulled.
   */
  private View closeIvView;

  private View shareImgView;

  private View collectLlView;

  private View downLoadMusicImgView;

  private View commentImgView;

  private View timeImgView;

  private View detailsTvView;

  private View ivModeView;

  private View ivPrevView;

  private View ivPlayView;

  private View ivNextView;

  private View showPlayListImgView;

  private View robatLlView;

  /**
   * Uses the window's decor view as the search root, so every bound id must be inflated somewhere
   * in the activity's window before this runs.
   */
  @UiThread
  public NotificPlayActivity_ViewBinding(NotificPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root that every id is searched under; the binding reads no state from
   * the target, it only writes fields to it.
   */
  @UiThread
  public NotificPlayActivity_ViewBinding(final NotificPlayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same reference serves the typed field, the stored
    // field and the listener attachment.
    View view;
    // A view that is only read by the activity is found and cast in one call; a missing id or a
    // wrong class stops construction with an exception whose message quotes the field description.
    target.playBgImg = Utils.findRequiredViewAsType(source, R.id.playBgImg, "field 'playBgImg'", ImageView.class);
    // Clickable views take two steps: find the raw view first so the same object can get a
    // listener, then cast it for the typed field.
    view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'onViewClicked'");
    // The cast fails with an exception if the layout element is not an ImageView, so changing the
    // layout type needs a matching change in the field type.
    target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
    // Saved here because unbind needs this exact view to clear its listener.
    closeIvView = view;
    // The debouncing listener drops a click that arrives too soon after an earlier one, so a quick
    // double tap on any bound button reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view, so onViewClicked must tell the buttons apart,
        // for example by their id.
        target.onViewClicked(v);
      }
    });
    // The lookups run in a fixed order, but none depends on another; if one id is missing,
    // construction stops and any later fields stay unset.
    target.audioNameTv = Utils.findRequiredViewAsType(source, R.id.audioNameTv, "field 'audioNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareImg, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.shareImg, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.titleRl, "field 'titleRl'", RelativeLayout.class);
    target.playImg = Utils.findRequiredViewAsType(source, R.id.playImg, "field 'playImg'", MySimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.collectLl, "field 'collectLl' and method 'onViewClicked'");
    target.collectLl = Utils.castView(view, R.id.collectLl, "field 'collectLl'", ImageView.class);
    collectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.downLoadMusicImg, "field 'downLoadMusicImg' and method 'onViewClicked'");
    target.downLoadMusicImg = Utils.castView(view, R.id.downLoadMusicImg, "field 'downLoadMusicImg'", ImageView.class);
    downLoadMusicImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The download progress bar is only looked up, not given a listener; the activity decides when
    // to show it.
    target.doloadPb = Utils.findRequiredViewAsType(source, R.id.doloadPb, "field 'doloadPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.commentImg, "field 'commentImg' and method 'onViewClicked'");
    target.commentImg = Utils.castView(view, R.id.commentImg, "field 'commentImg'", ImageView.class);
    commentImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeImg, "field 'timeImg' and method 'onViewClicked'");
    target.timeImg = Utils.castView(view, R.id.timeImg, "field 'timeImg'", ImageView.class);
    timeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailsTv, "field 'detailsTv' and method 'onViewClicked'");
    target.detailsTv = Utils.castView(view, R.id.detailsTv, "field 'detailsTv'", ImageView.class);
    detailsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Current time, seek bar and total time are bound as plain views with no listeners here, so
    // any seek handling is set up by the activity itself.
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'onViewClicked'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    ivModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivPrev' and method 'onViewClicked'");
    target.ivPrev = Utils.castView(view, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    ivPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPlayListImg, "field 'showPlayListImg' and method 'onViewClicked'");
    target.showPlayListImg = Utils.castView(view, R.id.showPlayListImg, "field 'showPlayListImg'", ImageView.class);
    showPlayListImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These layout containers are only looked up; no click listener is attached to them.
    target.playBottomLl = Utils.findRequiredViewAsType(source, R.id.playBottomLl, "field 'playBottomLl'", LinearLayout.class);
    target.playBgLl = Utils.findRequiredViewAsType(source, R.id.playBgLl, "field 'playBgLl'", LinearLayout.class);
    target.loadPb = Utils.findRequiredViewAsType(source, R.id.loadPb, "field 'loadPb'", ProgressBar.class);
    // The last clickable view follows the same pattern as the others, but its field is a
    // LinearLayout instead of an ImageView.
    view = Utils.findRequiredView(source, R.id.robatLl, "field 'robatLl' and method 'onViewClicked'");
    target.robatLl = Utils.castView(view, R.id.robatLl, "field 'robatLl'", LinearLayout.class);
    robatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining seven views are bound for reading or styling only and get no listener.
    target.icPlayListMoreImg = Utils.findRequiredViewAsType(source, R.id.icPlayListMoreImg, "field 'icPlayListMoreImg'", ImageView.class);
    target.listLl = Utils.findRequiredViewAsType(source, R.id.listLl, "field 'listLl'", RelativeLayout.class);
    target.roundLl = Utils.findRequiredViewAsType(source, R.id.roundLl, "field 'roundLl'", LinearLayout.class);
    target.rootViewCl = Utils.findRequiredViewAsType(source, R.id.rootViewCl, "field 'rootViewCl'", ConstraintLayout.class);
    target.sunImg = Utils.findRequiredViewAsType(source, R.id.sunImg, "field 'sunImg'", ImageView.class);
    target.titleCommentRl = Utils.findRequiredViewAsType(source, R.id.titleCommentRl, "field 'titleCommentRl'", RelativeLayout.class);
    target.buyServicesImg = Utils.findRequiredViewAsType(source, R.id.buyServicesImg, "field 'buyServicesImg'", ImageView.class);
    // Last lookup; once it returns, every field written here is non-null, which the activity can
    // rely on after construction.
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommendRv, "field 'recommendRv'", BannerView.class);
  }

  /**
   * Subclasses that override this must call the super method, as the annotation requires, so the
   * listeners and fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first, making any second call fail even if a
    // later step throws.
    NotificPlayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 32 bound fields on the activity so it no longer holds references to views from a
    // destroyed layout.
    target.playBgImg = null;
    target.closeIv = null;
    target.audioNameTv = null;
    target.shareImg = null;
    target.titleRl = null;
    target.playImg = null;
    target.collectLl = null;
    target.downLoadMusicImg = null;
    target.doloadPb = null;
    target.commentImg = null;
    target.timeImg = null;
    target.detailsTv = null;
    target.tvCurrentTime = null;
    target.sbProgress = null;
    target.tvTotalTime = null;
    target.ivMode = null;
    target.ivPrev = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.showPlayListImg = null;
    target.playBottomLl = null;
    target.playBgLl = null;
    target.loadPb = null;
    target.robatLl = null;
    target.icPlayListMoreImg = null;
    target.listLl = null;
    target.roundLl = null;
    target.rootViewCl = null;
    target.sunImg = null;
    target.titleCommentRl = null;
    target.buyServicesImg = null;
    target.recommendRv = null;

    // Each anonymous listener captured the final target, so clearing the listeners releases the
    // last references this binding keeps to the activity.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    collectLlView.setOnClickListener(null);
    collectLlView = null;
    downLoadMusicImgView.setOnClickListener(null);
    downLoadMusicImgView = null;
    commentImgView.setOnClickListener(null);
    commentImgView = null;
    timeImgView.setOnClickListener(null);
    timeImgView = null;
    detailsTvView.setOnClickListener(null);
    detailsTvView = null;
    ivModeView.setOnClickListener(null);
    ivModeView = null;
    ivPrevView.setOnClickListener(null);
    ivPrevView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    showPlayListImgView.setOnClickListener(null);
    showPlayListImgView = null;
    // After this the binding holds no views and no target, and only a new instance can bind again.
    robatLlView.setOnClickListener(null);
    robatLlView = null;
  }
}
