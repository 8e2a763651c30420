/*
 * Forwards JPush message and notification arrivals to one static MessageCallBack so the chat
 * screen can refresh. Other actions are ignored.
 */
package com.dramevo.papabear.module.bll.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dramevo.papabear.module.bll.chat.MessageCallBack;

import cn.jpush.android.api.JPushInterface;

/**
 * 收到推送的消息或通知时通知聊天界面刷新
 */
public class MyReceiver extends BroadcastReceiver {

    /**
     * Shared by every receiver instance. It stays set until replaced, so pass null to stop the
     * callbacks.
     */
    private static MessageCallBack messageCallBack;

    public static void setMessageCallBack(MessageCallBack callBack) {
        messageCallBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (messageCallBack != null && (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)
                || JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action))) {
            messageCallBack.onMessage();
        }
    }
}
