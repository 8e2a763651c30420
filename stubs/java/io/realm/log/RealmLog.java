// Stand-in for Realm Java's RealmLog: writes to android.util.Log under the tag "REALM".
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    public static void debug(String message, Object... args) {
        Log.d("REALM", args.length == 0 ? message : String.format(message, args));
    }
}
