package com.huawei.hms.core.common;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Stand-in for Huawei's core client: the running application, and its app id from the manifest meta-data. */
public final class CoreApiClient {
    private static final CoreApiClient INSTANCE = new CoreApiClient();

    public static CoreApiClient getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ActivityThread.currentApplication();
    }

    public String getPackageName() {
        return getContext().getPackageName();
    }

    public String getAppID() {
        try {
            Bundle meta = getContext().getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("com.huawei.hms.client.appid");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
