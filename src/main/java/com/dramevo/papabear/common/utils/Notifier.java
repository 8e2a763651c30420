/*
 * Drives the playback notification for the play service, using static state set by init. showPlay
 * puts the service in the foreground with an ongoing notification. showPause leaves the foreground
 * but re-posts under the same notification id, so the notification stays visible and can be
 * dismissed. close cancels it. init must run first; until then, both show calls do nothing.
 */
package com.dramevo.papabear.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dramevo.papabear.R;
import com.dramevo.papabear.module.bll.bean.Music;

/**
 * 播放通知栏: 播放服务以前台通知显示当前歌曲
 */
public class Notifier {
    private static final int NOTIFICATION_ID = 0x111;
    private static final String CHANNEL_ID = "play";
    private static Service playService;
    private static NotificationManager notificationManager;

    public static void init(Service service) {
        playService = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            // From Android O on, a notification is not shown without a registered channel, so the
            // low-importance channel is created up front.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "播放", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * 播放中: 前台通知
     */
    public static void showPlay(Music music) {
        if (playService == null || music == null) {
            return;
        }
        playService.startForeground(NOTIFICATION_ID, buildNotification(music, true));
    }

    /**
     * 暂停: 退出前台, 保留通知
     */
    public static void showPause(Music music) {
        if (playService == null || music == null) {
            return;
        }
        // Passing false keeps the current notification. The notify call with the same id then
        // replaces it with the paused, non-ongoing version.
        playService.stopForeground(false);
        notificationManager.notify(NOTIFICATION_ID, buildNotification(music, false));
    }

    /**
     * 关闭通知
     */
    public static void close() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    private static Notification buildNotification(Music music, boolean isPlaying) {
        // Tapping the notification opens the app's launcher activity; without a launch intent,
        // tapping does nothing.
        Intent intent = playService.getPackageManager().getLaunchIntentForPackage(playService.getPackageName());
        PendingIntent pendingIntent = intent == null ? null
                : PendingIntent.getActivity(playService, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(playService, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle(music.getTitle())
                .setContentText(isPlaying ? "正在播放" : "已暂停")
                .setContentIntent(pendingIntent)
                .setOngoing(isPlaying)
                .build();
    }
}
