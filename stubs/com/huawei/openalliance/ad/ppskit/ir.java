package com.huawei.openalliance.ad.ppskit;

import android.util.Log;

/** Stand-in for the ads kit's logger (vendor name kept): b debug, c warning, d error. */
public final class ir {
    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void b(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void c(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.e(tag, msg);
    }
}
