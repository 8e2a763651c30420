// Stand-in for OkServer com.lzy.okserver.download.DownloadInfo: one download task and its state.
package com.lzy.okserver.download;

import com.lzy.okgo.request.BaseRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;

/**
 * 下载任务: taskKey 唯一, state 取 DownloadManager 的常量
 */
public class DownloadInfo {

    String taskKey;
    String url;
    String targetPath;
    Object data;
    BaseRequest request;
    DownloadListener listener;
    volatile int state = DownloadManager.NONE;
    volatile long totalLength;
    volatile long downloadLength;
    volatile long networkSpeed;
    /** 每次开始下载加一, 旧的下载线程据此退出 */
    volatile int runId;

    public String getTaskKey() {
        return taskKey;
    }

    public String getUrl() {
        return url;
    }

    /** 下载文件的完整路径 */
    public String getTargetPath() {
        return targetPath;
    }

    /** 下载文件名 */
    public String getFileName() {
        return targetPath == null ? null : new File(targetPath).getName();
    }

    /** addTask 时传入的附加数据 */
    public Object getData() {
        return data;
    }

    public BaseRequest getRequest() {
        return request;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    /** 字节/秒 */
    public long getNetworkSpeed() {
        return networkSpeed;
    }

    /** 0 ~ 1 */
    public float getProgress() {
        if (state == DownloadManager.FINISH) return 1f;
        return totalLength > 0 ? downloadLength * 1.0f / totalLength : 0f;
    }
}
