/*
 * Binds nineteen views of the home fragment's layout to its fields and gives twelve of them click
 * handling, every one forwarding to the fragment's single onViewClicked method. Those twelve
 * clickable views are also kept in private fields here, because unbind must still reach them after
 * the fragment's references are cleared in order to detach their listeners. Construction runs on
 * the UI thread against the inflated layout, and unbind may run only once; any missing id or wrong
 * view type makes the constructor throw.
 */
package com.dramevo.papabear.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.MyRecyclerView;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * One field per clickable view, holding the raw View so unbind can remove its listener
   * independently of the fragment's field.
   */
  private View headPicRivView;
  private View openDoorImgView;
  private View sayMornigImgView;
  private View sleepImgView;
  private View moreIvView;
  private View plaseLoginTvView;
  private View playImgView;
  private View everyThreeAskImgView;
  private View youAskMeAnswerImgView;
  private View robotImgView;
  private View siginLogImgView;
  private View wdjxMoreTvView;

  /**
   * The target parameter is final because each anonymous click listener below captures it.
   */
  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    // Views bound without a click handler use the typed lookup directly; it throws if the id is
    // absent or the view is not of the given class.
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommendRv, "field 'recommendRv'", MyRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    // Scratch variable reused for each clickable view in turn; its value is copied into the
    // matching private field before being reassigned.
    View view;
    // Clickable views are fetched untyped first so the same View can be stored for unbind, then
    // cast for the fragment field.
    view = Utils.findRequiredView(source, R.id.headPicRiv, "field 'headPicRiv' and method 'onViewClicked'");
    target.headPicRiv = Utils.castView(view, R.id.headPicRiv, "field 'headPicRiv'", ImageView.class);
    headPicRivView = view;
    // The debouncing listener ignores clicks on any debounced view until the current click has
    // been processed on the main thread, so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view, so it has to tell the twelve sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    // openDoorImg is cast to the SVGA player's SVGAImageView, not a plain ImageView.
    view = Utils.findRequiredView(source, R.id.openDoorImg, "field 'openDoorImg' and method 'onViewClicked'");
    target.openDoorImg = Utils.castView(view, R.id.openDoorImg, "field 'openDoorImg'", SVGAImageView.class);
    openDoorImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sayMornigImg, "field 'sayMornigImg' and method 'onViewClicked'");
    target.sayMornigImg = Utils.castView(view, R.id.sayMornigImg, "field 'sayMornigImg'", ImageView.class);
    sayMornigImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleepImg, "field 'sleepImg' and method 'onViewClicked'");
    target.sleepImg = Utils.castView(view, R.id.sleepImg, "field 'sleepImg'", ImageView.class);
    sleepImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // userNameTv is display-only: it gets no listener and no private field here.
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    // moreIv must be a TextView in the layout; the cast fails otherwise.
    view = Utils.findRequiredView(source, R.id.moreIv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.moreIv, "field 'moreIv'", TextView.class);
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plaseLoginTv, "field 'plaseLoginTv' and method 'onViewClicked'");
    target.plaseLoginTv = Utils.castView(view, R.id.plaseLoginTv, "field 'plaseLoginTv'", TextView.class);
    plaseLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playImg, "field 'playImg' and method 'onViewClicked'");
    target.playImg = Utils.castView(view, R.id.playImg, "field 'playImg'", ImageView.class);
    playImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.everyThreeAskImg, "field 'everyThreeAskImg' and method 'onViewClicked'");
    target.everyThreeAskImg = Utils.castView(view, R.id.everyThreeAskImg, "field 'everyThreeAskImg'", ImageView.class);
    everyThreeAskImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youAskMeAnswerImg, "field 'youAskMeAnswerImg' and method 'onViewClicked'");
    target.youAskMeAnswerImg = Utils.castView(view, R.id.youAskMeAnswerImg, "field 'youAskMeAnswerImg'", ImageView.class);
    youAskMeAnswerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.robotImg, "field 'robotImg' and method 'onViewClicked'");
    target.robotImg = Utils.castView(view, R.id.robotImg, "field 'robotImg'", ImageView.class);
    robotImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siginLogImg, "field 'siginLogImg' and method 'onViewClicked'");
    target.siginLogImg = Utils.castView(view, R.id.siginLogImg, "field 'siginLogImg'", ImageView.class);
    siginLogImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wdjxRv is bound as a plain RecyclerView, whereas recommendRv is bound as MyRecyclerView.
    target.wdjxRv = Utils.findRequiredViewAsType(source, R.id.wdjxRv, "field 'wdjxRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wdjxMoreTv, "field 'wdjxMoreTv' and method 'onViewClicked'");
    target.wdjxMoreTv = Utils.castView(view, R.id.wdjxMoreTv, "field 'wdjxMoreTv'", TextView.class);
    wdjxMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three views carry no click handling, so nothing for them is stored here.
    target.freeRv = Utils.findRequiredViewAsType(source, R.id.freeRv, "field 'freeRv'", RecyclerView.class);
    target.dongWuXzImg = Utils.findRequiredViewAsType(source, R.id.dongWuXzImg, "field 'dongWuXzImg'", ImageView.class);
    target.xbbNumTv = Utils.findRequiredViewAsType(source, R.id.xbbNumTv, "field 'xbbNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // Clearing target first makes any later unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field bound above is nulled so the fragment stops referencing the old view
    // tree.
    target.recommendRv = null;
    target.swipeRefresh = null;
    target.headPicRiv = null;
    target.openDoorImg = null;
    target.sayMornigImg = null;
    target.sleepImg = null;
    target.userNameTv = null;
    target.moreIv = null;
    target.plaseLoginTv = null;
    target.playImg = null;
    target.everyThreeAskImg = null;
    target.youAskMeAnswerImg = null;
    target.robotImg = null;
    target.siginLogImg = null;
    target.wdjxRv = null;
    target.wdjxMoreTv = null;
    target.freeRv = null;
    target.dongWuXzImg = null;
    target.xbbNumTv = null;

    // Listeners are removed before each stored view is dropped, so the views no longer hold
    // anonymous listeners that capture the fragment.
    headPicRivView.setOnClickListener(null);
    headPicRivView = null;
    openDoorImgView.setOnClickListener(null);
    openDoorImgView = null;
    sayMornigImgView.setOnClickListener(null);
    sayMornigImgView = null;
    sleepImgView.setOnClickListener(null);
    sleepImgView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
    plaseLoginTvView.setOnClickListener(null);
    plaseLoginTvView = null;
    playImgView.setOnClickListener(null);
    playImgView = null;
    everyThreeAskImgView.setOnClickListener(null);
    everyThreeAskImgView = null;
    youAskMeAnswerImgView.setOnClickListener(null);
    youAskMeAnswerImgView = null;
    robotImgView.setOnClickListener(null);
    robotImgView = null;
    siginLogImgView.setOnClickListener(null);
    siginLogImgView = null;
    wdjxMoreTvView.setOnClickListener(null);
    wdjxMoreTvView = null;
  }
}
