/*
 * Binds TimeingAdapter.ViewHolder fields: the constructor looks up timeTv and chooseImg in the row
 * view and fails if either is missing or has the wrong type, and unbind clears both.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class TimeingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeingAdapter.ViewHolder target;

  @UiThread
  public TimeingAdapter$ViewHolder_ViewBinding(TimeingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.chooseImg = Utils.findRequiredViewAsType(source, R.id.chooseImg, "field 'chooseImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeingAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.chooseImg = null;
  }
}
