/*
 * Connects RegisterActivity's annotated fields to views found by id in a view tree, and routes
 * clicks on babyBirthdayLl, okBtn and layoutLl to onViewClicked. The constructor fills every field
 * and sets the three listeners; unbind undoes both. unbind may run only once per instance, because
 * it clears target and throws when target is already null. The three clicked views are kept in
 * their own fields so unbind can still remove the listeners after the activity's fields are
 * nulled.
 */
package com.dramevo.papabear.module.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.RoundedImageView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View babyBirthdayLlClickView;

  private View okBtnClickView;

  private View layoutLlClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every bound id must appear somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.headPicImg = Utils.findRequiredViewAsType(source, R.id.headPicImg, "field 'headPicImg'", RoundedImageView.class);
    target.babyNameEdt = Utils.findRequiredViewAsType(source, R.id.babyNameEdt, "field 'babyNameEdt'", EditText.class);
    target.babyGenderRg = Utils.findRequiredViewAsType(source, R.id.babyGenderRg, "field 'babyGenderRg'", RadioGroup.class);
    target.manRb = Utils.findRequiredViewAsType(source, R.id.manRb, "field 'manRb'", RadioButton.class);
    target.womanRb = Utils.findRequiredViewAsType(source, R.id.womanRb, "field 'womanRb'", RadioButton.class);
    // Views that also take a click are found first, then cast and stored both on the target and in
    // a click-view field for unbind.
    view = Utils.findRequiredView(source, R.id.babyBirthdayLl, "field 'babyBirthdayLl' and method 'onViewClicked'");
    target.babyBirthdayLl = Utils.castView(view, R.id.babyBirthdayLl, "field 'babyBirthdayLl'", LinearLayout.class);
    babyBirthdayLlClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps instead of letting each one call
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.okBtn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.okBtn, "field 'okBtn'", Button.class);
    okBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLl, "field 'layoutLl' and method 'onViewClicked'");
    target.layoutLl = Utils.castView(view, R.id.layoutLl, "field 'layoutLl'", LinearLayout.class);
    layoutLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xieyiImg = Utils.findRequiredViewAsType(source, R.id.xieyiImg, "field 'xieyiImg'", ImageView.class);
    target.babyBitrhdayEdit = Utils.findRequiredViewAsType(source, R.id.babyBitrhdayEdit, "field 'babyBitrhdayEdit'", TextView.class);
    target.phoneNumEdit = Utils.findRequiredViewAsType(source, R.id.phoneNumEdit, "field 'phoneNumEdit'", EditText.class);
    target.valideCodeEdit = Utils.findRequiredViewAsType(source, R.id.valideCodeEdit, "field 'valideCodeEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind on the same instance throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPicImg = null;
    target.babyNameEdt = null;
    target.babyGenderRg = null;
    target.manRb = null;
    target.womanRb = null;
    target.babyBirthdayLl = null;
    target.okBtn = null;
    target.layoutLl = null;
    target.xieyiImg = null;
    target.babyBitrhdayEdit = null;
    target.phoneNumEdit = null;
    target.valideCodeEdit = null;

    // Listeners are removed through the stored click views, because the target's fields were
    // already set to null above.
    babyBirthdayLlClickView.setOnClickListener(null);
    babyBirthdayLlClickView = null;
    okBtnClickView.setOnClickListener(null);
    okBtnClickView = null;
    layoutLlClickView.setOnClickListener(null);
    layoutLlClickView = null;
  }
}
