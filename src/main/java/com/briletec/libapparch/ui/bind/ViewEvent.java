/*
 * A click callback that layouts and dialogs bind to, where the clicked view may be null.
 */
package com.briletec.libapparch.ui.bind;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * The click handler that layouts bind to their views ({@code android:onClick="@{event::onClick}"}).
 */
public interface ViewEvent {
    void onClick(@Nullable View view);
}
