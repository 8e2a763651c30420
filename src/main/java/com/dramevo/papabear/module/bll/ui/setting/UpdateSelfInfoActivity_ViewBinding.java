/*
 * Connects UpdateSelfInfoActivity to its layout. It looks up six views by id within a root view,
 * assigns five of them to the activity's fields and routes clicks on all six except usefinishTv to
 * onViewClicked. The constructor must run on the UI thread before the activity touches its fields.
 * unbind clears both the fields and the listeners and may be called only once.
 */
package com.dramevo.papabear.module.bll.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dramevo.papabear.R;

public class UpdateSelfInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private UpdateSelfInfoActivity target;

  /**
   * Each clickable view is held so that unbind can remove its listener. saveBtn and
   * addressManageLl are held only here, since the activity has no field for them.
   */
  private View view2131297217;

  private View view2131296762;

  private View view2131297019;

  private View view2131297276;

  private View view2131296307;

  private View view2131296475;

  @UiThread
  public UpdateSelfInfoActivity_ViewBinding(UpdateSelfInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSelfInfoActivity_ViewBinding(final UpdateSelfInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.headPicRiv, "field 'headPicRiv' and method 'onViewClicked'");
    target.headPicRiv = Utils.castView(view, R.id.headPicRiv, "field 'headPicRiv'", SimpleDraweeView.class);
    view2131296762 = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // cannot open two pickers or start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameEdit, "field 'nameEdit' and method 'onViewClicked'");
    target.nameEdit = Utils.castView(view, R.id.nameEdit, "field 'nameEdit'", TextView.class);
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sexTv, "field 'sexTv' and method 'onViewClicked'");
    target.sexTv = Utils.castView(view, R.id.sexTv, "field 'sexTv'", TextView.class);
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthdayTv, "field 'birthdayTv' and method 'onViewClicked'");
    target.birthdayTv = Utils.castView(view, R.id.birthdayTv, "field 'birthdayTv'", TextView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener, since it only shows or hides a hint.
    target.usefinishTv = Utils.findRequiredViewAsType(source, R.id.usefinishTv, "field 'usefinishTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'onViewClicked'");
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressManageLl, "method 'onViewClicked'");
    view2131296307 = view;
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
    UpdateSelfInfoActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPicRiv = null;
    target.nameEdit = null;
    target.sexTv = null;
    target.birthdayTv = null;
    target.usefinishTv = null;

    // Listeners are removed before the references are dropped, so views that outlive the activity
    // no longer call back into it.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
  }
}
