/*
 * Loads GDT native express feed ads: load picks the position id, builds a NativeExpressAD with a
 * callback object and asks for one to three ads. On load, every returned view is kept in views,
 * rendered, and handed to the listener's onRender. Exposure, click and close events log a
 * c_ads_%s_* key and forward to adsListener, which is read at call time. destroy silences the
 * callbacks and destroys every kept view.
 */
package ads.banner2;

import android.app.Activity;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.tencent.bugly.crashreport.CrashReport;

import ads.config.AdListener2;
import ads.config.AdPlatform2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import ads.manager.GdtAdProvider;
import ads.splash.PlatKeyHelper;

import java.util.ArrayList;
import java.util.List;

/** GDT native express (feed) ads: each rendered view goes to the listener's onRender. */
public final class GdtNewsFeedAd implements AdController {
    private SlotConfig adsSlot;
    private AdListener2 adsListener;
    private final List<NativeExpressADView> views = new ArrayList<>();

    @Override
    public SlotConfig getSlotConfig() {
        return adsSlot;
    }

    @Override
    public void destroy() {
        adsSlot = null;
        adsListener = null;
        for (NativeExpressADView view : views) {
            view.destroy();
        }
        views.clear();
    }

    @Override
    public void setListener(AdListener2 listener) {
        adsListener = listener;
    }

    public final void load(Activity activity, SlotConfig slot, AdListener2 listener, boolean isDarkTheme) {
        try {
            adsSlot = slot;
            adsListener = listener;
            String darkId = slot.getDarkId();
            // The dark id is used only for a dark theme with a non-empty dark id; for example,
            // isDarkTheme true with darkId "" falls back to getSlotId().
            String posId = isDarkTheme && darkId != null && !darkId.isEmpty() ? darkId : slot.getSlotId();
            int count = slot.getCount();
            NativeExpressAD ad = new NativeExpressAD(activity, -1, -2, posId, new NativeExpressADListener() {
                @Override
                public void onNoAD(AdError error) {
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_fail");
                    if (adsListener != null) {
                        adsListener.onFail(GdtAdProvider.retryPlatform(error));
                    }
                }

                @Override
                public void onADLoaded(List<NativeExpressADView> loaded) {
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_fill");
                    if (adsListener != null) {
                        // onReady fires once per loaded batch, before any view is rendered or
                        // passed on.
                        adsListener.onReady();
                    }
                    for (NativeExpressADView view : loaded) {
                        // Each view is kept so destroy can free it later, even one the listener
                        // never received.
                        views.add(view);
                        view.render();
                        // These checks skip onRender once destroy has cleared the slot and
                        // listener.
                        if (adsListener != null && adsSlot != null) {
                            adsListener.onRender(adsSlot, view);
                        }
                    }
                }

                @Override
                public void onADExposure(NativeExpressADView view) {
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_show");
                    if (adsListener != null) {
                        adsListener.onShowed(false);
                    }
                }

                @Override
                public void onADClicked(NativeExpressADView view) {
                    PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_click");
                    if (adsListener != null) {
                        adsListener.onClick();
                    }
                }

                @Override
                public void onADClosed(NativeExpressADView view) {
                    if (adsListener != null) {
                        // Close goes to the onDismiss overload that takes the view, so a feed can
                        // remove that one view; exposure and click don't say which view they
                        // concern.
                        adsListener.onDismiss(view);
                    }
                }
            });
            PlatKeyHelper.INSTANCE.showPlatKey(activity, AdPlatform2.Gdt, "c_ads_%s_request");
            if (adsListener != null) {
                adsListener.onStart();
            }
            // a count outside 1..3 falls back to a single ad
            ad.loadAD(1 <= count && count <= 3 ? count : 1);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }
}
