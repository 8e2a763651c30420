// Stand-in for the version-check library's (com.allenliu.versionchecklib) entry point.
package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.content.Intent;

/** Starts the check: the params' service requests the version URL. */
public class AllenChecker {
    public static void startVersionCheck(Context context, VersionParams params) {
        Intent intent = new Intent(context, params.service);
        intent.putExtra(AVersionService.VERSION_PARAMS_KEY, params);
        context.startService(intent);
    }
}
