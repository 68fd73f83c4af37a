/*
 * Builds the app-wall screens in Robolectric activities after WallTestSupport.load and checks what
 * they show and which Intents they start. EntryView must show its title in the theme colour and
 * open AppListAct when clicked. A list item leads to AppInfoAct, whose install action downloads
 * the APK and starts an ACTION_VIEW install through the app's FileProvider authority;
 * AppWall.installApk still does this after a reset. The store sheet and MainAct are checked
 * against packages registered as installed. FileProvider's static root cache is cleared around
 * each install so roots built from another test's folders are not reused.
 */
package app.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.briletec.gosudoku.ui.view.MainAct;

import com.briletec.libappwall.R;
import com.briletec.libappwall.ui.dlgs.AppStoreSheet;
import com.briletec.libappwall.ui.view.AppInfoAct;
import com.briletec.libappwall.ui.view.AppListAct;
import com.briletec.libappwall.ui.widget.EntryView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawer entry, the app list, an app's info screen with its install action, the app-store sheet and its entry. */
@RunWith(RobolectricTestRunner.class)
public class AppWallScreensTest {

    @Test
    public void theEntryShowsTitleAndEntryAppsInTheThemeColoursAndOpensTheList() throws Exception {
        WallTestSupport.load();
        // The colour is set before applyAppWallStyle so the title picks it up.
        AppWallTheme.setTextColor(0xFF123456);
        AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EntryView entry = new EntryView(act, null);
        act.setContentView(entry);
        entry.applyAppWallStyle();

        TextView title = (TextView) entry.getChildAt(0);
        assertEquals("精品推荐", title.getText().toString());
        assertEquals(0xFF123456, title.getCurrentTextColor());
        // The second child is expected to hold exactly one view for the loaded data.
        assertEquals(1, ((ViewGroup) entry.getChildAt(1)).getChildCount());
        entry.performClick();
        assertEquals(AppListAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAppOpensItsInfoScreenWhoseInstallActionDownloadsAndInstallsTheApk() throws Exception {
        WallTestSupport.load();
        AppListAct list = Robolectric.buildActivity(AppListAct.class).setup().get();
        // Idling runs the work posted to the main looper, so the list has items before its first
        // child is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView apps = list.findViewById(R.id.app_list);
        apps.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AppInfoAct.class.getName(), open.getComponent().getClassName());

        AppInfoAct info = Robolectric.buildActivity(AppInfoAct.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("墙上示例", ((TextView) info.findViewById(R.id.name)).getText().toString());
        TextView action = info.findViewById(R.id.install_action);
        forgetFileProviderRoots();
        try {
            action.performClick();
            // The download runs off the main thread, so this polls until an Intent is started;
            // peek leaves it in place for the get below.
            WallTestSupport.await(() -> shadowOf(info).peekNextStartedActivity() != null);
        } finally {
            forgetFileProviderRoots();
        }

        Intent install = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.briletec.gosudoku.fileprovider", install.getData().getAuthority());
        // After the download the action's label is expected to read "安装".
        assertEquals("安装", action.getText().toString());
    }

    @Test
    public void anApkStillInstallsThroughTheAppsFileProviderAfterTheWallIsReset() throws Exception {
        WallTestSupport.load();
        // After reset, the APK is still placed under getAppFolder and must install through the
        // app's authority.
        AppWall.INSTANCE.reset();
        AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File apk = new File(AppWall.INSTANCE.getAppFolder(), "reset.apk");
        // An empty file is enough for installApk to build the install Intent here.
        apk.createNewFile();
        forgetFileProviderRoots();
        try {
            assertTrue(AppWall.INSTANCE.installApk(act, apk));
        } finally {
            forgetFileProviderRoots();
        }
        assertEquals("cn.briletec.gosudoku.fileprovider", shadowOf(act).getNextStartedActivity().getData().getAuthority());
    }

    /** FileProvider keeps its roots for the process, while each test here has other folders. */
    private static void forgetFileProviderRoots() throws Exception {
        // This reads the private static field "sCache" by reflection, so it depends on that field
        // name inside FileProvider.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void theStoreSheetListsTheInstalledStoresAndOpensThisAppsPageInTheChosenOne() throws Exception {
        WallTestSupport.load();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.xiaomi.market";
        // Registering the package makes the PackageManager report this store as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppStoreSheet sheet = AppStoreSheet.newInstance();
        // Idling commits the fragment transaction so the sheet has a view to search.
        sheet.setCancelableFluent(true).showSafely(act.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView stores = sheet.requireView().findViewById(R.id.recycler_view);
        assertEquals(1, stores.getAdapter().getItemCount());
        stores.getChildAt(0).performClick();
        Intent market = shadowOf(act).getNextStartedActivity();
        // The market URI carries this app's package id, and the Intent targets the chosen store's
        // package.
        assertEquals("market://details?id=cn.briletec.gosudoku", market.getDataString());
        assertEquals("com.xiaomi.market", market.getPackage());
    }

    @Test
    public void theMainScreenShowsTheStoreEntryOnlyWhileAStoreThatNeedsTheCheckIsInstalled() throws Exception {
        WallTestSupport.load();
        MainAct without = Robolectric.buildActivity(MainAct.class).setup().get();
        // With no such store installed, the entry is hidden.
        assertEquals(View.GONE, without.findViewById(R.id.app_star).getVisibility());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.huawei.appmarket";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        // A second MainAct is built after the package is registered and is expected to show the
        // entry.
        MainAct with = Robolectric.buildActivity(MainAct.class).setup().get();
        assertEquals(View.VISIBLE, with.findViewById(R.id.app_star).getVisibility());
    }
}
