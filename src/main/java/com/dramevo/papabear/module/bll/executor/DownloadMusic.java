/*
 * Base for music download tasks: execute() runs onPrepare() and then the subclass's download(),
 * and downloadMusic() hands a URL to the system DownloadManager.
 */
package com.dramevo.papabear.module.bll.executor;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 下载音乐的执行器: 子类在 download() 中取地址后调用 downloadMusic
 */
public abstract class DownloadMusic implements IExecutor<Void> {
    protected Activity mActivity;

    public DownloadMusic(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void execute() {
        onPrepare();
        download();
    }

    protected abstract void download();

    /**
     * 交给系统下载管理器下载到应用的音乐目录, 文件名 "歌手 - 标题.mp3"
     */
    protected void downloadMusic(String url, String artist, String title) {
        // For artist "A" and title "B" the name is "A - B.mp3"; a null or empty artist gives just
        // "B.mp3".
        String fileName = (artist == null || artist.isEmpty() ? "" : artist + " - ") + title + ".mp3";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription("正在下载…");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves into the Music folder of the app's own external files directory, with a
        // notification that stays after completion.
        request.setDestinationInExternalFilesDir(mActivity, Environment.DIRECTORY_MUSIC, fileName);
        DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        // If the service is unavailable, the request is dropped without a callback; the id
        // returned by enqueue is not kept, so this class can't track the download.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }
}
