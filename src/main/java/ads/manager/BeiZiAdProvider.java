/*
 * Wraps the BeiZi ad SDK as an AdManager that serves splash ads from one lazily created instance.
 * init registers the app id with the SDK, turns off direct download and then sets the ready flag.
 * showAd checks that flag and the slot type before it loads a splash view and returns it as the
 * controller. Until init succeeds, showAd returns null.
 */
package ads.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beizi.fusion.BeiZis;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.config.SlotType;
import app.ads.noop.BeiZiSplashAdView;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.security.InvalidParameterException;

public final class BeiZiAdProvider extends AdManager {
   @NotNull
   public static final Companion Companion = new Companion();
   @Nullable
   private static BeiZiAdProvider instance;
   /**
    * Becomes true only after both SDK calls in init return without throwing. It stays false on
    * failure, so init can be retried.
    */
   private boolean isInitialized;

   private BeiZiAdProvider() {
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
      // Splash is the only accepted type; showAd returns null for any other.
      return ArraysKt.contains(new SlotType[]{SlotType.Splash}, slotType);
   }

   @Override
   @Nullable
   public AdController showAd(@NotNull Activity activity, @NotNull SlotConfig slot, @NotNull AdListener2 listener, @Nullable ViewGroup container, @Nullable TextView skipView, @Nullable View logoView, @Nullable Integer logoRes, boolean isDarkTheme) {
      if (!this.isInitialized) {
         return null;
      } else if (!this.isSlotTypeSupported(slot.getType())) {
         return null;
      } else {
         BeiZiSplashAdView splashAdView = null;
         if (slot.getType() == SlotType.Splash) {
            splashAdView = new BeiZiSplashAdView();
            // The view loads into the given container with the skip and logo views, and the same
            // object is returned as the controller.
            splashAdView.load(activity, slot, listener, container, skipView, logoView);
         }

         return splashAdView;
      }
   }

   /**
    * The lint suppression silences the missing-permission check on the SDK calls in this method.
    */
   @SuppressLint("MissingPermission")
   @Override
   public void init(@NotNull Context context) {
      if (!this.isInitialized) {
         try {
            String appId = AdPlatform2.BeiZi.getAppId();
            // A missing app id is thrown and then caught below, so it is reported and the provider
            // stays uninitialized.
            if (appId == null) {
               throw new InvalidParameterException("AppId is empty.");
            }

            BeiZis.init(context, appId);
            // This runs only after BeiZis.init has succeeded with the app id.
            BeiZis.setDownloadDirect(false);
            this.isInitialized = true;
         } catch (Exception e) {
            // Exceptions are reported to Bugly and not rethrown, so callers must check
            // isInitialized.
            CrashReport.postCatchedException(e);
         }

      }
   }

   public static final class Companion {
      private Companion() {
      }

      @NotNull
      public final synchronized BeiZiAdProvider getInstance() {
         // The first call creates the instance and later calls return it. The method holds the
         // Companion lock, and the inner block also locks the Kotlin class object.
         if (instance == null) {
            synchronized (Reflection.getOrCreateKotlinClass(BeiZiAdProvider.class)) {
               instance = new BeiZiAdProvider();
            }
         }
         return instance;
      }
   }
}
