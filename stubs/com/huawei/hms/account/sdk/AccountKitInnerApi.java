package com.huawei.hms.account.sdk;

import com.huawei.hms.account.sdk.callback.CloudAccountInnerCallback;
import com.huawei.hms.account.sdk.entity.SignInBackendReq;
import com.huawei.hms.account.sdk.entity.SignInResult;

/**
 * Stand-in for Huawei's account sign-in, which is not rebuilt: it refuses (a positive code, no account)
 * unless a test has called allowSignIn with the access token to hand out.
 */
public class AccountKitInnerApi {
    private static volatile String allowedToken;

    /** For tests only: null refuses again. */
    public static void allowSignIn(String accessToken) {
        allowedToken = accessToken;
    }

    public void signInBackend(SignInBackendReq request, CloudAccountInnerCallback<SignInResult> callback) {
        String token = allowedToken;
        if (token == null) {
            callback.b(1, new SignInResult(null));
        } else {
            callback.b(0, new SignInResult(new SignInResult.HuaweiId(token)));
        }
    }
}
