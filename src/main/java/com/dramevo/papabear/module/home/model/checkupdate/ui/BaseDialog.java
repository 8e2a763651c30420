/*
 * Dialog that takes a theme and a layout resource, sets that layout at construction, and ignores
 * touches outside its window.
 */
package com.dramevo.papabear.module.home.model.checkupdate.ui;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    private int res;

    public BaseDialog(Context context, int themeResId,int res) {
        super(context, themeResId);
        setContentView(res);
        this.res = res;
        setCanceledOnTouchOutside(false);

    }
}
