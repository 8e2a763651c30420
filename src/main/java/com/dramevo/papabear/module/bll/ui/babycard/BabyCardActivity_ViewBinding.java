/*
 * Connects BabyCardActivity's annotated fields to views from the layout and routes clicks on
 * downloadTv and upLevelTv to its onViewClicked. unbind undoes all of this and can run only once.
 */
package com.dramevo.papabear.module.bll.ui.babycard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class BabyCardActivity_ViewBinding implements Unbinder {
  private BabyCardActivity target;

  /**
   * Kept so unbind can remove the click listener from the downloadTv view; view2131297492 does the
   * same for upLevelTv.
   */
  private View view2131296669;

  private View view2131297492;

  @UiThread
  public BabyCardActivity_ViewBinding(BabyCardActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyCardActivity_ViewBinding(final BabyCardActivity target, View source) {
    this.target = target;

    View view;
    target.babyCardImg = Utils.findRequiredViewAsType(source, R.id.babyCardImg, "field 'babyCardImg'", ImageView.class);
    // findRequiredView throws if the layout lacks the id, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.downloadTv, "field 'downloadTv' and method 'onViewClicked'");
    target.downloadTv = Utils.castView(view, R.id.downloadTv, "field 'downloadTv'", TextView.class);
    view2131296669 = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upLevelTv, "field 'upLevelTv' and method 'onViewClicked'");
    target.upLevelTv = Utils.castView(view, R.id.upLevelTv, "field 'upLevelTv'", TextView.class);
    view2131297492 = view;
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
    BabyCardActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.babyCardImg = null;
    target.downloadTv = null;
    target.upLevelTv = null;

    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
  }
}
