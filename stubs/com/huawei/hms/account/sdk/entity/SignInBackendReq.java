package com.huawei.hms.account.sdk.entity;

/** Stand-in for Huawei's back-end sign-in request. */
public class SignInBackendReq {
    private final String appId;
    private final String packageName;
    private final SignInOptions options;

    public SignInBackendReq(String appId, String packageName, SignInOptions options) {
        this.appId = appId;
        this.packageName = packageName;
        this.options = options;
    }
}
