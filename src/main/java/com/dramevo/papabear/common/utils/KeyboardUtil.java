/*
 * Hides the soft keyboard for the window that holds the given ViewGroup, using the input method
 * service from the supplied context.
 */
package com.dramevo.papabear.common.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {
    public static void hidenKeyboard(Context mContext,ViewGroup viewGroup) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(viewGroup.getWindowToken(), 0);
    }
}
