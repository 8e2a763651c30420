/*
 * Turns phone-state and outgoing-call broadcasts into calls on a static PhoneLinstener. Ringing,
 * off-hook and dialling out map to phoneCome, and idle maps to phoneHangUp.
 */
package com.dramevo.papabear.module.bll.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dramevo.papabear.module.bll.listener.PhoneLinstener;

/**
 * 来电监听：来电或接听时通知录音界面，挂断时再通知一次
 */
public class PhoneReceiver extends BroadcastReceiver {

    private static PhoneLinstener phoneLinstener;

    /**
     * 静态持有，界面销毁时传 null
     */
    public static void setPhoneLinstener(PhoneLinstener linstener) {
        phoneLinstener = linstener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, broadcasts are dropped.
        if (phoneLinstener == null || intent == null) {
            return;
        }
        // 去电也算来电，录音都要停
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            phoneLinstener.phoneCome();
            return;
        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // An answered call arrives as OFFHOOK after RINGING, so phoneCome can fire twice for one
        // call.
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            phoneLinstener.phoneCome();
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            phoneLinstener.phoneHangUp();
        }
    }
}
