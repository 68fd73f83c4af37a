/*
 * Builds a new Handler each time it is invoked. ShellAct passes the shared INSTANCE to a lazy
 * delegate, so that activity creates one Handler, on its first getHandler call.
 */
package com.briletec.libappshell.ui.view;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class HandlerFactory extends Lambda<Handler> implements Function0<Handler> {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    public HandlerFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final Handler invoke() {
        return new Handler();
    }
}
