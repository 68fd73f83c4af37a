package firewall.config.model;

/** How the app treats a copy that failed the signature check. */
public enum CrackLevel {
    /** Ask the user to update to the official release. */
    Prompt,
    /** Block the copy: it must be replaced by the official release. */
    Force
}
