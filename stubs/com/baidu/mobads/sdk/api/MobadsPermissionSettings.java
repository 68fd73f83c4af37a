/* Stand-in for the Baidu Mobads SDK, which no registry serves: only the members the ads library calls. */
package com.baidu.mobads.sdk.api;

/**
 * Empty here; the real settings limit what the SDK reads.
 */
public final class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allow) {}
    public static void setPermissionLocation(boolean allow) {}
    public static void setPermissionStorage(boolean allow) {}
    public static void setPermissionAppList(boolean allow) {}
}
