/*
 * Connects AddAddressActivity to its layout. It looks up six fields by ID and sends clicks on the
 * choose-address text and the save button to the activity's onClick. The two clicked views are
 * kept in fields so that unbind can remove their listeners and drop every reference. Calling
 * unbind a second time throws.
 */
package com.dramevo.papabear.module.bll.ui.addressmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Holds the choose-address view so unbind can detach its listener.
   */
  private View view2131296552;

  /**
   * Holds the save button view, also so unbind can detach its listener.
   */
  private View view2131297217;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    // The view is first found without a type, then cast for the field, and the same reference is
    // kept for the listener. The message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.chooseAddressTv, "field 'chooseAddressTv' and method 'onClick'");
    target.chooseAddressTv = Utils.castView(view, R.id.chooseAddressTv, "field 'chooseAddressTv'", TextView.class);
    view2131296552 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, then
    // forwards the clicked view to onClick, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.detailsAddressEdit = Utils.findRequiredViewAsType(source, R.id.detailsAddressEdit, "field 'detailsAddressEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.areaLl = Utils.findRequiredViewAsType(source, R.id.areaLl, "field 'areaLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.phoneEdit = null;
    target.chooseAddressTv = null;
    target.detailsAddressEdit = null;
    target.saveBtn = null;
    target.areaLl = null;

    // Removing the listeners stops the views from calling onClick on the released activity.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
  }
}
