package com.huawei.hms.account.sdk.internal;

import android.content.Context;

import com.huawei.hms.account.sdk.AccountKitInnerApi;

/** Stand-in for Huawei's account kit entry point. */
public final class AccountKitInnerApiHelper {
    public static AccountKitInnerApi getApi(Context context, String service) {
        return new AccountKitInnerApi();
    }
}
