// Stand-in for the private com.dvp.base library: DensityUtil (dp/px conversion).
package com.dvp.base.util;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
