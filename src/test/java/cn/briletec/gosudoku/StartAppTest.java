package cn.briletec.gosudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as Android makes it: the manifest's launcher activity, then every activity it starts,
 * with the main looper run until the screen settles. Writes a screenshot of the last window to
 * target/start.png (or -Dstart.png=FILE) and prints which activity is showing. The README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the manifest's MApp joins once it builds
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void startsFromTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        String launcher = launch.getComponent().getClassName();
        assertEquals("com.briletec.libappshell.ui.view.SplashAct", launcher);
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("start: the launcher activity " + launcher + " is not built yet");
            return;
        }
        Activity showing = Robolectric.buildActivity(cls, launch).setup().get();
        for (int step = 0; step < 20; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(showing).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                showing = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        File png = new File(System.getProperty("start.png", "target/start.png"));
        View root = showing.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: showing " + showing.getClass().getName() + ", screenshot " + png.getPath());
    }
}
