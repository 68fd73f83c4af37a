/*
 * Returns the identifier and the tracking flag as a pair, or throws OaidLoadException when the
 * identifier is missing or empty.
 */
package app.oaid;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

/**
 * Reads the OAID and the limit-ad-tracking flag that the device's ads service publishes in the global
 * settings ("pps_oaid", "pps_track_limit").
 */
public final class OaidLoader {
    private OaidLoader() {
    }

    public static Pair<String, Boolean> load(Context context) throws OaidLoadException {
        String oaid = Settings.Global.getString(context.getContentResolver(), "pps_oaid");
        // An empty string counts as missing, just as null does.
        if (TextUtils.isEmpty(oaid)) {
            throw new OaidLoadException("no oaid on this device");
        }
        String limit = Settings.Global.getString(context.getContentResolver(), "pps_track_limit");
        // parseBoolean gives true only for "true", ignoring case; a missing setting or any other
        // text means false.
        return new Pair<>(oaid, Boolean.parseBoolean(limit));
    }
}
