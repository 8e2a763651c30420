/*
 * Wires MyExponentActivity to its layout: three display fields are assigned from views found by
 * id, and four clickable rows get listeners that forward to onViewClicked. Each clickable view is
 * kept in its own field so unbind can detach its listener. unbind then nulls every reference and
 * refuses to run twice.
 */
package com.dramevo.papabear.module.bll.ui.mycuriosityexponent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.SignSeekBar;

public class MyExponentActivity_ViewBinding implements Unbinder {
  private MyExponentActivity target;

  /**
   * Holds the gotoAskRl view so unbind can remove its click listener; the next three fields do the
   * same for listenRl, gotoUseRl and gotoOpenDoorRl.
   */
  private View view2131296743;

  private View view2131296905;

  private View view2131296746;

  private View view2131296744;

  /**
   * Uses the window's decor view as the root to search, so views anywhere in the activity's
   * content can be found.
   */
  @UiThread
  public MyExponentActivity_ViewBinding(MyExponentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExponentActivity_ViewBinding(final MyExponentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, with the field name in
    // the message.
    target.ssb = Utils.findRequiredViewAsType(source, R.id.ssb, "field 'ssb'", SignSeekBar.class);
    target.currentLevelTv = Utils.findRequiredViewAsType(source, R.id.currentLevelTv, "field 'currentLevelTv'", TextView.class);
    target.nextLevelTv = Utils.findRequiredViewAsType(source, R.id.nextLevelTv, "field 'nextLevelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotoAskRl, "method 'onViewClicked'");
    view2131296743 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then passes the
    // clicked view to onViewClicked, whose id picks the switch case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.listenRl, "method 'onViewClicked'");
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoUseRl, "method 'onViewClicked'");
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoOpenDoorRl, "method 'onViewClicked'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExponentActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssb = null;
    target.currentLevelTv = null;
    target.nextLevelTv = null;

    // Listeners are removed before the fields are nulled, so the rows stop calling into the
    // activity once unbound.
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
  }
}
