// Stand-in for Android-PickerView: reports the chosen option indexes (1 to 3 linked columns).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
