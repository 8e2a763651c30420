/*
 * Binds the views of a MorningAndSleepPlayActivity layout (player controls, progress bar,
 * comments, banner and more) to 44 activity fields. It also sends clicks on 18 of those views to
 * the activity's single onViewClicked method. The constructor finds each view by id under source,
 * checks its type, and assigns it to target, in the order the fields are listed. Each clickable
 * view is also kept in one of the 18 private view fields. unbind clears the 44 activity fields and
 * detaches the 18 listeners, and it may run only once. Both the constructor and unbind are meant
 * for the UI thread, and the constructor needs the activity's content already in its window.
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

import pl.droidsonroids.gif.GifImageView;

public class MorningAndSleepPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it, and that null is how a repeated unbind is detected.
   */
  private MorningAndSleepPlayActivity target;

  /**
   * These 18 fields each keep one clickable view so that unbind can detach its listener; the
   * numbers in the names are used as they stand and match nothing computed here.
   */
  private View view2131296577;

  private View view2131297278;

  private View view2131296580;

  private View view2131296665;

  private View view2131296586;

  private View view2131297397;

  private View view2131296645;

  private View view2131296847;

  private View view2131296852;

  private View view2131296850;

  private View view2131296848;

  private View view2131297289;

  private View view2131297203;

  private View view2131296513;

  private View view2131296587;

  private View view2131297403;

  private View view2131296941;

  private View view2131297269;

  @UiThread
  public MorningAndSleepPlayActivity_ViewBinding(MorningAndSleepPlayActivity target) {
    // Looks views up from the window's decor view, so each id must be somewhere in the activity's
    // window; if the content view is not yet set, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningAndSleepPlayActivity_ViewBinding(final MorningAndSleepPlayActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run top to bottom, and the first missing id or wrong type throws
    // IllegalStateException. Fields assigned before that point stay set on target, and no binding
    // object is returned to unbind them.
    target.playBgImg = Utils.findRequiredViewAsType(source, R.id.playBgImg, "field 'playBgImg'", ImageView.class);
    // The description names both the field and the method, so an error for a missing closeIv says
    // that the click handler could not be attached either.
    view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
    view2131296577 = view;
    // Every click listener in this class forwards to the same onViewClicked, which receives the
    // tapped view as p0 and has to branch on it. The debouncing base class ignores a click that
    // arrives before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioNameTv = Utils.findRequiredViewAsType(source, R.id.audioNameTv, "field 'audioNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareImg, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.shareImg, "field 'shareImg'", ImageView.class);
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.titleRl, "field 'titleRl'", RelativeLayout.class);
    target.playImg = Utils.findRequiredViewAsType(source, R.id.playImg, "field 'playImg'", MySimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.collectLl, "field 'collectLl' and method 'onViewClicked'");
    // castView throws if collectLl is not an ImageView, so the layout's view type and the field's
    // declared type must change together.
    target.collectLl = Utils.castView(view, R.id.collectLl, "field 'collectLl'", ImageView.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downLoadMusicImg, "field 'downLoadMusicImg' and method 'onViewClicked'");
    target.downLoadMusicImg = Utils.castView(view, R.id.downLoadMusicImg, "field 'downLoadMusicImg'", ImageView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.doloadPb = Utils.findRequiredViewAsType(source, R.id.doloadPb, "field 'doloadPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.commentImg, "field 'commentImg' and method 'onViewClicked'");
    target.commentImg = Utils.castView(view, R.id.commentImg, "field 'commentImg'", ImageView.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeImg, "field 'timeImg' and method 'onViewClicked'");
    target.timeImg = Utils.castView(view, R.id.timeImg, "field 'timeImg'", ImageView.class);
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailsTv, "field 'detailsTv' and method 'onViewClicked'");
    target.detailsTv = Utils.castView(view, R.id.detailsTv, "field 'detailsTv'", ImageView.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.robatImg = Utils.findRequiredViewAsType(source, R.id.robatImg, "field 'robatImg'", ImageView.class);
    // The id tv_current_time is written in snake case while the field is tvCurrentTime; error
    // messages quote the field name, not the id.
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    // sbProgress is only found and cast; no listener is attached here, so seek changes are not
    // routed through this binding.
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'onViewClicked'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivPrev' and method 'onViewClicked'");
    target.ivPrev = Utils.castView(view, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For example, a tap on iv_play calls target.onViewClicked with the ivPlay view as p0. A
    // second tap before that click has been handled is dropped, so the handler runs once.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPlayListImg, "field 'showPlayListImg' and method 'onViewClicked'");
    target.showPlayListImg = Utils.castView(view, R.id.showPlayListImg, "field 'showPlayListImg'", ImageView.class);
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are plain field bindings with no listener, so none of them has a private
    // field or an entry in the listener part of unbind.
    target.playBottomLl = Utils.findRequiredViewAsType(source, R.id.playBottomLl, "field 'playBottomLl'", LinearLayout.class);
    target.playBgLl = Utils.findRequiredViewAsType(source, R.id.playBgLl, "field 'playBgLl'", LinearLayout.class);
    target.loadPb = Utils.findRequiredViewAsType(source, R.id.loadPb, "field 'loadPb'", ProgressBar.class);
    target.settingImg = Utils.findRequiredViewAsType(source, R.id.settingImg, "field 'settingImg'", ImageView.class);
    // robatLl takes clicks while robatImg above is only bound, so taps on the image reach
    // onViewClicked only if it lies inside robatLl and does not consume the touch itself.
    view = Utils.findRequiredView(source, R.id.robatLl, "field 'robatLl' and method 'onViewClicked'");
    target.robatLl = Utils.castView(view, R.id.robatLl, "field 'robatLl'", LinearLayout.class);
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icPlayListMoreImg = Utils.findRequiredViewAsType(source, R.id.icPlayListMoreImg, "field 'icPlayListMoreImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buyServicesImg, "field 'buyServicesImg' and method 'onViewClicked'");
    target.buyServicesImg = Utils.castView(view, R.id.buyServicesImg, "field 'buyServicesImg'", ImageView.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.commentRv, "field 'commentRv'", RecyclerView.class);
    // commentLl and titleCommentLl further down are separate clickable views; both forward to the
    // same handler, which is where they must be told apart.
    view = Utils.findRequiredView(source, R.id.commentLl, "field 'commentLl' and method 'onViewClicked'");
    target.commentLl = Utils.castView(view, R.id.commentLl, "field 'commentLl'", LinearLayout.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scrollView and the two title comment views are bound only for access; none gets a listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.titleCommentRl = Utils.findRequiredViewAsType(source, R.id.titleCommentRl, "field 'titleCommentRl'", RelativeLayout.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.commentNumTv, "field 'commentNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleCommentLl, "field 'titleCommentLl' and method 'onViewClicked'");
    target.titleCommentLl = Utils.castView(view, R.id.titleCommentLl, "field 'titleCommentLl'", LinearLayout.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookMoreTv, "field 'lookMoreTv' and method 'onViewClicked'");
    target.lookMoreTv = Utils.castView(view, R.id.lookMoreTv, "field 'lookMoreTv'", TextView.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gif is found and cast to GifImageView like the other views; a layout that uses a plain
    // ImageView at this id makes the cast throw.
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", GifImageView.class);
    target.controllerLl = Utils.findRequiredViewAsType(source, R.id.controllerLl, "field 'controllerLl'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.roundLl = Utils.findRequiredViewAsType(source, R.id.roundLl, "field 'roundLl'", LinearLayout.class);
    target.rootViewCl = Utils.findRequiredViewAsType(source, R.id.rootViewCl, "field 'rootViewCl'", ConstraintLayout.class);
    target.sunImg = Utils.findRequiredViewAsType(source, R.id.sunImg, "field 'sunImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setLl, "field 'setLl' and method 'onViewClicked'");
    target.setLl = Utils.castView(view, R.id.setLl, "field 'setLl'", LinearLayout.class);
    view2131297269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recommendRv is the last binding; it is reached only if all 43 earlier lookups succeeded.
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommendRv, "field 'recommendRv'", BannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningAndSleepPlayActivity target = this.target;
    // Throws when unbind has already run, so callers must call it exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that even if a later step throws, the binding is already marked as spent.
    this.target = null;

    // Sets all 44 activity view fields to null. Activity code that runs after unbind, such as a
    // late playback or progress callback, would see null here.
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
    target.robatImg = null;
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
    target.settingImg = null;
    target.robatLl = null;
    target.icPlayListMoreImg = null;
    target.buyServicesImg = null;
    target.commentRv = null;
    target.commentLl = null;
    target.scrollView = null;
    target.titleCommentRl = null;
    target.commentNumTv = null;
    target.titleCommentLl = null;
    target.lookMoreTv = null;
    target.gif = null;
    target.controllerLl = null;
    target.tv1 = null;
    target.tv2 = null;
    target.roundLl = null;
    target.rootViewCl = null;
    target.sunImg = null;
    target.setLl = null;
    target.recommendRv = null;

    // Each listener is removed before its field is cleared, which drops the anonymous listener
    // that holds target. None of these 18 fields can be null here, because a binding only exists
    // if the constructor assigned every one of them.
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131297269.setOnClickListener(null);
    view2131297269 = null;
  }
}
