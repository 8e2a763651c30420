/*
 * Binds the FrameLayout with id container to ArtificialConfigNetActivity.container and clears it
 * in unbind(), which throws if called twice.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class ArtificialConfigNetActivity_ViewBinding implements Unbinder {
  private ArtificialConfigNetActivity target;

  @UiThread
  public ArtificialConfigNetActivity_ViewBinding(ArtificialConfigNetActivity target) {
    // Needs the activity's content to be in place, since the lookup starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtificialConfigNetActivity_ViewBinding(ArtificialConfigNetActivity target, View source) {
    this.target = target;

    // Throws naming "field 'container'" when the id is absent or the view is not a FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtificialConfigNetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
