/*
 * Drives downloads on the ApkCacheManager singleton for apps from AppWall after
 * WallTestSupport.load. WallTestSupport.await polls until an app's task is gone. A download of an
 * app missing from the server must clear its task, so the same index can start again, and leave no
 * valid APK. A finished download must report progress for its index and pass isApkValid. Once the
 * file grows by one byte it must fail that check and be deleted.
 */
package app.wall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.briletec.libappwall.model.AppInfo;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Download bookkeeping: a task per app while it runs, a freed index after a failure, the size and MD5 check. */
@RunWith(RobolectricTestRunner.class)
public class ApkCacheManagerTest {

    /**
     * The singleton is shared by both tests.
     */
    private static final ApkCacheManager CACHE = ApkCacheManager.INSTANCE;

    @Test
    public void aFailedDownloadFreesItsIndexForAnotherTry() throws Exception {
        WallTestSupport.load();
        AppInfo missing = AppWall.INSTANCE.getAllAppList().get(1); // not on the server
        CACHE.startDownload(1, missing);
        assertNotNull(CACHE.getTask(missing));
        // getTask returns null once the download has ended, here by failing.
        WallTestSupport.await(() -> CACHE.getTask(missing) == null);

        // Index 1 can be started again, which shows the failure freed it.
        CACHE.startDownload(1, missing);
        assertNotNull(CACHE.getTask(missing));
        WallTestSupport.await(() -> CACHE.getTask(missing) == null);
        assertFalse(CACHE.isApkValid(missing));
    }

    @Test
    public void aDownloadedApkIsKeptOnlyWhileSizeAndMd5Match() throws Exception {
        WallTestSupport.load();
        AppInfo app = AppWall.INSTANCE.getAllAppList().get(0);
        boolean[] told = {false};
        CACHE.addListener(new ApkCacheManager.ProgressListener() {
            @Override
            public void onTaskProgress(int index) {
                // |= keeps the flag true once index 0 has been reported, whatever later calls
                // report.
                told[0] |= index == 0;
            }
        });
        CACHE.startDownload(0, app);
        // Both conditions are polled together, since the task may be gone a moment before the file
        // passes the check.
        WallTestSupport.await(() -> CACHE.getTask(app) == null && CACHE.isApkValid(app));
        assertTrue(told[0]);

        File apk = new File(CACHE.getApkPath(app));
        // Opening in append mode adds one byte, so the size no longer matches.
        try (FileOutputStream out = new FileOutputStream(apk, true)) {
            out.write(0);
        }
        assertFalse(CACHE.isApkValid(app));
        // The failed check is expected to delete the file as well.
        assertFalse(apk.exists());
    }
}
