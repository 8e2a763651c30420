/*
 * Builds a PendingIntent whose kind follows the given component class. It checks activity, then
 * service, then broadcast receiver, by testing whether the class can be cast to each Android base
 * type.
 */
package com.dramevo.papabear.module.bll.alarm.control;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * PengingIntent工厂类
 */

public class PengingIntentFactory {

    /**
     * Shortcut that uses request code 0 and no flags.
     */
    public static PendingIntent create(Context context, Intent intent, Class<?> clazz) {
        return create(context, intent, 0, 0, clazz);
    }

    public static PendingIntent create(Context context, Intent intent, int requestCode, int flags, Class<?> clazz) {
        if (asSubclass(clazz, Activity.class)) {
            // Starting an activity from a non-activity context needs NEW_TASK. setFlags replaces
            // any flags already on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return PendingIntent.getActivity(context, requestCode, intent, flags);
        }
        if (asSubclass(clazz, Service.class)) {
            return PendingIntent.getService(context, requestCode, intent, flags);
        }
        if (asSubclass(clazz, BroadcastReceiver.class)) {
            return PendingIntent.getBroadcast(context, requestCode, intent, flags);
        }
        // A class outside the three families, for example Object.class, ends here.
        throw new IllegalArgumentException("class type is not support,class is " + clazz);
    }

    /**
     * Class.asSubclass throws when the type cannot be assigned, and the catch turns that into
     * false. A null class also lands in the catch, so create then throws IllegalArgumentException.
     */
    private static boolean asSubclass(Class<?> subClazz, Class<?> clazz) {
        try {
            subClazz.asSubclass(clazz);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
