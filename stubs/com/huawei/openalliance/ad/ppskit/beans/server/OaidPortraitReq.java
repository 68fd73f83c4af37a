package com.huawei.openalliance.ad.ppskit.beans.server;

/** Stand-in for the ads kit's portrait request (vendor member names kept). */
public class OaidPortraitReq {
    private String oaid;
    private String language;
    private int netType;
    private String accessToken;

    public void b(String oaid) {
        this.oaid = oaid;
    }

    public void c(String language) {
        this.language = language;
    }

    public void a(int netType) {
        this.netType = netType;
    }

    public void a(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean hasAccessToken() {
        return accessToken != null && !accessToken.isEmpty();
    }

    @Override
    public String toString() {
        return "{\"oaid\":\"" + oaid + "\",\"language\":\"" + language + "\",\"netType\":" + netType + "}";
    }
}
