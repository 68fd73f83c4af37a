/*
 * Turns the stored privacy consent into the ad switch, and the crack checker's verdict into a
 * block decision.
 */
package app.firewall;

import app.shell.config.PrivacyStore;
import firewall.config.CrackChecker;
import firewall.config.model.CrackInfo;
import firewall.config.model.CrackLevel;

/** What the anti-tamper verdict allows: ads, and whether this copy is blocked. */
public final class FirewallConfig {
    private FirewallConfig() {
    }

    /** Ads load only after the privacy consent. */
    public static boolean isOpen() {
        return PrivacyStore.INSTANCE.isPrivacyAgreed();
    }

    /** The verdict that blocks this copy, or null. */
    public static CrackInfo checkBlocked() {
        // Only a verdict at level Force blocks; a null verdict or any other level yields null.
        CrackInfo info = CrackChecker.INSTANCE.getCrackInfo(false);
        return info != null && info.getLevel() == CrackLevel.Force ? info : null;
    }
}
