// Stand-in for OkServer com.lzy.okserver.download.DownloadService: here only the holder of the shared DownloadManager.
package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;

public class DownloadService {

    private static DownloadManager downloadManager;

    public static synchronized DownloadManager getDownloadManager() {
        // 每个应用进程(OkGo.init 的 Application)一个
        if (downloadManager == null || downloadManager.context != OkGo.getContext()) {
            downloadManager = new DownloadManager();
        }
        return downloadManager;
    }
}
