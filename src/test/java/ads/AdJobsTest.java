/*
 * Robolectric tests that load each ad position through its public entry point inside a real
 * Activity. Each ad SDK's fill is switched on or off per test, and the tests check the views added
 * to a container and the callbacks a listener receives. Posted work runs when the main looper is
 * idled, so assertions after idle see callbacks the ads deliver asynchronously. Other tests check
 * clone round trips through Gson, colour and pixel helpers, a feed-ad toast and the device-id
 * result.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.appkit.shell.config.SplashLoader;
import com.appkit.shell.config.SplashSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.managers.GDTAdSdk;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ads.banner2.GdtBannerAd;
import ads.config.AdConfig;
import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.device.ColorUtils;
import ads.device.ScreenUtils2;
import ads.device.ToastUtils;
import ads.manager.AdController;
import ads.splash.DeviceIdProvider;
import app.ads.feed.KuaiShouFeedAdController;
import app.shell.config.ad.BannerLoader;
import app.shell.config.ad.HintRewardGate;

/** The app's ad positions (res/raw/ads_config.json) through their entry points, with the networks' stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private Activity activity;
    private FrameLayout container;
    /**
     * Callbacks are recorded as strings in arrival order and compared as a whole list, so an extra
     * or reordered event fails the test.
     */
    private final List<String> events = new ArrayList<>();

    /** Records the events a caller sees. */
    private final AdListener2 recorder = new AdListener2() {
        @Override public void onShowed(boolean isTick) { events.add("showed " + isTick); }
        @Override public void onDismiss() { events.add("dismiss"); }
        @Override public void onFail(AdPlatform2 platform) { events.add("fail " + platform); }
        @Override public void onFinish() { events.add("finish"); }
        @Override public void onRewardVerify(boolean verify, String name, Integer amount) {
            events.add("reward " + verify + " " + name + " " + amount);
        }
    };

    @Before
    public void setUp() {
        // A created, started and resumed Activity whose content is container, so ads add their
        // views where tests can count them.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        // Fill is reset after each test because test order is not fixed. A leftover true would let
        // a later no-fill test get an ad.
        TTAdSdk.setTestFill(false);
        GDTAdSdk.setTestFill(false);
        KsAdSDK.setTestFill(false);
        // Undoes the true passed in kuaishouFeedShowIsReportedAsAShow.
        ToastUtils.INSTANCE.init(activity, "", "", false);
    }

    @Test
    public void mainBannerFillsItsContainerAndIsReleased() {
        TTAdSdk.setTestFill(true);
        BannerLoader banner = new BannerLoader(activity, "main", 600, container);
        banner.load();
        // The banner is added by posted work, so the child count is checked only after the main
        // looper is idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        banner.release();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aNoFillThatAsksForAnotherNetworkMovesToTheNextSlot() {
        // Pangle's no fill (20001) asks for another network: the GDT slot, which fills
        GDTAdSdk.setTestFill(true);
        new BannerLoader(activity, "main", 600, container).load();
        // This assertion runs without idling the looper, so the move to the GDT slot must be done
        // by the time load returns.
        assertTrue(container.getChildAt(0) instanceof UnifiedBannerView);
    }

    @Test
    public void hintGateWithoutFillIsFalse() {
        assertFalse(new HintRewardGate(activity, "hint_count").show(recorder));
        // A refused show reports nothing to the listener; the false return is the caller's only
        // signal.
        assertEquals(List.of(), events);
    }

    @Test
    public void hintGateWithFillPlaysTheVideoAndRewards() {
        TTAdSdk.setTestFill(true);
        assertTrue(new HintRewardGate(activity, "hint_count").show(recorder));
        shadowOf(Looper.getMainLooper()).idle();
        // the slot's reward name and amount stand for the network's
        assertEquals(List.of("showed false", "reward true 提示 3", "dismiss"), events);
    }

    @Test
    public void splashShowsInItsContainerCountsDownAndDismisses() {
        TTAdSdk.setTestFill(true);
        TextView skip = new TextView(activity);
        AdController ad = new SplashLoader.Loader(activity, SplashSlot.Splash.getSlotId(), container, skip,
                new ImageView(activity), null, false, false).load(recorder);
        // With fill on, a controller must come back so the test can ask whether the ad is showing.
        assertNotNull(ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertTrue(ad.isAdShowing());
        // Once shown, the skip label carries a single countdown digit.
        assertTrue(skip.getText().toString().matches("跳过 \\d"));
        // Six seconds of looper time run the countdown to its end, after which the splash reports
        // dismiss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of("showed true", "dismiss"), events);
    }

    @Test
    public void adConfigCloneKeepsItsSettings() {
        Gson gson = new Gson();
        AdConfig config = gson.fromJson("{\"optional\":true,\"circleIndex\":3}", AdConfig.class);
        // Comparing the JSON of the original and the clone checks every serialised field without
        // relying on equals.
        assertEquals(gson.toJson(config), gson.toJson(config.clone()));
    }

    @Test
    public void slotConfigCloneKeepsItsSettings() {
        Gson gson = new Gson();
        SlotConfig slot = gson.fromJson("{\"rewardName\":\"提示\",\"rewardAmount\":3,\"orientation\":1,\"mask\":false,"
                + "\"clickRepeat\":2,\"rate\":0.5,\"desc\":\"hint\",\"durationScope\":[5,10]}", SlotConfig.class);
        assertEquals(gson.toJson(slot), gson.toJson(slot.clone()));
    }

    @Test
    public void gradientFromATransparentColorKeepsItsAlpha() {
        // At fraction 0.5, alpha goes halfway from 0x00 to 0xff and is expected as 0x7f. The red
        // 0xff that both colours share stays unchanged.
        assertEquals(0x7fff0000, ColorUtils.INSTANCE.gradientColor(0x00ff0000, 0xffff0000, 0.5f));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpToFloatPixelsIsExact() {
        // xhdpi means density 2, so 1 dp is exactly 2 pixels, and the zero delta allows no
        // rounding.
        assertEquals(2f, ScreenUtils2.INSTANCE.dp2pxFloat(1f), 0f);
    }

    @Test
    public void kuaishouFeedShowIsReportedAsAShow() {
        KsAdSDK.setTestFill(true);
        ToastUtils.INSTANCE.init(activity, "", "", true);
        SlotConfig slot = new SlotConfig();
        slot.setSlotId("5000000004");
        new KuaiShouFeedAdController().load(activity, slot, new AdListener2() {
            // Only onRender is overridden, and the rendered view is placed in container as a
            // caller would place it.
            @Override public void onRender(SlotConfig adsSlot, View view) { container.addView(view); }
        }, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The feed ad's show is expected as the latest toast, with this exact text.
        assertEquals("c_ads_ks_show", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyedBannersLeaveTheirContainer() {
        ads.platform.huawei.BannerAd huawei = new ads.platform.huawei.BannerAd();
        // Huawei's banner gets no fill switch and a blank slot, yet destroy must still leave
        // container empty.
        huawei.loadBanner(activity, new SlotConfig(), recorder, container);
        huawei.destroy();
        assertEquals(0, container.getChildCount());
        GDTAdSdk.setTestFill(true);
        GdtBannerAd gdt = new GdtBannerAd();
        gdt.load(activity, new SlotConfig(), recorder, container);
        // The GDT banner is added by posted work, so the looper is idled before destroy is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        gdt.destroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void imeiIsNullWhenThePlatformRefusesIt() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // from Android 10 the platform refuses the device id to apps that are not privileged
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        // The refusal must give null rather than an exception.
        assertNull(DeviceIdProvider.INSTANCE.getImei(activity));
    }
}
