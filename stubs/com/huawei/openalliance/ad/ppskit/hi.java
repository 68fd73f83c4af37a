package com.huawei.openalliance.ad.ppskit;

import com.huawei.openalliance.ad.ppskit.beans.server.OaidPortraitReq;
import com.huawei.openalliance.ad.ppskit.beans.server.OaidPortraitRsp;

/**
 * Stand-in for the ads kit's portrait request handler (vendor name kept). Huawei's portrait service is
 * not rebuilt: a request with an access token is answered 200 with a portrait that only restates the
 * request; one without is answered 401.
 */
public class hi {
    public OaidPortraitRsp a(OaidPortraitReq request) {
        return request.hasAccessToken() ? new OaidPortraitRsp(200, request.toString()) : new OaidPortraitRsp(401, null);
    }
}
