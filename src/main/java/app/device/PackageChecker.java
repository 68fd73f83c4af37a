/*
 * Checks whether an app is installed by asking the package manager for its package info.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether an app is installed on the device.
 */
public final class PackageChecker {

    /**
     * Static helpers only; never instantiated.
     */
    private PackageChecker() {
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Found means installed; NameNotFoundException means it is not.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
