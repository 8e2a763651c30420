/*
 * Maps three play modes to stored ints and back.
 */
package com.dramevo.papabear.module.bll.enums;

/**
 * 播放模式: 列表循环, 随机, 单曲循环
 */
public enum PlayModeEnum {
    LOOP(0),
    SHUFFLE(1),
    SINGLE(2);

    private int value;

    PlayModeEnum(int value) {
        this.value = value;
    }

    /**
     * 由保存的值取模式, 未知值为列表循环
     */
    public static PlayModeEnum valueOf(int value) {
        // Overloads the generated valueOf(String); for example valueOf(2) gives SINGLE, and
        // valueOf(7) falls to default, giving LOOP.
        switch (value) {
            case 1:
                return SHUFFLE;
            case 2:
                return SINGLE;
            case 0:
            default:
                return LOOP;
        }
    }

    public int value() {
        return value;
    }
}
