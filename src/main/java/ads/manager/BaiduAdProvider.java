/*
 * Wraps the Baidu ad SDK as an AdManager that serves splash ads from one lazily created instance.
 * init sets the SDK permission flags, the app name and the app id, then marks the provider ready.
 * showAd loads an ad only once that flag is set and the slot type is supported, and returns the
 * loading view as the controller. The ready flag is the only state the two calls share, so init
 * must succeed before any ad can be shown.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.config.SlotType;
import ads.splash.stub.BaiduBannerAdView;
import ads.splash.stub.BaiduSplashAdView;
import ads.device.AppInfoHelper;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.security.InvalidParameterException;

public final class BaiduAdProvider extends AdManager {
   @NotNull
   public static final Companion Companion = new Companion();
   @Nullable
   private static BaiduAdProvider instance;
   /**
    * Set only after the SDK init call returns without throwing. After a failure it stays false, so
    * a later init call runs the whole setup again.
    */
   private boolean isInitialized;

   private BaiduAdProvider() {
   }

   @Override
   public void release() {
   }

   @Override
   public boolean isInitialized() {
      return this.isInitialized;
   }

   @Override
   public boolean isSlotTypeSupported(@NotNull SlotType slotType) {
      // Splash is the only supported type, so showAd returns null for any other slot type.
      return ArraysKt.contains(new SlotType[]{SlotType.Splash}, slotType);
   }

   @Override
   @Nullable
   public AdController showAd(@NotNull Activity activity, @NotNull SlotConfig slot, @NotNull AdListener2 listener, @Nullable ViewGroup container, @Nullable TextView skipView, @Nullable View logoView, @Nullable Integer logoRes, boolean isDarkTheme) {
      // Both guards return null instead of throwing, so a caller gets null before init and for
      // unsupported slots alike.
      if (!this.isInitialized) {
         return null;
      } else if (!this.isSlotTypeSupported(slot.getType())) {
         return null;
      } else {
         // The logo view is hidden when the slot asks for it
         if (logoView != null) {
            // A null fullScreen counts as false, so the logo stays visible unless the slot sets it
            // to true.
            logoView.setVisibility(Boolean.TRUE.equals(slot.getFullScreen()) ? View.GONE : View.VISIBLE);
         }

         AdController adView = null;
         if (slot.getType() == SlotType.Banner) {
            BaiduBannerAdView bannerAdView = new BaiduBannerAdView();
            adView = bannerAdView;
            bannerAdView.load(activity, slot, listener, container);
         } else if (slot.getType() == SlotType.Splash) {
            BaiduSplashAdView splashAdView = new BaiduSplashAdView();
            // The splash view gets the skip and logo views along with the container, and that same
            // object is returned as the AdController.
            splashAdView.load(activity, slot, listener, container, skipView, logoView);
            adView = splashAdView;
         }

         return adView;
      }
   }

   @Override
   public void init(@NotNull Context context) {
      // Once setup has succeeded, repeated calls do nothing.
      if (!this.isInitialized) {
         try {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
            BDAdConfig.Builder builder = (new BDAdConfig.Builder()).setAppName(AppInfoHelper.Companion.getAppName(context));
            String appId = AdPlatform2.Baidu.getAppId();
            // A missing app id is thrown here and caught below. It goes to the crash report, not
            // to the caller, and the provider stays uninitialized.
            if (appId == null) {
               throw new InvalidParameterException("AppId is empty.");
            }

            builder.setAppsid(appId).setDialogParams((new BDDialogParams.Builder()).setDlDialogType(0).setDlDialogAnimStyle(0).build()).build(context).init();
            this.isInitialized = true;
         } catch (Exception e) {
            // Exceptions from setup are reported to Bugly and not rethrown, so the caller learns
            // of failure only through isInitialized.
            CrashReport.postCatchedException(e);
         }

      }
   }

   public static final class Companion {
      private Companion() {
      }

      @NotNull
      public final synchronized BaiduAdProvider getInstance() {
         // The first call creates the instance and later calls return it. The method is
         // synchronized on the Companion, so two calls cannot both create one.
         if (instance == null) {
            synchronized (BaiduAdProvider.class) {
               instance = new BaiduAdProvider();
            }
         }
         return instance;
      }
   }
}
