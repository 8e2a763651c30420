/*
 * Binds the sleep-time activity's views from its window: each required view is found by id and
 * cast into the activity's field, and the three clickable views pass their clicks to onViewClicked
 * through a debouncing listener. unbind reverses this once by nulling the fields and removing the
 * listeners; a second call throws IllegalStateException.
 */
package com.dramevo.papabear.module.bll.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.ToggleButton;

public class SettingSleepTimeActivity_ViewBinding implements Unbinder {
  private SettingSleepTimeActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131297019;
  private View view2131297217;
  private View view2131296521;

  @UiThread
  public SettingSleepTimeActivity_ViewBinding(SettingSleepTimeActivity target) {
    // Searches from the decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingSleepTimeActivity_ViewBinding(final SettingSleepTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.nameEdit, "field 'nameEdit' and method 'onViewClicked'");
    target.nameEdit = Utils.castView(view, R.id.nameEdit, "field 'nameEdit'", TextView.class);
    view2131297019 = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancleBtn, "field 'cancleBtn' and method 'onViewClicked'");
    target.cancleBtn = Utils.castView(view, R.id.cancleBtn, "field 'cancleBtn'", Button.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout and the toggle take no clicks here, so they are only looked up and cast.
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.timeLl, "field 'timeLl'", LinearLayout.class);
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggleBtn, "field 'toggleBtn'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSleepTimeActivity target = this.target;
    // target also serves as the bound flag: it is null only after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.saveBtn = null;
    target.cancleBtn = null;
    target.timeLl = null;
    target.toggleBtn = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
