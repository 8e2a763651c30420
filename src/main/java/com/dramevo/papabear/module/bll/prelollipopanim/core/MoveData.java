/*
 * Plain holder for one view move: a target view, top and left offsets, height and width scales,
 * and a duration that defaults to 300.
 */
package com.dramevo.papabear.module.bll.prelollipopanim.core;

import android.view.View;

public class MoveData {
    public View toView;
    public int duration = 300;
    public int topDelta;
    public int leftDelta;
    public float heightScale;
    public float widthScale;
}
