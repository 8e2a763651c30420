/*
 * Binds a WChatDeviceUserActivity's nickname editor, member grid, nickname label and pencil icon
 * by id, casting each to its expected type and failing when a view is missing. unbind() nulls them
 * again. The activity sets the pencil's click handler itself, so no listener is attached or
 * removed here.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class WChatDeviceUserActivity_ViewBinding implements Unbinder {
  private WChatDeviceUserActivity target;

  @UiThread
  public WChatDeviceUserActivity_ViewBinding(WChatDeviceUserActivity target) {
    // Searches the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WChatDeviceUserActivity_ViewBinding(WChatDeviceUserActivity target, View source) {
    this.target = target;

    target.nickNameEdit = Utils.findRequiredViewAsType(source, R.id.nickNameEdit, "field 'nickNameEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_pencil = Utils.findRequiredViewAsType(source, R.id.iv_pencil, "field 'iv_pencil'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WChatDeviceUserActivity target = this.target;
    // unbind() works once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameEdit = null;
    target.recyclerView = null;
    target.tv_nickname = null;
    target.iv_pencil = null;
  }
}
