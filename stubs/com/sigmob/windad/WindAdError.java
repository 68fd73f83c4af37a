/* Stand-in for the Sigmob ad SDK, which no registry serves: only the members the ads library calls. */
package com.sigmob.windad;

public final class WindAdError {
    public static final WindAdError NO_AD = new WindAdError(600100, "no ad");
    private final int code;
    private final String message;

    public WindAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
