/*
 * An empty session store whose constructor ignores its context.
 */
package ad.sdk.core.lib.storage.local.session;

import android.content.Context;

/** Stand-in for the ad SDK's session store; the ad SDK is not rebuilt. */
public class SessionStore {
    public SessionStore(Context context) {
    }
}
