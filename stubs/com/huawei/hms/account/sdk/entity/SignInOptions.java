package com.huawei.hms.account.sdk.entity;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Huawei's sign-in options: the scopes asked for. */
public class SignInOptions {
    private final Set<String> scopes;

    private SignInOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    public Set<String> getScopes() {
        return scopes;
    }

    public static class Builder {
        private final Set<String> scopes = new LinkedHashSet<>();

        public Builder requestAccessToken() {
            scopes.add("accessToken");
            return this;
        }

        public Builder requestCountryCode() {
            scopes.add("countryCode");
            return this;
        }

        public Builder requestUid() {
            scopes.add("uid");
            return this;
        }

        public SignInOptions build() {
            return new SignInOptions(scopes);
        }
    }
}
