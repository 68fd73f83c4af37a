/*
 * Tests MainAct's own behaviour through a fresh activity built before each test. It covers the
 * navigation drawer and its entries, the shell config's website line, the update check, the store
 * entry, the ad banner, rewarded hints and double-back exit. Several tests destroy the screen from
 * setUp and build a new one after changing state it reads at creation, such as ad fill or the app
 * wall. started, await, slide and idle advance the main looper so clicks, animations and server
 * answers take effect. started is public so other tests can reuse it.
 */
package cn.briletec.gosudoku.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.sudoku.core.Rules;
import app.sudoku.core.game.GameManager;
import app.sudoku.core.game.board.Cell;
import app.shell.AppConfig;
import app.wall.WallTestSupport;
import cn.briletec.gosudoku.R;
import com.briletec.libappshell.ui.dlgs.PromptDialog;
import com.briletec.libappshell.ui.view.HtmlAct;
import com.briletec.libappshell.ui.view.UpdateAct;
import com.briletec.libappwall.ui.dlgs.AppStoreSheet;
import com.briletec.libappwall.ui.view.AppListAct;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen's own jobs: the drawer and its entries, the banner, the rewarded hints and the exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    /**
     * The controller is kept because tests destroy the screen themselves, and tearDown must not
     * destroy it a second time.
     */
    private ActivityController<MainAct> controller;
    private MainAct act;

    @Before
    public void setUp() {
        start();
    }

    @After
    public void tearDown() {
        // Ad fill is a static switch, so it is turned back off here, otherwise later tests would
        // see ads.
        TTAdSdk.setTestFill(false);
        if (!act.isDestroyed()) controller.pause().stop().destroy();
    }

    private void start() {
        // Every test gets a new MainAct; start is also called again after a test has changed state
        // the screen reads at creation.
        controller = Robolectric.buildActivity(MainAct.class).setup();
        act = controller.get();
        idle();
    }

    /** The next activity that the screen started of this class; others (an update prompt) are passed over. */
    public static Intent started(Activity from, Class<?> cls) {
        // Each started intent is taken off the queue, so intents of other classes that come first
        // are consumed and skipped.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) return next;
        }
        // fail throws, so the return after it is never reached.
        fail("not started: " + cls.getName());
        return null;
    }

    @Test
    public void theDrawerOpensFromTheNavIconAndClosesOnBack() {
        DrawerLayout drawer = act.findViewById(R.id.rootL);
        act.findViewById(R.id.naviIcon).performClick();
        // The drawer slides over several frames, so isDrawerOpen only holds after slide has run
        // them.
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // While the drawer is open, back closes it; the activity must not start finishing.
        act.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertFalse(act.isFinishing());
    }

    @Test
    public void theDrawerShowsTheVersionAndTheLanguages() {
        assertEquals("V1.0.2", text(R.id.version));
        Spinner languages = act.findViewById(R.id.countrySpinner);
        // Four language entries are expected, with the fourth at index 3.
        assertEquals(4, languages.getAdapter().getCount());
        assertEquals("日语", languages.getAdapter().getItem(3));
    }

    @Test
    public void theWebsiteLineOfTheShellConfigOpensTheSite() throws InterruptedException {
        // The first screen may have been built before the shell config arrived, so it is destroyed
        // and rebuilt once the config is in.
        controller.pause().stop().destroy();
        await(() -> AppConfig.INSTANCE.getShellConfig() != null); // fetched from the server at the app's start
        start();
        assertEquals("© 2022 127.0.0.1:8765. All rights reserved.", text(R.id.website));
        act.findViewById(R.id.website).performClick();
        Intent view = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The click must open a VIEW intent whose data is exactly the URL from the shell config.
        assertEquals(AppConfig.INSTANCE.getShellConfig().getWebsiteItem().getUrl(), view.getDataString());
    }

    @Test
    public void legalEntriesOpenTheBrowser() {
        // ids and titles are parallel arrays; each click must start HtmlAct with the matching
        // title somewhere in its extras.
        int[] ids = {R.id.disclaimer, R.id.privacy, R.id.agreement};
        String[] titles = {"免责声明", "隐私政策", "用户协议"};
        for (int i = 0; i < ids.length; i++) {
            act.findViewById(ids[i]).performClick();
            Intent intent = started(act, HtmlAct.class);
            assertTrue(intent.getExtras().toString().contains(titles[i]));
        }
    }

    @Test
    public void upgradeOnAnUnofficialBuildChecksForAnUpdate() throws InterruptedException {
        // Clicking before the update URL is known would test nothing, so the test first waits for
        // the served config.
        await(() -> !AppConfig.INSTANCE.getUpdateUrl().isEmpty()); // named by the served shell config
        act.findViewById(R.id.upgrade).performClick();
        // no release signature here: the update check runs and offers the served version
        await(() -> {
            // Each poll takes one started intent off the queue; the loop ends as soon as one
            // targets UpdateAct.
            Intent next = shadowOf(act).getNextStartedActivity();
            return next != null && UpdateAct.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void anInstalledStoreShowsTheStoreEntryOnTheFirstMainScreenOnceTheStoresAreIn() throws Exception {
        controller.pause().stop().destroy();
        // Resetting AppWall lets the rebuilt screen be the one that starts the wall load, as the
        // first screen of a process does.
        WallTestSupport.reset(); // this main screen is the process's first: it starts the app wall
        PackageInfo store = new PackageInfo();
        store.packageName = "com.xiaomi.market";
        // The store package is installed before the screen is built, so the store check finds it
        // when the store list arrives.
        shadowOf(act.getPackageManager()).installPackage(store);
        start();
        View entry = act.findViewById(R.id.app_star);
        // The entry becomes visible only after the stores are loaded, so the test waits for that
        // instead of asserting at once.
        await(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        idle();
        // The click shows an AppStoreSheet whose tag is its class name.
        assertNotNull(act.getSupportFragmentManager().findFragmentByTag(AppStoreSheet.class.getName()));
    }

    @Test
    public void theDrawerEntriesOpenTheAppWallShareAndClose() {
        act.findViewById(R.id.app_wall).performClick();
        assertNotNull(started(act, AppListAct.class));
        DrawerLayout drawer = act.findViewById(R.id.rootL);
        act.findViewById(R.id.naviIcon).performClick();
        slide(drawer);
        // Share shows a toast and closes the drawer; how-to-play below closes it too.
        act.findViewById(R.id.sharev).performClick();
        slide(drawer);
        assertEquals("分享 \"快来数独\" 给朋友", ShadowToast.getTextOfLatestToast());
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        act.findViewById(R.id.naviIcon).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        act.findViewById(R.id.how_toplay).performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void theMainBannerLoadsAndIsReleasedOnDestroy() {
        controller.pause().stop().destroy();
        // Ad fill must be on before the screen is built, because the banner is requested while the
        // screen is created.
        TTAdSdk.setTestFill(true);
        start();
        FrameLayout banner = act.findViewById(R.id.ad_banner);
        assertEquals(1, banner.getChildCount());
        controller.pause().stop().destroy();
        // Destroying the screen must leave the banner container empty.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void aWatchedVideoGrantsHints() {
        ((cn.briletec.gosudoku.ui.widget.SudokuView) act.findViewById(R.id.sudoku)).onGameNext(true);
        idle();
        // useHint is called until it returns false, which uses up every hint before the test.
        while (Rules.INSTANCE.useHint()) { }
        TTAdSdk.setTestFill(true);
        // The loop only picks the first empty cell and then breaks, so one hint is requested on
        // that cell.
        for (Cell cell : GameManager.instance.cellMap().values()) {
            if (cell.getValue() != 0) continue;
            androidx.recyclerview.widget.RecyclerView grid = act.findViewById(R.id.mgrid);
            // Positions run row by row, so row 2, column 4 is position 2*9+4 = 22.
            grid.findViewHolderForAdapterPosition(cell.getRow() * 9 + cell.getCol()).itemView.performClick();
            idle();
            androidx.recyclerview.widget.RecyclerView actions = act.findViewById(R.id.actionGV);
            // Action pad position 1 is hint; with no hints left it shows the PromptDialog instead
            // of filling the cell.
            actions.findViewHolderForAdapterPosition(1).itemView.performClick();
            idle();
            break;
        }
        PromptDialog prompt = (PromptDialog) act.getSupportFragmentManager().findFragmentByTag(PromptDialog.class.getName());
        assertEquals("「提示」已耗尽", ((TextView) prompt.requireView().findViewById(R.id.title)).getText().toString());
        prompt.requireView().findViewById(R.id.submit).performClick();
        idle();
        // With ad fill on, confirming the prompt plays the rewarded video, which grants 3 hints to
        // a count that was 0.
        assertEquals(3, Rules.INSTANCE.hintCount());
        assertEquals("您新增了 3 次提示！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        act.onBackPressed();
        // The first back press only shows the prompt toast; the second must finish the screen.
        assertEquals("再点一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        act.onBackPressed();
        assertTrue(act.isFinishing());
        // the exit (System.exit) waits 500 ms on the root view's handler; it is taken off before it can run
        android.os.Handler handler = act.findViewById(R.id.rootL).getHandler();
        // A positive next scheduled time means the exit task is still waiting in the queue.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        // Removing every callback on the root view's handler drops the exit, so System.exit never
        // stops the test JVM.
        handler.removeCallbacksAndMessages(null);
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 s, and fails with "timed out" if the condition
        // never holds.
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
            idle();
        }
        fail("timed out");
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** Runs the drawer's slide as the frames would. */
    private static void slide(DrawerLayout drawer) {
        // 60 frames of 16 ms is about 960 ms of animation; computeScroll moves the drawer on each
        // frame, as drawing would.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
