/*
 * Binds contentEdit, recyclerView and submitBtn of SubmitContentActivity from source. submitBtn
 * clicks go to onViewClicked through a DebouncingOnClickListener, which drops extra clicks that
 * arrive in quick succession. The button view is kept in submitBtnView so unbind can detach that
 * listener. unbind clears the target and its fields, and throws if it is called twice.
 */
package com.dramevo.papabear.module.bll.ui.sciencelesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class SubmitContentActivity_ViewBinding implements Unbinder {
  private SubmitContentActivity target;

  private View submitBtnView;

  @UiThread
  public SubmitContentActivity_ViewBinding(SubmitContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitContentActivity_ViewBinding(final SubmitContentActivity target, View source) {
    this.target = target;

    View view;
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and the method, so an error for a missing view covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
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
    SubmitContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEdit = null;
    target.recyclerView = null;
    target.submitBtn = null;

    // Removing the listener keeps the button from holding a reference to the activity, through the
    // anonymous listener, after unbinding.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
