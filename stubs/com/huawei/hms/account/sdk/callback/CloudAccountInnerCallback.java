package com.huawei.hms.account.sdk.callback;

/** Stand-in for Huawei's account callback (vendor member name kept): b(code, result), code 0 on success. */
public interface CloudAccountInnerCallback<T> {
    void b(int retCode, T result);
}
