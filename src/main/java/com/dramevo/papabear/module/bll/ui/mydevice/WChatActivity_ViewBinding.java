/*
 * Fills a WChatActivity's recyclerView and btn fields from the view tree by id, checking each
 * view's type, and clears them in unbind(). No listeners are attached here, so unbind() only nulls
 * the two fields; a second call throws IllegalStateException.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.AudioRecordButton;

public class WChatActivity_ViewBinding implements Unbinder {
  private WChatActivity target;

  @UiThread
  public WChatActivity_ViewBinding(WChatActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WChatActivity_ViewBinding(WChatActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.recordButton, "field 'btn'", AudioRecordButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn = null;
  }
}
