package com.huawei.openalliance.ad.ppskit.handlers;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.hi;

/** Stand-in for the ads kit's handler factory (vendor name kept). */
public final class k_2 {
    public static hi a(Context context) {
        return new hi();
    }
}
