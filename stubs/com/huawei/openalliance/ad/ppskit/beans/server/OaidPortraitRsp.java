package com.huawei.openalliance.ad.ppskit.beans.server;

/** Stand-in for the ads kit's portrait response (vendor member names kept): a() the code, b() the portrait. */
public class OaidPortraitRsp {
    private final int code;
    private final String info;

    public OaidPortraitRsp(int code, String info) {
        this.code = code;
        this.info = info;
    }

    public int a() {
        return code;
    }

    public String b() {
        return info;
    }
}
