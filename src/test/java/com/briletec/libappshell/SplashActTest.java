/*
 * Launches SplashAct with a launcher intent and checks what it asks for and where it goes, with
 * the PrivacyStore flags deciding whether the consent dialog and the permission request appear.
 * launch builds and sets up the activity, and idle advances the main looper's clock so the
 * countdown's delayed jump can run.
 */
package com.briletec.libappshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.briletec.libappshell.ui.view.SplashAct;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.shell.config.PrivacyStore;

/** The launcher: privacy consent, the first-run permission request, the countdown and the jump to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActTest {

    private SplashAct launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashAct.class);
        return Robolectric.buildActivity(SplashAct.class, launch).setup().get();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void firstRunAsksConsentAndPermissionsAndGoesOnWhenDenied() {
        SplashAct splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Agreeing stores the consent and goes straight on to the permission request.
        privacy.findViewById(R.id.yes).performClick();
        assertTrue(PrivacyStore.INSTANCE.isPrivacyAgreed());

        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // 9712 is the splash's request code, which the result below must carry back.
        assertEquals(9712, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // The pending flag is already clear once the request is made, before any answer arrives.
        assertFalse(PrivacyStore.INSTANCE.isPermissionPending());
        int[] denied = new int[asked.requestedPermissions.length];
        // -1 is PERMISSION_DENIED, so every permission is refused and the splash still goes on.
        Arrays.fill(denied, -1);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);

        idle(4); // no ad for an unofficial copy: the 3 s countdown
        Intent main = shadowOf(splash).getNextStartedActivity();
        // The main screen is compared by class name because it belongs to the app's own package,
        // not this library.
        assertEquals("cn.briletec.gosudoku.ui.view.MainAct", main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeingEndsTheApp() {
        SplashAct splash = launch();
        // Refusing consent.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        // the exit itself is posted to the looper, which this test does not run
        assertFalse(PrivacyStore.INSTANCE.isPrivacyAgreed());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterRunsAskNothingAndJump() {
        PrivacyStore.INSTANCE.setPrivacyAgreed(true);
        // With consent given and nothing pending, neither the dialog nor the request should
        // appear.
        PrivacyStore.INSTANCE.setPermissionPending(false);
        SplashAct splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        idle(4);
        assertEquals("cn.briletec.gosudoku.ui.view.MainAct", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSplashShowsTheAppsLogo() {
        ImageView logo = launch().findViewById(R.id.app_logo);
        // getCreatedFromResId shows that the logo comes from the app module's ic_app resource, not
        // from one of this library's.
        assertEquals(cn.briletec.gosudoku.R.drawable.ic_app, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }
}
