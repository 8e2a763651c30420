/*
 * Callback pair of two no-argument notifications, phoneCome and phoneHangUp.
 */
package com.dramevo.papabear.module.bll.listener;

/**
 * 电话监听
 *
 *
 */

public interface PhoneLinstener {
    void phoneCome();
    void phoneHangUp();
}
