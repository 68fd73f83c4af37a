/*
 * The constructor ignores its context.
 */
package ad.sdk.model;

import android.content.Context;

/** Stand-in for the ad SDK's device-info store; the ad SDK is not rebuilt. */
public class DeviceInfo {
    public DeviceInfo(Context context) {
    }
}
