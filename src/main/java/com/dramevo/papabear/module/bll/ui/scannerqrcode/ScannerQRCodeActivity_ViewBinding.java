/*
 * Butter Knife binding for the scanner screen. The constructor looks up the QR view, prompt text
 * and overlay image by id and assigns them to the activity's fields. unbind clears them again.
 */
package com.dramevo.papabear.module.bll.ui.scannerqrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.dramevo.papabear.R;

public class ScannerQRCodeActivity_ViewBinding implements Unbinder {
  private ScannerQRCodeActivity target;

  @UiThread
  public ScannerQRCodeActivity_ViewBinding(ScannerQRCodeActivity target) {
    // With no root view given, lookups search the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerQRCodeActivity_ViewBinding(ScannerQRCodeActivity target, View source) {
    this.target = target;

    target.qrView = Utils.findRequiredViewAsType(source, R.id.qrView, "field 'qrView'", QRCodeReaderView.class);
    target.textScanPrompt = Utils.findRequiredViewAsType(source, R.id.textScanPrompt, "field 'textScanPrompt'", TextView.class);
    target.scannerOverlay = Utils.findRequiredViewAsType(source, R.id.scannerOverlay, "field 'scannerOverlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerQRCodeActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrView = null;
    target.textScanPrompt = null;
    target.scannerOverlay = null;
  }
}
