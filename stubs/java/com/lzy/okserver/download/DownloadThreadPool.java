// Stand-in for OkServer's download thread pool (DownloadManager.getThreadPool()).
package com.lzy.okserver.download;

import com.lzy.okserver.task.ExecutorWithListener;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Three-thread download pool whose idle threads time out; setCorePoolSize keeps core and maximum
 * equal, ordering the calls so core never exceeds maximum.
 */
public class DownloadThreadPool {

    private final ExecutorWithListener executor =
            new ExecutorWithListener(3, 3, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public DownloadThreadPool() {
        // 空闲线程会退出, 不拖住进程
        executor.allowCoreThreadTimeOut(true);
    }

    public ExecutorWithListener getExecutor() {
        return executor;
    }

    /** 同时下载的任务数 */
    public void setCorePoolSize(int corePoolSize) {
        if (corePoolSize > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(corePoolSize);
            executor.setCorePoolSize(corePoolSize);
        } else {
            executor.setCorePoolSize(corePoolSize);
            executor.setMaximumPoolSize(corePoolSize);
        }
    }
}
