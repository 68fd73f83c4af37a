/* Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: only the members the ads library calls. */
package com.qq.e.comm.managers;

import android.content.Context;

/** Every load answers no fill (5004) through the listener's onNoAD, unless a test calls setTestFill(true). */
public final class GDTAdSdk {
    private static boolean fill;

    public static void init(Context context, String appId) {
        // Only checks appId; the real init sets up the SDK.
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appId");
    }

    public static void setTestFill(boolean testFill) {
        fill = testFill;
    }

    public static boolean fills() {
        return fill;
    }
}
