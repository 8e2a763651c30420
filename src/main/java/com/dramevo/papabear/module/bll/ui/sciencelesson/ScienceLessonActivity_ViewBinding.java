/*
 * Butter Knife binding for the lesson activation screen. The constructor assigns both text fields,
 * the confirm button and the background layout. It routes clicks on the button and the background
 * to the activity's onViewClicked, which tells them apart by view id. unbind clears all of these.
 */
package com.dramevo.papabear.module.bll.ui.sciencelesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class ScienceLessonActivity_ViewBinding implements Unbinder {
  private ScienceLessonActivity target;

  private View okBtnView;

  private View bgLlView;

  @UiThread
  public ScienceLessonActivity_ViewBinding(ScienceLessonActivity target) {
    // Without a source view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScienceLessonActivity_ViewBinding(final ScienceLessonActivity target, View source) {
    this.target = target;

    View view;
    target.xuliehaoEdit = Utils.findRequiredViewAsType(source, R.id.xuliehaoEdit, "field 'xuliehaoEdit'", EditText.class);
    target.jihuomaEdit = Utils.findRequiredViewAsType(source, R.id.jihuomaEdit, "field 'jihuomaEdit'", EditText.class);
    // The confirm button is kept in okBtnView so unbind can remove its click listener. Debouncing
    // drops rapid repeat taps, which would otherwise send the activation request more than once.
    view = Utils.findRequiredView(source, R.id.okBtn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.okBtn, "field 'okBtn'", Button.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The background layout gets the same handler as the button, and the id switch in
    // onViewClicked separates the two.
    view = Utils.findRequiredView(source, R.id.bgLl, "field 'bgLl' and method 'onViewClicked'");
    target.bgLl = Utils.castView(view, R.id.bgLl, "field 'bgLl'", LinearLayout.class);
    bgLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScienceLessonActivity target = this.target;
    // Once target has been nulled, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xuliehaoEdit = null;
    target.jihuomaEdit = null;
    target.okBtn = null;
    target.bgLl = null;

    // Both listeners are detached so the views no longer point at the activity after unbinding.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    bgLlView.setOnClickListener(null);
    bgLlView = null;
  }
}
