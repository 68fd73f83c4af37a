package com.huawei.hms.account.sdk.entity;

/** Stand-in for Huawei's sign-in result: the signed-in account, or null. */
public class SignInResult {
    private final HuaweiId signInHuaweiId;

    public SignInResult(HuaweiId signInHuaweiId) {
        this.signInHuaweiId = signInHuaweiId;
    }

    public HuaweiId getSignInHuaweiId() {
        return signInHuaweiId;
    }

    public static class HuaweiId {
        private final String accessToken;

        public HuaweiId(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
