/*
 * Binds the chat screen's six views from a root view onto AskXbbListActivity's fields, and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor takes any root view. unbind may run only once per binding.
 */
package com.dramevo.papabear.module.bll.ui.askxbb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.ptr.PullToRefreshLayout;

import com.dramevo.papabear.R;
import com.dramevo.papabear.module.bll.chat.view.ChatView;

public class AskXbbListActivity_ViewBinding implements Unbinder {
  private AskXbbListActivity target;

  @UiThread
  public AskXbbListActivity_ViewBinding(AskXbbListActivity target) {
    // Uses the activity's whole window as the search root, so every bound id must exist somewhere
    // in its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskXbbListActivity_ViewBinding(AskXbbListActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the requested class;
    // the quoted field name only labels that error.
    target.mChatView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'mChatView'", ChatView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.center_text = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'center_text'", TextView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.msg_list = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msg_list'", MessageList.class);
    target.chatInputView = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'chatInputView'", ChatInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskXbbListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatView = null;
    target.toolbar = null;
    target.center_text = null;
    target.pullToRefreshLayout = null;
    target.msg_list = null;
    target.chatInputView = null;
  }
}
