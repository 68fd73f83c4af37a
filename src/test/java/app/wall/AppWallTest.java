/*
 * Tests that AppWall.init fetches and caches the wall config, the wall apps and the stores. The
 * first test starts from a clean wall and checks the values loaded from the server and the
 * shared-preferences entries written for each part. The second test seeds version-1 entries first,
 * restarts the wall, and checks that the cached copy is used and nothing newer overrides it. Both
 * tests depend on WallTestSupport resetting AppWall's static state before they start it again.
 */
package app.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AppWall.init loads the config, the wall apps and the stores from the server, each cached under its version. */
@RunWith(RobolectricTestRunner.class)
public class AppWallTest {

    /**
     * Reads the same preferences file AppWall writes to, so tests can seed it before init and
     * inspect it afterwards.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_kit_prefs", Context.MODE_PRIVATE);
    }

    @Test
    public void aFirstRunFetchesEverythingAndCachesItUnderItsVersion() throws Exception {
        // load resets AppWall, runs the app's init and waits until 2 wall apps and 3 stores have
        // arrived.
        WallTestSupport.load();

        assertEquals("精品推荐", AppWall.INSTANCE.getEntryTitle());
        assertEquals(1, AppWall.INSTANCE.getEntryAppList().size());
        assertEquals(1, AppWall.INSTANCE.getEntryAppList().get(0).getId());
        assertEquals("com.huawei.appmarket", AppWall.INSTANCE.getAllStoreList().get(0).getPackageName());
        SharedPreferences prefs = prefs();
        // Each part has a version key and a file key, e.g. "CONF" gives LIB_APP_WALL_CONF_VER and
        // LIB_APP_WALL_CONF_FILE; the stored file must be JSON text starting with an object.
        for (String part : new String[] {"CONF", "APP_WALL", "APP_STORE"}) {
            assertEquals(1, prefs.getInt("LIB_APP_WALL_" + part + "_VER", 0));
            assertTrue(prefs.getString("LIB_APP_WALL_" + part + "_FILE", "").startsWith("{"));
        }
    }

    @Test
    public void aCachedFileServesWhileTheServerVersionIsNoNewer() throws Exception {
        // version 1 is cached for the config (stores off) and the wall list; the server sends version 1 too
        prefs().edit()
                .putInt("LIB_APP_WALL_CONF_VER", 1)
                .putString("LIB_APP_WALL_CONF_FILE",
                        "{\"on\":true,\"appWall\":{\"on\":true,\"ver\":1,\"code\":\"app_wall\"},\"appStore\":{\"on\":false}}")
                .putInt("LIB_APP_WALL_APP_WALL_VER", 1)
                .putString("LIB_APP_WALL_APP_WALL_FILE", "{\"entry\":[],\"entryTitle\":\"cached\",\"data\":[]}")
                .commit();
        // The reset must come after the seed is committed, so the restarted init reads the seeded
        // version 1 rather than an earlier load.
        WallTestSupport.reset();
        WallTestSupport.init();
        WallTestSupport.await(() -> "cached".equals(AppWall.INSTANCE.getEntryTitle()));
        // Settling lets any late server answer land, so the two emptiness checks below are not
        // passing just because they run too early.
        WallTestSupport.settle();

        // The cached wall file has an empty data array, and the cached config turns stores off, so
        // both lists stay empty.
        assertTrue(AppWall.INSTANCE.getAllAppList().isEmpty());
        assertTrue(AppWall.INSTANCE.getAllStoreList().isEmpty());
    }
}
