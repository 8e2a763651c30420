// Stand-in for OkServer com.lzy.okserver.task.ExecutorWithListener: thread pool that reports when all tasks ended.
package com.lzy.okserver.task;

import com.lzy.okgo.OkGo;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * After any task, if at most one thread is active and the queue is empty, posts a call to every
 * all-task-end listener through OkGo's delivery.
 */
public class ExecutorWithListener extends ThreadPoolExecutor {

    private final List<OnAllTaskEndListener> allTaskEndListeners = new CopyOnWriteArrayList<>();

    public ExecutorWithListener(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.add(listener);
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.remove(listener);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // 当前任务仍计入 activeCount
        if (getActiveCount() <= 1 && getQueue().isEmpty()) {
            OkGo.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    for (OnAllTaskEndListener listener : allTaskEndListeners) {
                        listener.onAllTaskEnd();
                    }
                }
            });
        }
    }

    /** 所有任务都结束时回调 (主线程) */
    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
