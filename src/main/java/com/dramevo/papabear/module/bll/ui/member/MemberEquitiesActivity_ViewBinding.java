/*
 * Finds the view with id memberTv under a source view and stores it in the activity's memberTv
 * field. It also attaches a debouncing click listener that calls the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as the source. unbind clears the field and
 * the listener so neither keeps referring to the activity.
 */
package com.dramevo.papabear.module.bll.ui.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class MemberEquitiesActivity_ViewBinding implements Unbinder {
  private MemberEquitiesActivity target;

  private View memberView;

  @UiThread
  public MemberEquitiesActivity_ViewBinding(MemberEquitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberEquitiesActivity_ViewBinding(final MemberEquitiesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.memberTv, "field 'memberTv' and method 'onViewClicked'");
    target.memberTv = Utils.castView(view, R.id.memberTv, "field 'memberTv'", TextView.class);
    // The view is kept in a separate field because unbind nulls target.memberTv first and still
    // needs the view afterwards to detach the click listener.
    memberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberEquitiesActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberTv = null;

    memberView.setOnClickListener(null);
    memberView = null;
  }
}
