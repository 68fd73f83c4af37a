/*
 * Drives the app's real launch in Robolectric: it resolves the manifest's launcher intent, builds
 * that activity, then follows each activity it starts. In each of up to 20 one-second looper
 * steps, it agrees to any privacy dialog, grants any new permission request and moves to the next
 * started activity. At the end it draws the showing window into a PNG file and prints which
 * activity was showing. It only returns early if the launcher or a started class is not on the
 * classpath.
 */
package cn.briletec.gosudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start as Android makes it: the manifest's launcher activity, then every activity it starts,
 * with the main looper run until the screen settles. Writes a screenshot of the last window to
 * target/start.png (or -Dstart.png=FILE) and prints which activity is showing. The README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void startsFromTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        // The class name is taken from the resolved component, so the assertion below checks the
        // manifest, not a hard-coded guess.
        String launcher = launch.getComponent().getClassName();
        assertEquals("com.briletec.libappshell.ui.view.SplashAct", launcher);
        Class<? extends Activity> cls;
        try {
            // A missing class ends the test without a failure, with a message, so the test can run
            // before the shell module is built.
            cls = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("start: the launcher activity " + launcher + " is not built yet");
            return;
        }
        // setup takes the activity through create, start, resume and visible, as a real launch
        // would.
        Activity showing = Robolectric.buildActivity(cls, launch).setup().get();
        ShadowActivity.PermissionsRequest answered = null;
        // 20 steps of 1 s each give splash timers and delayed starts up to 20 s of looper time.
        for (int step = 0; step < 20; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // the user's answers: agree to the privacy terms, grant what the app asks for
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The agree button is looked up by the shell library's id only on a showing dialog;
            // dismissed dialogs are skipped.
            View agree = dialog != null && dialog.isShowing() ? dialog.findViewById(com.briletec.libappshell.R.id.yes) : null;
            if (agree != null) {
                agree.performClick();
            }
            ShadowActivity.PermissionsRequest asked = shadowOf(showing).getLastRequestedPermission();
            // Comparing against the last request already answered keeps the same request from
            // being granted twice across steps.
            if (asked != null && asked != answered) {
                answered = asked;
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so
                // every permission is reported as granted.
                int[] granted = new int[asked.requestedPermissions.length];
                showing.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            }
            // Only one started activity is taken per step; a chain of starts is followed across
            // later steps.
            Intent next = shadowOf(showing).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                String name = next.getComponent().getClassName();
                try {
                    cls = Class.forName(name).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println("start: " + name + " was started, but is not built yet");
                    break;
                }
                // The new activity replaces showing, so later dialogs, permissions and starts are
                // read from it.
                showing = Robolectric.buildActivity(cls, next).setup().get();
            }
        }
        // A final idle runs work posted by the last step before the window is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        File png = new File(System.getProperty("start.png", "target/start.png"));
        View root = showing.getWindow().getDecorView();
        // Each side is at least 1 because Bitmap.createBitmap rejects zero width or height, which
        // a window that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws; the PNG ignores the quality
        // value of 100.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: showing " + showing.getClass().getName() + ", screenshot " + png.getPath());
    }
}
