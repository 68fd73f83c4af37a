/*
 * Inflates the laa_appbar_text binding through the stubbed data-binding runtime and checks two
 * things. Its fields must point at the right views, found by the binding tag or by id. A click
 * handler set through setEvent must only take effect after the main looper runs the pending
 * rebind.
 */
package com.briletec.libapparch;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.briletec.libapparch.databinding.LaaAppbarTextBinding;
import com.briletec.libapparch.databinding.LaaAppbarTextBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The data-binding runtime (stubs/) through a binding of the repo: view mapping, rebind scheduling. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppbarBindingTest {

    @Test
    public void textAppbarMapsItsViewsAndBindsTheClickOnTheNextFrame() {
        // AppCompat's toolbar needs an AppCompat theme, so the inflater uses a themed wrapper
        // around the application.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        // inflate must return the generated implementation class, as the next check asserts.
        LaaAppbarTextBinding bar = LaaAppbarTextBinding.inflate(inflater);

        assertTrue(bar instanceof LaaAppbarTextBindingImpl);
        View root = bar.getRoot();
        assertSame(root.findViewById(R.id.menu_text), bar.menuText); // by its binding_1 tag
        assertSame(root.findViewById(R.id.status_bar), bar.statusBar); // by id
        assertSame(root.findViewById(R.id.toolbar), bar.toolbar);
        assertSame(root.findViewById(R.id.title), bar.title);

        // A one-element array lets the lambda record the clicked view.
        View[] clicked = new View[1];
        bar.setEvent(view -> clicked[0] = view);
        bar.menuText.performClick();
        // setEvent only schedules a rebind, so a click before the looper runs reaches no listener.
        assertNull(clicked[0]); // bindings run on the main looper, not at once

        // Running the main looper applies the pending binding; the next click reaches the handler
        // with the clicked view.
        shadowOf(Looper.getMainLooper()).idle();
        bar.menuText.performClick();
        assertSame(bar.menuText, clicked[0]);
    }
}
