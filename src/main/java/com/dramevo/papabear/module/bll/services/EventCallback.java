/*
 * A single-method generic callback that delivers one value of type T.
 */
package com.dramevo.papabear.module.bll.services;

/**
 * 通用事件回调
 */
public interface EventCallback<T> {
    void onEvent(T t);
}
