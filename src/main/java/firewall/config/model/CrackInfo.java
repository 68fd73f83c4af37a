/*
 * Immutable, with level and exemption set once in the constructor. CrackChecker creates one only
 * when the signature check fails.
 */
package firewall.config.model;

/** The anti-tamper verdict on this copy of the app. */
public final class CrackInfo {
    private final CrackLevel level;
    private final boolean exempt;

    public CrackInfo(CrackLevel level, boolean exempt) {
        this.level = level;
        this.exempt = exempt;
    }

    public CrackLevel getLevel() {
        return level;
    }

    /** The update rules don't apply: the check is reported as it is. */
    public boolean getExempt() {
        return exempt;
    }
}
