/*
 * Generic result callback where success and failure must be implemented and onFinish defaults to
 * doing nothing.
 */
package com.dramevo.papabear.module.bll.executor;

public abstract class DownLoadMusicCallback<T> {
    public abstract void onSuccess(T t);

    public void onFinish() {
    }

    public abstract void onFail(Exception e);
}
