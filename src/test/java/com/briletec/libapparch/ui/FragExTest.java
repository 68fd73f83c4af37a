package com.briletec.libapparch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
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
import app.view.binding.inject.annotation.Rules;

/** A FragEx binds its annotated layout, app bar and shared view model, and drops its observers with its view. */
@RunWith(RobolectricTestRunner.class)
public class FragExTest {
    public static class Host extends AppCompatActivity {
        @Override protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    public static class Shared extends ViewModel {
    }

    public static class Page extends FragEx {
        @ResId(com.briletec.libappshell.R.layout.las_html_act) ViewDataBinding layout;
        @ToolbarStyle(value = R.layout.laa_appbar_text, titleStr = "Page", fixStatusBar = false) LaaAppbarTextBinding appbar;
        @Rules(singleton = true) Shared shared;
    }

    @Test
    public void bindsAnnotatedFieldsAndReleasesThemWithTheView() {
        FragmentManager fm = Robolectric.buildActivity(Host.class).setup().get().getSupportFragmentManager();
        Page first = new Page();
        Page second = new Page();
        fm.beginTransaction().add(android.R.id.content, first).add(android.R.id.content, second).commitNow();

        FrameLayout bar = first.getRootView().findViewById(R.id.appbar);
        assertSame(first.layout.getRoot(), first.getRootView());
        assertSame(first.appbar.getRoot(), bar.getChildAt(0));
        assertEquals("Page", first.appbar.title.getText().toString());
        assertNotNull(first.shared);
        assertSame(first.shared, second.shared);
        assertEquals(2, AppEx.cache.getVmCache().get("Shared").getCount());

        MutableLiveData<String> data = new MutableLiveData<>();
        first.observe(data, value -> { });
        assertTrue(data.hasObservers());
        fm.beginTransaction().remove(first).remove(second).commitNow();
        assertFalse(data.hasObservers());
        assertFalse(AppEx.cache.getVmCache().containsKey("Shared"));
    }
}
