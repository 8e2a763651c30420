/*
 * Binds the views of a CommentActivity layout to the activity's fields and sends clicks on eight
 * of them to its single onViewClicked method; unbind later undoes both. The constructor looks up
 * each view by id under source, checks its type, and stores it on target. Views that also take
 * clicks are kept in private fields so that unbind can detach their listeners. Construction must
 * run on the UI thread once the activity's content is in its window. unbind may run only once,
 * because clearing target is also what marks the binding as spent.
 */
package com.dramevo.papabear.module.bll.ui.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.common.view.RippleSpreadView;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.view.CommnetRippleButton;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null, and that null is what a
   * second unbind call detects.
   */
  private CommentActivity target;

  /**
   * Each of these eight fields keeps one clickable view so unbind can remove its listener; the
   * numbers in the names are used as they stand.
   */
  private View view2131297164;

  private View view2131297319;

  private View view2131297313;

  private View view2131296484;

  private View view2131297163;

  private View view2131296853;

  private View view2131296603;

  private View view2131297433;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // window hierarchy; if the content view is not yet set, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent, so a missing view fails here at bind time rather than later as a
    // NullPointerException inside the activity.
    view = Utils.findRequiredView(source, R.id.recycleView, "field 'recycleView' and method 'onViewClicked'");
    // castView checks that the found view is a RecyclerView and throws IllegalStateException
    // naming the field if it is not.
    target.recycleView = Utils.castView(view, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view2131297164 = view;
    // All eight listeners call the same onViewClicked, so that method must tell the views apart by
    // p0, for example by its id. The debouncing listener drops a click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in a private
    // field, because unbind has no listener to remove from them.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.speakImg, "field 'speakImg' and method 'onViewClicked'");
    target.speakImg = Utils.castView(view, R.id.speakImg, "field 'speakImg'", ImageView.class);
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.snedTv, "field 'snedTv' and method 'onViewClicked'");
    target.snedTv = Utils.castView(view, R.id.snedTv, "field 'snedTv'", TextView.class);
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomRl, "field 'bottomRl' and method 'onViewClicked'");
    target.bottomRl = Utils.castView(view, R.id.bottomRl, "field 'bottomRl'", RelativeLayout.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn, rippleSpreadView and cancleTv take no listener here, so any touch handling for them is
    // not set up by this binding.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", CommnetRippleButton.class);
    target.rippleSpreadView = Utils.findRequiredViewAsType(source, R.id.rippleSpreadView, "field 'rippleSpreadView'", RippleSpreadView.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recordRl, "field 'recordRl' and method 'onViewClicked'");
    target.recordRl = Utils.castView(view, R.id.recordRl, "field 'recordRl'", RelativeLayout.class);
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianpanImg, "field 'jianpanImg' and method 'onViewClicked'");
    target.jianpanImg = Utils.castView(view, R.id.jianpanImg, "field 'jianpanImg'", ImageView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputRl = Utils.findRequiredViewAsType(source, R.id.inputRl, "field 'inputRl'", RelativeLayout.class);
    target.roundImg = Utils.findRequiredViewAsType(source, R.id.roundImg, "field 'roundImg'", RoundedImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.commentNumTv, "field 'commentNumTv'", TextView.class);
    target.clickLl = Utils.findRequiredViewAsType(source, R.id.clickLl, "field 'clickLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contentScrollView, "field 'contentScrollView' and method 'onViewClicked'");
    target.contentScrollView = Utils.castView(view, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // touchSpcakAb is bound only for its click: no activity field receives it, so its only
    // reference is view2131297433.
    view = Utils.findRequiredView(source, R.id.touchSpcakAb, "method 'onViewClicked'");
    view2131297433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind, or one after the constructor failed to return, finds target null and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so even an exception further down leaves the
    // binding marked as unbound.
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs after
    // unbind must not read them.
    target.recycleView = null;
    target.swipeRefresh = null;
    target.speakImg = null;
    target.contentEdit = null;
    target.snedTv = null;
    target.bottomRl = null;
    target.btn = null;
    target.rippleSpreadView = null;
    target.cancleTv = null;
    target.recordRl = null;
    target.jianpanImg = null;
    target.inputRl = null;
    target.roundImg = null;
    target.titleTv = null;
    target.contentTv = null;
    target.commentNumTv = null;
    target.clickLl = null;
    target.contentScrollView = null;

    // Removing each listener drops the anonymous object that holds target, so the retained views
    // no longer reach the activity. These fields are never null here, because a binding only
    // exists if the constructor set all eight.
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131297433.setOnClickListener(null);
    view2131297433 = null;
  }
}
