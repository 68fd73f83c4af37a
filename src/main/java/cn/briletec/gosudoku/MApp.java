/*
 * Application class that sets up process-wide helpers once at startup, after the AppEx parent
 * setup has run. It reads the install channel and passes it to the toast helper and the Bugly
 * crash reporter. It then gives the app context to the bitmap, screen, device, database,
 * ad-preference and bootstrap helpers. Last, it registers the build info with the callback
 * registry.
 */
package cn.briletec.gosudoku;

import com.briletec.libapparch.AppEx;

import app.buildinfo.AppBootstrap;
import app.buildinfo.BuildInfo;
import app.ui.callback.CallbackRegistry;

import ads.device.AdsPreferences;
import ads.device.AppInfoHelper;
import ads.device.BitmapUtil;
import ads.device.DeviceHelper;
import ads.device.ScreenUtils2;
import ads.device.ToastUtils;


import cn.briletec.gosudoku.logic.data.db.Db;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;

public final class MApp extends AppEx {

    @Override
    public void onCreate() {
        super.onCreate();

        String channel = AppInfoHelper.Companion.getChannel(this);
        // A missing channel is replaced with a non-null string, so the toast and Bugly setup never
        // receive null.
        if (channel == null) {
            channel = "";
        }

        ToastUtils.INSTANCE.init(this, "", channel, false);

        BuglyStrategy strategy = new BuglyStrategy();
        strategy.setAppChannel(channel);
        // crash reports go to the app's own server setting, not to an address built into the SDK
        CrashReport.setServerUrl(getString(R.string.server_url) + "/bugly");
        Bugly.init(this, "", false, strategy);


        BitmapUtil.setAppContext(this);
        ScreenUtils2.INSTANCE.setAppContext(this);

        DeviceHelper.init(this);
        Db.INSTANCE.init(this);
        AdsPreferences.INSTANCE.init(this, "");
        AppBootstrap.Loader.init(this);
        CallbackRegistry.INSTANCE.getInstance().register(BuildInfo.INSTANCE.getInstance());
    }
}
