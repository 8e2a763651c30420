/*
 * Declares a single no-argument callback, onMessage, which passes no data to the listener.
 */
package com.dramevo.papabear.module.bll.chat;

public interface MessageCallBack {
    public void onMessage();
}
