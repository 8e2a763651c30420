/*
 * A ChangeBounds transition whose no-argument constructor fixes the duration at 500 ms.
 */
package com.dramevo.papabear.common.view;

import android.transition.ChangeBounds;

/**
 * description： 共享元素（封面图）进入和返回用的位置大小变化动画，时长500ms
 */
public class CustomChangeBounds extends ChangeBounds {

    public CustomChangeBounds() {
        setDuration(500);
    }
}
