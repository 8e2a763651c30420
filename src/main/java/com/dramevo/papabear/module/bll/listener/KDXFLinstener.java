/*
 * Callback interface of four no-argument notifications that return nothing.
 */
package com.dramevo.papabear.module.bll.listener;

/**
 * 科大讯飞监听
 *
 *
 */
public interface KDXFLinstener {
    void showLinstenView();
    void hidenLinstenView();
    void cancleRecord();
    void onSpread();
}
