package com.huawei.openalliance.ad.ppskit.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the ads kit's background executors (vendor name kept): both run tasks in order on one thread. */
public final class l_2 {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void d(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void b(Runnable task) {
        EXECUTOR.execute(task);
    }
}
