// Stand-in for NewbieGuide (com.app.hubert.guide): a view to point at, and its shape.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape {CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE}

    public final View view;
    public final Shape shape;

    HighLight(View view, Shape shape) {
        this.view = view;
        this.shape = shape;
    }
}
