/*
 * Drives ShellAct, UpdateAct, SplashAct and HtmlAct under Robolectric to check the jobs a shell
 * screen runs: the tamper prompt and its interval, the update check, download and hash check, the
 * resume splash, the permission-settings prompt and the in-app browser. Background work reaches
 * the test only through the main looper, so waitFor idles that looper in steps and polls a
 * condition until it gives a non-null, non-false value. State lives in process-wide singletons
 * (PrivacyStore, AppConfig, UpdateManager, CrackChecker, Db), so tests set the values they depend
 * on before starting a screen, by reflection where no setter exists. updateScreen builds an
 * UpdateAct from an UpdateInfo extra, while the other tests start a ShellAct and read the
 * activities it starts.
 */
package com.briletec.libappshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briletec.libappshell.model.UpdateInfo;
import com.briletec.libappshell.ui.dlgs.PromptDialog;
import com.briletec.libappshell.ui.view.HtmlAct;
import com.briletec.libappshell.ui.view.ShellAct;
import com.briletec.libappshell.ui.view.SplashAct;
import com.briletec.libappshell.ui.view.UpdateAct;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.shell.AppConfig;
import app.shell.config.PrivacyStore;
import app.update.UpdateManager;
import cn.briletec.gosudoku.logic.data.db.Db;

/**
 * The shell's jobs behind its screens, against the stand-in server (stubs/server on 127.0.0.1:8765, started by
 * .ci/run). A ShellAct stands in for the main screen, which inherits them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    /**
     * The APK URL that updateScreen hands to UpdateAct and that the first test expects the fetched
     * update config to name.
     */
    private static final String APK = "http://127.0.0.1:8765/shell/update/gosudoku-1.0.3.apk";

    /** Runs the main looper while background work ends, until the condition gives a value. */
    private static <T> T waitFor(Supplier<T> condition) throws InterruptedException {
        // At most 100 rounds, each giving 100 ms of looper time and a 50 ms real sleep, so a
        // condition has at least 5 s of wall time before the AssertionError.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = condition.get();
            // A Boolean condition counts as met only when true, and any other non-null value is
            // returned as found, so one helper waits both for flags and for objects.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            // The real sleep gives background threads time to run, since idling the main looper
            // does not advance them.
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Points external storage and its public folders at the app's cache folder, clears
     * FileProvider's cached roots, then starts an UpdateAct for version 1.0.3 at APK that expects
     * the given hash.
     */
    private static UpdateAct updateScreen(String hash) throws Exception {
        // public folders lie under the external storage, as on a device
        java.nio.file.Path storage = RuntimeEnvironment.getApplication().getCacheDir().toPath();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage);
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // FileProvider keeps an earlier test's storage roots in a static cache
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        UpdateInfo info = new UpdateInfo();
        info.setApkUrl(APK);
        info.setApkHash(hash);
        info.setVersionName("1.0.3");
        // The same extra key the first test reads back from the intent that opens UpdateAct.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateAct.class).putExtra("ARG_UPDATE_INFO", info);
        // setup() takes the activity through create, start and resume, so the screen is showing
        // when it is returned.
        return Robolectric.buildActivity(UpdateAct.class, intent).setup().get();
    }

    /** Sets when the tamper check, which runs at most once an interval in a process, last ran (-1: never). */
    private static void lastTamperCheck(long time) throws Exception {
        // lastCheckTime is a private field of the CrackChecker singleton, so it is written by
        // reflection.
        java.lang.reflect.Field last = firewall.config.CrackChecker.class.getDeclaredField("lastCheckTime");
        last.setAccessible(true);
        last.set(firewall.config.CrackChecker.INSTANCE, time);
    }

    /**
     * Runs pending looper tasks first, because a dialog fragment shown through a transaction joins
     * the fragment list only once that transaction runs.
     */
    private static long tamperPrompts(ShellAct main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PromptDialog).count();
    }

    @Test
    public void unofficialCopyIsPromptedAndItsConfirmOpensTheUpdate() throws Exception {
        // -1 marks the tamper check as never run, so this screen's start runs it.
        lastTamperCheck(-1L);
        PrivacyStore.INSTANCE.setPrivacyAgreed(true);
        ShellAct main = Robolectric.buildActivity(ShellAct.class).setup().get();
        // the shell config names the update config
        assertEquals("http://127.0.0.1:8765/shell/app_update.json", waitFor(() -> AppConfig.INSTANCE.getUpdateUrl().isEmpty() ? null : AppConfig.INSTANCE.getUpdateUrl()));
        // The prompt is looked up with its class name as the fragment tag.
        PromptDialog prompt = waitFor(() -> (PromptDialog) main.getSupportFragmentManager().findFragmentByTag(PromptDialog.class.getName()));
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = prompt.requireView().findViewById(R.id.title);
        // The title tells the tamper prompt apart from other PromptDialogs.
        assertEquals(main.getString(R.string.app_crack_title), title.getText().toString());

        // Confirming must lead to UpdateAct; getNextStartedActivity removes each intent it
        // returns, so the wait drops other started activities until an UpdateAct intent turns up.
        prompt.requireView().findViewById(R.id.submit).performClick();
        Intent update = waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && UpdateAct.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        UpdateInfo info = (UpdateInfo) update.getSerializableExtra("ARG_UPDATE_INFO");
        assertEquals("1.0.3", info.getVersionName());
        assertEquals(APK, info.getApkUrl());
        // UpdateManager keeps the newest version code from the config that the check fetched, and
        // this is the value that config carries.
        assertEquals(3182250, UpdateManager.getNewestVerCode());
    }

    @Test
    public void returnsWithinTheIntervalAddNoTamperPromptAndItComesBackAfterIt() throws Exception {
        lastTamperCheck(-1L);
        ActivityController<ShellAct> main = Robolectric.buildActivity(ShellAct.class).setup();
        main.pause().resume();
        main.pause().resume();
        // Only the start's check shows a prompt, because both resumes fall inside the interval.
        assertEquals(1, tamperPrompts(main.get()));
        lastTamperCheck(System.currentTimeMillis() - 600000L); // ten minutes on
        main.pause().resume();
        // Putting the last run 600000 ms back places it past the interval, so this resume checks
        // again and a second prompt appears.
        assertEquals(2, tamperPrompts(main.get()));
    }

    @Test
    public void theMainScreensPeriodicCheckOpensADueUpdate() throws Exception {
        PrivacyStore.INSTANCE.setForceUpdate(true); // due now, whatever the last check's time
        ShellAct main = Robolectric.buildActivity(ShellAct.class).setup().get();
        // Passes as soon as some started activity is UpdateAct; intents for other activities are
        // removed and dropped along the way.
        waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && UpdateAct.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void aFailedCheckToastsWhenAsked() throws Exception {
        ShellAct main = Robolectric.buildActivity(ShellAct.class).setup().get();
        String updateUrl = AppConfig.INSTANCE.getUpdateUrl();
        // Points the check at none.json so that it fails.
        AppConfig.INSTANCE.setUpdateUrl("http://127.0.0.1:8765/shell/none.json");
        try {
            // The true argument asks for failure to be reported, and the test reads that report as
            // the latest toast.
            UpdateManager.INSTANCE.checkUpdate(main, true, false);
            assertEquals("检测新版本出错", waitFor(ShadowToast::getTextOfLatestToast));
        } finally {
            // Restored because AppConfig is process-wide and the other tests read its update URL.
            AppConfig.INSTANCE.setUpdateUrl(updateUrl);
        }
    }

    @Test
    public void updateDownloadsChecksTheHashAndInstalls() throws Exception {
        // This hash is the one the downloaded APK must have, so the download is accepted.
        UpdateAct screen = updateScreen("7055eb11adad9a0c44f71a427a202e1b");
        screen.findViewById(R.id.update).performClick();
        // Installing shows up as the next started activity: an ACTION_VIEW for an APK type, with a
        // content URI under the app's FileProvider authority.
        Intent install = waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.briletec.gosudoku.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void aDownloadWithAnotherHashIsRefusedAndAVersionCanBeIgnored() throws Exception {
        // A hash the download cannot match, so the update fails and toasts update_failed.
        UpdateAct screen = updateScreen("0000");
        screen.findViewById(R.id.update).performClick();
        assertEquals(screen.getString(R.string.update_failed), waitFor(ShadowToast::getTextOfLatestToast));

        // Ignoring closes the screen and records the newest version code both in Db's ignore table
        // and through the skip-version option.
        screen.findViewById(R.id.ignore).performClick();
        assertTrue(screen.isFinishing());
        int version = UpdateManager.getNewestVerCode();
        assertEquals(1, Db.INSTANCE.getUpdateIgnoreDao().countByVerCode(version));
        // getSkipVersion gives a function of a version code that answers whether that version is
        // skipped.
        assertTrue(AppConfig.INSTANCE.getOptions().getSkipVersion().invoke(version));
    }

    @Test
    public void returningAfterTheIntervalAsksForTheResumeSplash() {
        PrivacyStore.INSTANCE.setPrivacyAgreed(true);
        PrivacyStore.INSTANCE.setLastActiveTime(0L);
        // A last active time of 0 puts the last activity further back than any interval, so the
        // start asks for SplashAct at once.
        ShellAct main = Robolectric.buildActivity(ShellAct.class).setup().get();
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashAct.class.getName(), splash.getComponent().getClassName());
        // The default is true, so this check also fails if the extra is missing.
        assertEquals(false, splash.getBooleanExtra("shouldJump", true));
    }

    @Test
    public void aPermanentlyDeniedPermissionLeadsToTheSettingsPrompt() {
        ShellAct main = Robolectric.buildActivity(ShellAct.class).setup().get();
        String[] perms = {android.Manifest.permission.ACCESS_FINE_LOCATION};
        // 9711 is the request code the result below must carry back.
        main.requestPermissionsWithTitle(9711, perms, "定位");
        // -1 is PackageManager.PERMISSION_DENIED; with no rationale to show, EasyPermissions
        // treats the denial as permanent and starts its settings dialog holder activity.
        main.onRequestPermissionsResult(9711, perms, new int[]{-1});
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("pub.devrel.easypermissions.AppSettingsDialogHolderActivity", settings.getComponent().getClassName());
    }

    @Test
    public void browserShowsThePageAndOpensItOutside() {
        String url = "http://127.0.0.1:8765/shell/legal/privacy.html";
        ShellAct main = Robolectric.buildActivity(ShellAct.class).setup().get();
        // open only starts an activity, so the test builds the HtmlAct itself from the intent it
        // started.
        HtmlAct.Companion.open(main, "隐私政策", url);
        Intent open = shadowOf(main).getNextStartedActivity();
        HtmlAct page = Robolectric.buildActivity(HtmlAct.class, open).setup().get();
        // Idling lets the page's load request reach the WebView shadow before its URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // The menu text wraps an intent for the page in a chooser.
        page.findViewById(R.id.menu_text).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNotNull(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }
}
