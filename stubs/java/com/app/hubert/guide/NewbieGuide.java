// Stand-in for NewbieGuide (com.app.hubert.guide): shows its pages one after another as a dimmed
// overlay over the activity (tap to go on). A label is shown once unless alwaysShow(true).
package com.app.hubert.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label = "guide";
        private boolean alwaysShow;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public void show() {
            SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
            if (!alwaysShow && sp.getBoolean(label, false)) return;
            sp.edit().putBoolean(label, true).apply();
            showPage((ViewGroup) activity.getWindow().getDecorView(), 0);
        }

        private void showPage(final ViewGroup decor, final int index) {
            if (index >= pages.size()) return;
            final GuidePage page = pages.get(index);
            final FrameLayout overlay = new FrameLayout(activity) {
                private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

                {
                    setWillNotDraw(false);
                    setLayerType(LAYER_TYPE_SOFTWARE, null);
                    clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }

                @Override
                protected void onDraw(Canvas canvas) {
                    canvas.drawColor(0xb2000000);
                    int[] me = new int[2];
                    getLocationInWindow(me);
                    for (HighLight h : page.getHighLights()) {
                        if (h.view == null) continue;
                        int[] at = new int[2];
                        h.view.getLocationInWindow(at);
                        float l = at[0] - me[0], t = at[1] - me[1];
                        float r = l + h.view.getWidth(), b = t + h.view.getHeight();
                        // Only CIRCLE cuts a circle, with a radius of half the longer side. OVAL
                        // and ROUND_RECTANGLE fall through to a plain rectangle, whereas the
                        // library draws ovals and rounded rectangles.
                        if (h.shape == HighLight.Shape.CIRCLE) {
                            canvas.drawCircle((l + r) / 2, (t + b) / 2, Math.max(r - l, b - t) / 2, clear);
                        } else {
                            canvas.drawRect(l, t, r, b, clear);
                        }
                    }
                }
            };
            overlay.setBackgroundColor(Color.TRANSPARENT);
            if (page.getLayoutRes() != 0) {
                LayoutInflater.from(activity).inflate(page.getLayoutRes(), overlay, true);
            }
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decor.removeView(overlay);
                    showPage(decor, index + 1);
                }
            });
            decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
