/*
 * Answers from Debug.isDebuggerConnected on every call, so attaching a debugger later changes the
 * result.
 */
package firewall.config.env;

import android.content.Context;
import android.os.Debug;

/** Whether the app runs under a debugger; there it makes no update checks and shows no resume ads. */
public final class EnvChecker {
    public static final EnvChecker INSTANCE = new EnvChecker();

    private EnvChecker() {
    }

    public boolean isRestricted(Context context) {
        return Debug.isDebuggerConnected();
    }
}
