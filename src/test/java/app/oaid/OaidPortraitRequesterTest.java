/*
 * Runs OaidPortraitRequester in a Robolectric application whose global settings hold an OAID and a
 * track-limit flag, and collects each delivered portrait string in a list. A request while sign-in
 * is refused must deliver nothing. After AccountKitInnerApi.allowSignIn with a token, exactly one
 * portrait must arrive, carrying the OAID and the language. The second test reads the package
 * name, version code, minimum SDK and app name through AppInfo2.
 */
package app.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.huawei.hms.account.sdk.AccountKitInnerApi;
import com.huawei.openalliance.ad.ppskit.utils.l_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.config2.AppInfo2;

/** The OAID portrait request with sign-in refused and let through; the app facts of AppInfo2. */
@RunWith(RobolectricTestRunner.class)
public class OaidPortraitRequesterTest {

    @Test
    public void portraitArrivesOnlyAfterSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The portrait is expected to carry this OAID value.
        Settings.Global.putString(app.getContentResolver(), "pps_oaid", "oaid-7");
        Settings.Global.putString(app.getContentResolver(), "pps_track_limit", "false");
        List<String> portraits = new ArrayList<>();
        OaidPortraitRequester requester = new OaidPortraitRequester(app, portraits::add);

        requester.requestOaidPortrait();
        // The request completes on background tasks, so the list is checked only after draining
        // them.
        drainBackgroundTasks();
        assertTrue(portraits.isEmpty());

        AccountKitInnerApi.allowSignIn("token");
        try {
            requester.requestOaidPortrait();
            drainBackgroundTasks();
        } finally {
            // Passing null in finally refuses sign-in again even if the request throws, so later
            // tests start from the refused state.
            AccountKitInnerApi.allowSignIn(null);
        }
        assertEquals(1, portraits.size());
        // The portrait is passed as the failure message so a mismatch shows the whole string.
        assertTrue(portraits.get(0), portraits.get(0).contains("\"oaid\":\"oaid-7\",\"language\":\"en-us\""));
    }

    @Test
    public void appInfoReadsThePackage() {
        AppInfo2 info = AppInfo2.getInstance(RuntimeEnvironment.getApplication()).init();
        assertEquals("cn.briletec.gosudoku", info.getPackageName());
        assertEquals("3182249", info.getVersionCode());
        assertEquals("21", info.getMinSdkVersion());
        assertEquals("数独", info.getAppName());
    }

    /** The ads kit's tasks run in order on one thread: what was queued before this has run after it. */
    private static void drainBackgroundTasks() throws InterruptedException {
        // Two rounds, each queuing a latch countdown and waiting up to five seconds; a timeout
        // fails the test through assertTrue.
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            l_2.d(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
        }
    }
}
