package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.appkit.shell.config.SplashLoader;
import com.appkit.shell.config.SplashSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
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

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.manager.AdController;
import app.shell.config.ad.BannerLoader;
import app.shell.config.ad.HintRewardGate;

/** The app's ad positions (res/raw/ads_config.json) through their entry points, with the networks' stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private Activity activity;
    private FrameLayout container;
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
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        TTAdSdk.setTestFill(false);
        GDTAdSdk.setTestFill(false);
    }

    @Test
    public void mainBannerFillsItsContainerAndIsReleased() {
        TTAdSdk.setTestFill(true);
        BannerLoader banner = new BannerLoader(activity, "main", 600, container);
        banner.load();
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
        assertTrue(container.getChildAt(0) instanceof UnifiedBannerView);
    }

    @Test
    public void hintGateWithoutFillIsFalse() {
        assertFalse(new HintRewardGate(activity, "hint_count").show(recorder));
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
        assertNotNull(ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertTrue(ad.isAdShowing());
        assertTrue(skip.getText().toString().matches("跳过 \\d"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of("showed true", "dismiss"), events);
    }
}
