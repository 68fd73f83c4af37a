/*
 * A singleton that caches the signature verdict from SignatureCheck and derives a message and a
 * repeating check task from it. getCrackInfo reads the signature once, or again on refresh, and
 * keeps the result. getCrackMessage turns a non-null result into a string resource. All tasks from
 * createCheckTask share the singleton's lastCheckTime, so together they run their checks at most
 * once per interval.
 */
package firewall.config;

import android.content.Context;
import android.os.Handler;

import com.briletec.libapparch.AppEx;
import com.briletec.libappshell.R;

import app.firewall.signature.SignatureCheck;
import app.shell.config.PrivacyStore;
import firewall.config.model.CrackInfo;
import firewall.config.model.CrackLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The anti-tamper check: a copy whose signature is not the release key's is cracked, and is asked to
 * update to the official release. The check is repeated while a screen is showing.
 */
public final class CrackChecker {
    public static final CrackChecker INSTANCE = new CrackChecker();
    private static final long CHECK_INTERVAL = 600000L;
    private CrackInfo crackInfo;
    private boolean checked;
    private long lastCheckTime = -1L;

    private CrackChecker() {
    }

    /** null for the official release; refresh re-reads the signature. */
    public synchronized CrackInfo getCrackInfo(boolean refresh) {
        Context context = AppEx.Companion.getContext();
        // With no context the check is skipped and checked stays false, so the next call tries
        // again. Until then the previous result, null at first, is returned.
        if ((refresh || !checked) && context != null) {
            // A failed check always gives Prompt level and exempt false.
            crackInfo = SignatureCheck.isValid(context) ? null : new CrackInfo(CrackLevel.Prompt, false);
            checked = true;
        }
        return crackInfo;
    }

    public String getCrackMessage() {
        Context context = AppEx.Companion.getContext();
        return getCrackInfo(false) == null || context == null ? null : context.getString(R.string.app_crack_message);
    }

    /** Update prompts wait for the privacy consent. */
    public boolean canPromptUpdate() {
        return PrivacyStore.INSTANCE.isPrivacyAgreed();
    }

    /** A task that runs onCheck at most once every ten minutes, however often it is posted on handler. */
    public Runnable createCheckTask(Handler handler, Function0<Unit> onCheck) {
        return new Runnable() {
            @Override
            public void run() {
                // -1 means no check has run, so the first run checks at once. A run five minutes
                // after the last check sees 300000 < 600000 and skips, but still reposts.
                if (lastCheckTime == -1L || System.currentTimeMillis() - lastCheckTime >= CHECK_INTERVAL) {
                    onCheck.invoke();
                    lastCheckTime = System.currentTimeMillis();
                }
                // The task reposts itself every interval, so it keeps running until it is removed
                // from handler.
                handler.postDelayed(this, CHECK_INTERVAL);
            }
        };
    }
}
