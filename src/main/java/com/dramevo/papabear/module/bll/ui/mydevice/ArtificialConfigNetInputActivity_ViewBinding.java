/*
 * Connects the input activity's views to their fields by resource id and routes taps on the
 * connect button to the activity's click method. The button view is also kept in its own field so
 * unbind can remove the listener as well as clearing every bound field. The target is nulled
 * first, so calling unbind a second time throws IllegalStateException.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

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

public class ArtificialConfigNetInputActivity_ViewBinding implements Unbinder {
  private ArtificialConfigNetInputActivity target;

  private View view2131296595;

  @UiThread
  public ArtificialConfigNetInputActivity_ViewBinding(ArtificialConfigNetInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtificialConfigNetInputActivity_ViewBinding(final ArtificialConfigNetInputActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.wifilistLl = Utils.findRequiredViewAsType(source, R.id.wifilistLl, "field 'wifilistLl'", LinearLayout.class);
    target.ssidTv = Utils.findRequiredViewAsType(source, R.id.ssidTv, "field 'ssidTv'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    // The button is looked up as a plain View and cast afterwards, so one lookup serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.connectButton, "field 'connectButton' and method 'click'");
    target.connectButton = Utils.castView(view, R.id.connectButton, "field 'connectButton'", Button.class);
    view2131296595 = view;
    // DebouncingOnClickListener drops a tap that comes right after another, which keeps a double
    // tap from sending two configuration requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtificialConfigNetInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.wifilistLl = null;
    target.ssidTv = null;
    target.passwordEditText = null;
    target.connectButton = null;

    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
