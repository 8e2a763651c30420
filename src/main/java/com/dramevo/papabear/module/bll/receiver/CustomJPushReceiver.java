/*
 * Handles JPush broadcasts. A custom message is re-sent as a local broadcast for MainActivity,
 * carrying its text and extras. An opened notification starts MainActivity with the first extras
 * key and its value in a Bundle stored as "data". Broadcasts without extras are ignored.
 */
package com.dramevo.papabear.module.bll.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.module.home.ui.MainActivity;

import org.json.JSONObject;

import java.util.Iterator;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送接收：点开通知时带着推送的附加字段（exarKey = 键，exarId = 值）打开 MainActivity；
 * 自定义消息转给 MainActivity 的本地广播
 */
public class CustomJPushReceiver extends BroadcastReceiver {

    private static final String TAG = "CustomJPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String action = intent.getAction();
        LogUtil.e(TAG, "action=" + action);
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(MainActivity.KEY_MESSAGE, bundle.getString(JPushInterface.EXTRA_MESSAGE));
            msgIntent.putExtra(MainActivity.KEY_EXTRAS, bundle.getString(JPushInterface.EXTRA_EXTRA));
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action) || "JPUSH.STATUS_BAR_ACTIONS".equals(action)) {
            openMain(context, bundle.getString(JPushInterface.EXTRA_EXTRA));
        }
    }

    private void openMain(Context context, String extras) {
        Bundle data = new Bundle();
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject json = new JSONObject(extras);
                Iterator<String> keys = json.keys();
                // Only the first key the iterator yields is used, and any others are dropped. For
                // example, {"albumId":"7"} gives exarKey "albumId" and exarId "7".
                if (keys.hasNext()) {
                    String key = keys.next();
                    data.putString("exarKey", key);
                    data.putString("exarId", json.optString(key));
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "extras 解析失败：" + extras);
            }
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("data", data);
        // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP removes any
        // activities above an existing MainActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
