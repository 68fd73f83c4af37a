/*
 * Reads the version code, minimum SDK, uid and label from Android's package data; a failed lookup
 * gives version code 0.
 */
package ad.sdk.core.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the ad SDK's device helper: the app's own package facts. */
public final class DeviceUtils {
    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getMinSdkVersion(Context context) {
        return context.getApplicationInfo().minSdkVersion;
    }

    public static int getUid(Context context) {
        return context.getApplicationInfo().uid;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
