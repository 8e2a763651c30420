package com.dramevo.papabear.module.bll.executor;

/**
 * T is the result type handed to onExecuteSuccess.
 */
public interface IExecutor<T> {

    /**
     * 执行方法前的准备工作
     * <pre>
     *     1.重写该方法可以做一些准备工作,如设置界面菊花转动状态
     * </pre>
     */
    void onPrepare();

    /**
     * 执行成功后的相关操作
     * <pre>
     *     1.执行成功后的其他操作
     * </pre>
     */
    void onExecuteSuccess(T t);

    /**
     * 执行失败后的相关操作
     * <pre>
     *     1.执行失败后的其他操作
     * </pre>
     */
    void onExecuteFail(Exception e);

    /**
     * 执行
     * <pre>
     *     1.具体方法的实现
     * </pre>
     */
    void execute();

}
