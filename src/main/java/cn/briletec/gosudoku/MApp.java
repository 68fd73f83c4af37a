package cn.briletec.gosudoku;

import android.app.Application;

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

public final class MApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        String channel = AppInfoHelper.instance.getChannel(this);
        if (channel == null) {
            channel = "";
        }

        ToastUtils.instance.init(this, "", channel, false);

        BuglyStrategy strategy = new BuglyStrategy();
        strategy.setAppChannel(channel);
        Bugly.init(this, "", false, strategy);


        BitmapUtil.setAppContext(this);
        ScreenUtils2.instance.setAppContext(this);

        DeviceHelper.init(this);
        Db.instance.init(this);
        AdsPreferences.instance.init(this, "");
        AppBootstrap.Loader.init(this);
        CallbackRegistry.instance.getInstance().register(BuildInfo.instance.getInstance());
    }
}
