/*
 * Tests the arch library's FragEx, DialogEx and SheetEx base classes using small hosts and
 * fragments defined here. Fields annotated with ResId, ToolbarStyle and InjectViewModel are filled
 * when the fragment is created. Singleton view models are reference-counted by class name in
 * AppEx.cache and dropped when the last user goes. Observers added through observe are bound to
 * the fragment's view. Dialogs and sheets closed by the user can be shown again and keep their
 * shared model.
 */
package com.briletec.libapparch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.briletec.libapparch.AppEx;
import com.briletec.libapparch.R;
import com.briletec.libapparch.databinding.LaaAppbarTextBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.view.binding.ResId;
import app.view.binding.ToolbarStyle;
import app.view.binding.inject.annotation.InjectViewModel;

/**
 * A FragEx binds its annotated layout, app bar and shared view model, and drops its observers with its view;
 * DialogEx and SheetEx show again after the user closes them.
 */
@RunWith(RobolectricTestRunner.class)
public class FragExTest {
    public static class Host extends AppCompatActivity {
        @Override protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the AppCompat views in the bound layouts
            // can inflate.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    public static class Shared extends ViewModel {
        /**
         * Set by onCleared, so tests can tell whether the shared model was released.
         */
        boolean cleared;

        @Override protected void onCleared() {
            cleared = true;
        }
    }

    /**
     * Page gets its layout, its app bar (with title "Page") and a singleton Shared model only
     * through annotations.
     */
    public static class Page extends FragEx {
        @ResId(com.briletec.libappshell.R.layout.las_html_act) ViewDataBinding layout;
        @ToolbarStyle(value = R.layout.laa_appbar_text, titleStr = "Page", fixStatusBar = false) LaaAppbarTextBinding appbar;
        @InjectViewModel(singleton = true) Shared shared;
    }

    /**
     * Bound binds its layout by calling bindLayout in onCreate instead of using ResId, and still
     * injects Shared.
     */
    public static class Bound extends FragEx {
        @InjectViewModel(singleton = true) Shared shared;

        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            bindLayout(com.briletec.libappshell.R.layout.las_html_act);
        }
    }

    public static class Box extends DialogEx {
        @ResId(com.briletec.libappshell.R.layout.las_html_act) ViewDataBinding layout;
        @InjectViewModel(singleton = true) Shared shared;
    }

    public static class Sheet extends SheetEx {
        @ResId(com.briletec.libappshell.R.layout.las_html_act) ViewDataBinding layout;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindsAnnotatedFieldsAndReleasesThemWithTheView() {
        FragmentManager fm = Robolectric.buildActivity(Host.class).setup().get().getSupportFragmentManager();
        Page first = new Page();
        Page second = new Page();
        // commitNow runs both adds at once, so both pages are created and bound before the checks.
        fm.beginTransaction().add(android.R.id.content, first).add(android.R.id.content, second).commitNow();

        FrameLayout bar = first.getRootView().findViewById(R.id.appbar);
        assertSame(first.layout.getRoot(), first.getRootView());
        // The app bar binding's root is placed as the first child of the appbar container in the
        // page layout.
        assertSame(first.appbar.getRoot(), bar.getChildAt(0));
        assertEquals("Page", first.appbar.title.getText().toString());
        assertNotNull(first.shared);
        assertSame(first.shared, second.shared);
        // Two pages hold the same Shared, so the cache entry under "Shared" counts 2.
        assertEquals(2, AppEx.cache.getVmCache().get("Shared").getCount());

        MutableLiveData<String> data = new MutableLiveData<>();
        first.observe(data, value -> { });
        assertTrue(data.hasObservers());
        // Removing the page destroys its view, which must take the observer off the LiveData.
        fm.beginTransaction().remove(first).commitNow();
        assertFalse(data.hasObservers());
        assertFalse(second.shared.cleared); // the page that made it went, the other still uses it
        fm.beginTransaction().remove(second).commitNow();
        // Once the second and last user is removed, the "Shared" entry leaves the cache.
        assertFalse(AppEx.cache.getVmCache().containsKey("Shared"));
    }

    @Test
    public void aPageBackFromTheStackCountsItsSharedModelOnce() {
        FragmentManager fm = Robolectric.buildActivity(Host.class).setup().get().getSupportFragmentManager();
        Bound page = new Bound();
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        // Replacing with a back-stack entry destroys the page's view but keeps the fragment.
        fm.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        fm.executePendingTransactions();
        fm.popBackStackImmediate();
        // Popping recreates only the view, so the count must stay 1 rather than rise to 2.
        assertEquals(1, AppEx.cache.getVmCache().get("Shared").getCount());
        fm.beginTransaction().remove(page).commitNow();
        assertFalse(AppEx.cache.getVmCache().containsKey("Shared"));
    }

    @Test
    public void closedDialogsAndSheetsShowAgainAndKeepTheSharedModel() {
        FragmentManager fm = Robolectric.buildActivity(Host.class).setup().get().getSupportFragmentManager();
        Box box = new Box();
        Box other = new Box();
        // showWithClassName shows the dialog under its class name as tag; other uses a tag of its
        // own.
        box.showWithClassName(fm);
        other.show(fm, "other");
        idle();
        box.getDialog().cancel(); // back press or outside touch
        idle();
        // Cancel hides the box without clearing Shared, which other still holds.
        assertFalse(box.isShowing());
        assertFalse(other.shared.cleared);
        // The same box instance is shown again and its dialog must be showing.
        box.showWithClassName(fm);
        idle();
        assertTrue(box.getDialog().isShowing());

        Sheet sheet = new Sheet();
        // The sheet is cancelable, so cancel closes it, and showSafely must show it again
        // afterwards.
        sheet.setCancelableFluent(true).showSafely(fm);
        idle();
        sheet.getDialog().cancel();
        idle();
        sheet.showSafely(fm);
        idle();
        assertTrue(sheet.getDialog().isShowing());

        box.dismiss();
        other.dismiss();
        sheet.dismiss();
        idle();
        // Dismissing all three releases the last holders of Shared, so its cache entry is gone.
        assertFalse(AppEx.cache.getVmCache().containsKey("Shared"));
    }
}
