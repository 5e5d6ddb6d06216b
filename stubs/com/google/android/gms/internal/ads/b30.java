// Stand-in for the Google Mobile Ads library's internal logger (com.google.android.gms:play-services-ads,
// which the registry does not serve). The callers catch a failed remote call and report it with a log
// priority only (android.util.Log levels: 5 warn, 6 error); the stand-in writes that to logcat.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class b30 {
    private b30() {
    }

    public static void g(int priority) {
        Log.println(priority, "Ads", "remote ad service call failed");
    }
}
