// Stand-in for ScreenAdaptation (com.yatoooon.screenadaptation): scales the px sizes of a view tree
// by screen width / design width. The design width is the manifest meta-data "designwidth"; without
// it the screen width is taken, so nothing changes. Each view is scaled once.
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Multiplies pixel sizes, margins, padding and text size by screen width over the manifest
 * designwidth, walking the whole view tree; a WeakHashMap marks views already scaled so repeat
 * calls skip them but still visit their children.
 */
public class ScreenAdapterTools {
    private static float scale = 1f;
    private static final Map<View, Boolean> adapted = new WeakHashMap<>();

    public static void init(Context context) {
        reset(context);
    }

    /** Works the scale out again, e.g. after a rotation. */
    public static void reset(Context context) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int design = screenWidth;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getInt("designwidth", 0) > 0) {
                design = info.metaData.getInt("designwidth");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        scale = design > 0 ? (float) screenWidth / design : 1f;
    }

    public static void adaptView(View view) {
        if (scale != 1f && !adapted.containsKey(view)) {
            adapted.put(view, Boolean.TRUE);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                if (lp.width > 0) lp.width = (int) (lp.width * scale);
                if (lp.height > 0) lp.height = (int) (lp.height * scale);
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                    m.setMargins((int) (m.leftMargin * scale), (int) (m.topMargin * scale),
                            (int) (m.rightMargin * scale), (int) (m.bottomMargin * scale));
                }
                view.setLayoutParams(lp);
            }
            view.setPadding((int) (view.getPaddingLeft() * scale), (int) (view.getPaddingTop() * scale),
                    (int) (view.getPaddingRight() * scale), (int) (view.getPaddingBottom() * scale));
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) adaptView(g.getChildAt(i));
        }
    }
}
