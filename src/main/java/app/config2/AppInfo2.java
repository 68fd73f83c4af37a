/*
 * Keeps app and device details for the whole process in one lazily created object, together with a
 * DeviceInfo and a SessionStore built from the same Context. getInstance only creates the object,
 * and init must run before the getters, which return null until then. init reads each value
 * through DeviceUtils and stores numbers as strings.
 */
package app.config2;

import ad.sdk.core.lib.util.DeviceUtils;
import ad.sdk.core.lib.storage.local.session.SessionStore;
import ad.sdk.model.DeviceInfo;
import android.content.Context;

public class AppInfo2 {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile AppInfo2 instance;
    public boolean initialized = false;
    private Context context;
    private DeviceInfo configStore;
    private SessionStore sessionStore;
    private String packageName;
    private String versionCode;
    private String minSdkVersion;
    private String appName;
    private String uid;
    private String sdkVersion;

    private AppInfo2(Context context) {
        this.context = context;
    }

    /**
     * Only the context from the first call is kept; later arguments are ignored.
     */
    public static AppInfo2 getInstance(Context context) {
        if (instance == null) {
            synchronized (AppInfo2.class) {
                if (instance == null) {
                    instance = new AppInfo2(context);
                }
            }
        }
        return instance;
    }
    /**
     * Each call rereads every value and replaces both stores.
     */
    public final AppInfo2 init() {
        packageName = context.getPackageName();
        versionCode = String.valueOf(DeviceUtils.getVersionCode(context));
        minSdkVersion = String.valueOf(DeviceUtils.getMinSdkVersion(context));
        appName = DeviceUtils.getAppName(context);
        uid = String.valueOf(DeviceUtils.getUid(context));
        sdkVersion = "1.1.7.2";
        configStore = new DeviceInfo(context);
        sessionStore = new SessionStore(context);
        // Set after all fields are filled, so callers can check it before using the getters.
        initialized = true;
        return instance;
    }

    public final DeviceInfo getConfigStore() {
        return configStore;
    }

    public final SessionStore getSessionStore() {
        return sessionStore;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getVersionCode() {
        return versionCode;
    }

    public final String getMinSdkVersion() {
        return minSdkVersion;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getUid() {
        return uid;
    }

    public final String getSdkVersion() {
        return sdkVersion;
    }
}
