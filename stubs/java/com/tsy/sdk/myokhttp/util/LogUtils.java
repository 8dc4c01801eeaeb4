// Stand-in for MyOkHttp's log helper: writes to the Android log.
package com.tsy.sdk.myokhttp.util;

import android.util.Log;

public class LogUtils {
    public static void e(String msg) {
        e("MyOkHttp", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
