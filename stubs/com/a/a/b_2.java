/*
 * Stand-in for the native keep-alive library the app names only by its obfuscated name
 * (com.a.a.b_2): a(context, service, seconds) would restart the service from a native process
 * every so many seconds; no such process exists here, so it only notes the request.
 */
package com.a.a;

import android.content.Context;
import android.util.Log;

public class b_2 {
    public static void a(Context context, Class<?> serviceClass, int intervalSeconds) {
        Log.d("KeepAlive", "keep-alive for " + serviceClass.getName() + " every " + intervalSeconds + " s is not available");
    }
}
