/*
 * Helpers for tests of AppWall, which keeps its state in static fields and a single INSTANCE
 * shared across tests. reset clears that state through reflection, init reruns the app's own start
 * path, and await and settle run the main looper while server answers arrive on other threads.
 * load chains reset, init and await and is the usual entry point. Callers must reset before init,
 * or init sees the wall as already initialized.
 */
package app.wall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.buildinfo.AppInit;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** AppWall is one object for all tests: each test starts it afresh and waits for what it loads. */
public final class WallTestSupport {

    private WallTestSupport() {
    }

    /** Runs the main looper until done holds (the stand-in server answers on other threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about 5 s, idling the main looper each round so posted
        // callbacks run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the calling test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** Gives answers still on their way half a second to arrive. */
    static void settle() throws InterruptedException {
        // 20 rounds of 25 ms gives 500 ms of looper idling, with no condition to wait for.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Forgets what AppWall loaded, so that init runs again (after a load that the app's start began). */
    public static void reset() throws Exception {
        // Settles first, so a load started earlier cannot land after the clearing below and refill
        // the lists.
        settle();
        // initialized is a static field, hence the null target; setting it to false lets init run
        // its load again.
        Field initialized = AppWall.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        Field entryIds = AppWall.class.getDeclaredField("entryIds");
        entryIds.setAccessible(true);
        ((List<?>) entryIds.get(null)).clear();
        // The three lists are cleared in place through their getters, so any holder of the same
        // list objects also sees them empty.
        AppWall.INSTANCE.getEntryAppList().clear();
        AppWall.INSTANCE.getAllAppList().clear();
        AppWall.INSTANCE.getAllStoreList().clear();
    }

    /** The app's own init code, which starts the app wall as the main screen opens. */
    static void init() {
        AppInit.INSTANCE.init(Robolectric.buildActivity(Activity.class).get(), null);
    }

    /** Starts the app wall as the app does and waits until the wall apps and the stores are in. */
    static void load() throws Exception {
        reset();
        init();
        // The expected sizes, 2 apps and 3 stores, are what the server serves in this setup.
        await(() -> AppWall.INSTANCE.getAllAppList().size() == 2 && AppWall.INSTANCE.getAllStoreList().size() == 3);
    }
}
