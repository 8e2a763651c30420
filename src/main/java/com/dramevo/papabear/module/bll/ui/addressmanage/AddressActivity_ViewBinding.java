/*
 * Binds AddressActivity's list, add button and empty layout from a root view, and routes the add
 * button's clicks to `onClick` through a debouncing listener. `unbind` reverses this: it clears
 * the fields and the listener, and it may run only once per binding.
 */
package com.dramevo.papabear.module.bll.ui.addressmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which also marks this binding as already cleared.
   */
  private AddressActivity target;

  /**
   * Kept only so `unbind` can remove the click listener from this button.
   */
  private View addAddressBtnView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw when the id is missing from the layout, and the quoted text
    // names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addAddressBtn, "field 'addAddressBtn' and method 'onClick'");
    target.addAddressBtn = Utils.castView(view, R.id.addAddressBtn, "field 'addAddressBtn'", Button.class);
    addAddressBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens only one add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second call throws, because `target` was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.addAddressBtn = null;
    target.ll_empty = null;

    // Detaching the listener drops the anonymous listener's hold on the activity.
    addAddressBtnView.setOnClickListener(null);
    addAddressBtnView = null;
  }
}
