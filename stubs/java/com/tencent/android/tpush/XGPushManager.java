// Stand-in for the XG push SDK's XGPushManager: registerPush answers onSuccess with the device token
// (flag 0) on the main thread; no push ever arrives, so an activity is never started by a click.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {

    public static void registerPush(final Context context, final XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(XGPushConfig.getToken(context), 0);
            }
        });
    }

    /** Returns the push click that started the activity: none here, so null. */
    public static Object onActivityStarted(Activity activity) {
        return null;
    }

    public static void onActivityStoped(Activity activity) {
    }
}
