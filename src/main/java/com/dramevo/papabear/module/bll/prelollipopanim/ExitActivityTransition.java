/*
 * Wraps the MoveData that ActivityTransition.start2 fills in, which holds the deltas and scales
 * for the enter animation.
 */
package com.dramevo.papabear.module.bll.prelollipopanim;

import com.dramevo.papabear.module.bll.prelollipopanim.core.MoveData;

/**
 * description： 保存进入动画算出的移动数据（位置差、缩放比例）
 */
public class ExitActivityTransition {
    private final MoveData moveData;

    public ExitActivityTransition(MoveData moveData) {
        this.moveData = moveData;
    }
}
